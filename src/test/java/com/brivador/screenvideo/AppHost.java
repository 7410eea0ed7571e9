package com.brivador.screenvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import host.MediaStoreProvider;

/** The Android host for the start and the tests: cameras, media, and the app's own navigation. */
public final class AppHost {
    /** Activities the app started, in order; the last is on top. */
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Intents the app sent outside itself (custom tabs, the store, settings, share). */
    public static final List<Intent> outside = new ArrayList<>();

    /** The backend stand-in of the running test, if any. */
    public static BackendServer server;

    private AppHost() {}

    /**
     * Starts the backend stand-in on a data folder made here: the config reply with ad mode "mode",
     * two "more apps", and "videos" small video files for the video call; -Dapp.server points at it.
     */
    public static Path serve(String mode, int videos) throws Exception {
        Path data = Files.createTempDirectory("backend");
        Files.writeString(data.resolve("routes.properties"), "/apprecords/api/adslist=config.json\n"
                + "/appmanage/api/app_data_list=apps.json\n/appmanage/Api/videolist=videos\n");
        Files.writeString(data.resolve("config.json"), "{\"status\":true,\"data\":{\"mod\":\"" + mode + "\","
                + "\"m_open_id\":\"open-1\",\"m_open_id1\":\"\",\"m_open_id2\":\"\",\"m_banner_id\":\"\",\"m_banner_id1\":\"\","
                + "\"m_native\":\"\",\"m_native1\":\"\",\"m_interstitial_id\":\"inter-1\",\"m_interstitial_id1\":\"inter-2\","
                + "\"m_interstitial_id2\":\"inter-3\",\"m_rewarded_id\":\"\",\"f_banner\":\"fb-b\",\"f_interstitial\":\"fb-i\","
                + "\"f_native\":\"fb-n\",\"f_native_banner\":\"fb-nb\",\"q_url\":\"https://promo.example/page\"}}");
        Files.writeString(data.resolve("apps.json"), "{\"status\":true,\"data\":["
                + "{\"id\":\"1\",\"image\":\"\",\"name\":\"First App\",\"packagename\":\"com.example.first\"},"
                + "{\"id\":\"2\",\"image\":\"\",\"name\":\"Second App\",\"packagename\":\"com.example.second\"}]}");
        Files.createDirectories(data.resolve("videos"));
        for (int i = 1; i <= videos; i++) {
            Files.write(data.resolve("videos/clip" + i + ".mp4"), new byte[64]);
        }
        server = BackendServer.start(data, 0);
        System.setProperty("app.server", server.origin());
        return data;
    }

    /** Stops the backend stand-in and clears the setting. */
    public static void tearDown() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty("app.server");
    }

    /** From the launcher with the backend in ad mode "mode", to the first page the splash routes to. */
    public static Activity launchInMode(String mode) throws Exception {
        serve(mode, 2);
        launch();
        runUntil(() -> !(top() instanceof com.brivador.screenvideo.activity.Splash_Activity), 8000);
        return top();
    }

    /** A back and a front camera, and the MediaStore stand-in over the folder -Dapp.media names. */
    public static void setUp() {
        started.clear();
        outside.clear();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The native graphics runtime must first be used on the main thread: Glide's loader threads
        // touching it first can abort the JVM ("Class not found: java/nio/FloatBuffer").
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top activity that is not finishing. */
    public static Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Starts each activity the running ones asked for, as the system would. */
    public static void follow() {
        boolean more = true;
        while (more) {
            more = false;
            for (int i = 0; i < started.size(); i++) {
                Intent next = shadowOf(started.get(i).get()).getNextStartedActivity();
                if (next == null) {
                    continue;
                }
                more = true;
                ComponentName component = next.getComponent();
                if (component != null && component.getPackageName().equals("com.brivador.screenvideo")) {
                    start(next);
                } else {
                    outside.add(next);
                }
            }
        }
    }

    /** Runs the main looper for about ms of app time (in real time too, for network answers), following navigation. */
    public static void run(long ms) {
        runUntil(() -> false, ms);
    }

    public static boolean runUntil(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms; t += 20) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            follow();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return done.getAsBoolean();
    }

    /** Taps a view as a user would and lets the app react. */
    public static void tap(View v) {
        v.performClick();
        run(100);
    }

    /** Writes a PNG of what the activity shows. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
