/*
 * Lists the device's videos grouped into folders. onCreate sets the layout according to
 * AppConfig.adMode, showing either the two image views or the two containers filled by
 * Splash_Activity or AdManager helpers, and then starts LoadFoldersTask. The task first empties
 * folders on the UI thread. It then fills the list on a worker thread through loadVideoFolders,
 * which queries MediaStore, builds VideoItems and groups them by bucket id, and finally hands the
 * result to a VideoFolderAdapter on the RecyclerView. Back, from the button or the system, returns
 * to MainActivity with CLEAR_TOP. In modes 1 and 2 this goes through an AdManager2 or AdManager
 * step; in other modes it also opens AppConfig.webUrl, as Qureka does.
 */
package com.brivador.screenvideo.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.MainActivity;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ui.video.VideoFolder;
import app.ui.video.VideoFolderAdapter;
import app.ui.video.VideoItem;

import app.util.browser.tabs.CustomTabsBundleHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Activity_Video_Folder extends BaseFullscreenActivity implements VideoFolderAdapter.FolderHost {

    /**
     * Static, so it is shared across activities: Activity_Video_List reads its videos list. It
     * must point at the chosen folder before that activity's task runs, and no code in this class
     * assigns it.
     */
    public static VideoFolder currentFolder;
    /**
     * Owned by LoadFoldersTask: reset to an empty list in onPreExecute, replaced on a worker
     * thread in doInBackground, then handed to the adapter in onPostExecute.
     */
    public ArrayList<VideoFolder> folders;
    public ImageView imageOne,imageTwo;
    public VideoFolderAdapter folderAdapter;
    public RecyclerView recyclerView;

    /**
     * Routes the on-screen back button through onBackPressed, so it takes the same adMode branches
     * as the system back key.
     */
    class BackButtonListener implements View.OnClickListener {
        BackButtonListener() {
        }

        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute can bind to.
     * The extras are built by hand on a plain intent and then merged into a CustomTabsIntent
     * pinned to the browser package.
     */
    public void Qureka(View view) {
        // Opens AppConfig.webUrl in a Chrome custom tab
        Intent customTabIntent = new Intent("android.intent.action.VIEW");
        CustomTabColorSchemeParams.Builder colorParams = new CustomTabColorSchemeParams.Builder();
        // OR-ing with 0xff000000 forces the alpha byte to ff, so the toolbar color is fully opaque
        // even if the color resource has transparency.
        colorParams.setToolbarColor(getResources().getColor(R.color.black) | 0xff000000);
        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The intent was just created, so this check always passes. The session key is always
        // added through CustomTabsBundleHelper, with a null binder.
        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabIntent);
        }
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // toolbarColor is a boxed Integer from the built params, and the null check keeps the
        // extra out when no color is set; here one always is.
        Integer toolbarColor = colorParams.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        customTabIntent.putExtras(colorBundle);
        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // putExtras copies every extra from customTabIntent onto the builder's intent, overwriting
        // same-named keys. setPackage restricts the launch to that one package, so startActivity
        // throws ActivityNotFoundException on devices without it.
        customTabsIntent.intent.putExtras(customTabIntent).setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(AppConfig.webUrl));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
    }

    /**
     * Follows AsyncTask's order: onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs on a worker thread in between. Only the UI-thread steps touch views.
     */
    public class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        LoadFoldersTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The MediaStore query and file checks run here, off the UI thread. The field is
            // replaced by the returned list, not appended to.
            folders = Activity_Video_Folder.loadVideoFolders(Activity_Video_Folder.this);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Each run builds a new adapter, passing this activity both as the context and as the
            // FolderHost.
            folderAdapter = new VideoFolderAdapter(Activity_Video_Folder.this, folders, Activity_Video_Folder.this);
            folderAdapter.folders = folders;
            folderAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(folderAdapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Setting folders to an empty list here means it is non-null while the background load
            // is still running.
            folders = new ArrayList<>();
        }
    }

    /**
     * Builds one VideoItem per external video with a file path, newest first by date taken, then
     * groups them into folders. Folder order follows the first video seen for each folder.
     */
    public static ArrayList<VideoFolder> loadVideoFolders(Activity context) {
        ArrayList<VideoFolder> folders = new ArrayList<>();
        new ArrayList<>();
        ArrayList<VideoItem> videos = new ArrayList<>();
        Uri videoPath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[10];
        projection[0] = "_data";
        projection[1] = "bucket_display_name";
        projection[2] = "bucket_id";
        projection[3] = "_id";
        projection[4] = "title";
        projection[5] = "duration";
        projection[6] = "_data";
        projection[7] = "resolution";
        projection[8] = MediaStore.MediaColumns.DATE_ADDED;
        projection[9] = "_data";
        // Rows arrive sorted by datetaken descending, and the grouping below appends in cursor
        // order, so each folder's videos stay newest first.
        Cursor cur = context.getContentResolver().query(videoPath, projection, null, null, "datetaken DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException for an absent column.
        // getColumnIndex, used for title, duration and resolution, returns -1 instead.
        int dataColumn = cur.getColumnIndexOrThrow("_data");
        int bucketNameColumn = cur.getColumnIndexOrThrow("bucket_display_name");
        int bucketIDColumn = cur.getColumnIndexOrThrow("bucket_id");
        int idColumn = cur.getColumnIndexOrThrow("_id");
        int sizeColumn = cur.getColumnIndexOrThrow("_data");
        int nameColumn = cur.getColumnIndex("title");
        int durationColumn = cur.getColumnIndex("duration");
        int pathColumn = cur.getColumnIndex("_data");
        cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
        if (cur.moveToFirst()) {
            do {
                int id = cur.getInt(idColumn);
                String title = cur.getString(nameColumn);
                int duration = cur.getInt(durationColumn);
                String thumbnailPath = cur.getString(cur.getColumnIndex("_data"));
                String bucketName = cur.getString(bucketNameColumn);
                int bucketId = cur.getInt(bucketIDColumn);
                String bucketPath = cur.getString(sizeColumn);
                String data = cur.getString(dataColumn);
                String path = cur.getString(pathColumn);
                // Rows without a path are skipped. A continue inside do-while still evaluates
                // cur.moveToNext(), so the loop advances to the next row.
                if (path == null) {
                    continue;
                }
                String resolution = cur.getString(cur.getColumnIndex("resolution"));
                // DATE_ADDED holds seconds since the epoch, and multiplying by 1000 gives the
                // milliseconds Calendar expects: 86400 becomes 86400000, one day after the epoch.
                long addedDate = cur.getLong(cur.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)) * 1000L;
                try {
                    DateFormat.format("dd/MM/yyyy", Long.parseLong(cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)))).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing file leaves fileSize at 0, which the size branches below format as
                // 0.00 Kb.
                File file = new File(path);
                long fileSize = 0L;
                if (file.exists()) {
                    fileSize = file.length();
                }
                file = new File(path);
                String date2;
                // The displayed date uses the file's last-modified time and falls back to
                // DATE_ADDED only when the file does not exist.
                if (file.exists()) {
                    date2 = DateFormat.format("dd/MM/yyyy", Long.parseLong(String.valueOf(file.lastModified()))).toString();
                } else {
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(addedDate);
                    date2 = dayFormat.format(calendar.getTime());
                }
                // Both strings use dd/MM/yyyy in the default time zone. A date equal to today's
                // label becomes Today, one equal to yesterday's becomes Yesterday, and any other
                // date keeps its numeric form.
                if (date2.equals(formatDayLabel(1))) {
                    date2 = "Today";
                } else if (date2.equals(formatDayLabel(2))) {
                    date2 = "Yesterday";
                }
                DecimalFormat df = new DecimalFormat("0.00");
                float sizeKb = 1024.0f;
                float sizeMb = 1048576.0f;
                float sizeGb = 1.0737418E9f;
                float sizeTerra = 1.0995116E12f;
                String sizeLabel;
                // Units step by 1024. 2048 bytes is under 1048576, so it reads 2.00 Kb. 5242880
                // bytes is not under 1048576 but is under 1.0737418E9, so it reads 5.00 Mb. Sizes
                // at or above 1.0995116E12 get an empty label.
                if (((float) fileSize) < sizeMb) {
                    sizeLabel = df.format((double) (((float) fileSize) / sizeKb)) + " Kb";
                } else if (((float) fileSize) < sizeGb) {
                    sizeLabel = df.format((double) (((float) fileSize) / sizeMb)) + " Mb";
                } else if (((float) fileSize) >= sizeTerra) {
                    sizeLabel = "";
                } else {
                    sizeLabel = df.format((double) (((float) fileSize) / sizeGb)) + " Gb";
                }
                Calendar dayCalendar = Calendar.getInstance();
                dayCalendar.setTimeInMillis(addedDate);
                // EEEE gives the full weekday name and hh:mm:ss a 12-hour clock with no AM/PM
                // marker. Both come from addedDate, not from the file time used for date2.
                String day = new SimpleDateFormat("EEEE").format(dayCalendar.getTime());
                Calendar timeCalendar = Calendar.getInstance();
                timeCalendar.setTimeInMillis(addedDate);
                String time = new SimpleDateFormat("hh:mm:ss").format(timeCalendar.getTime());
                // The raw byte count is passed as the last argument, alongside the formatted
                // sizeLabel.
                videos.add(new VideoItem(id, bucketName, bucketId, title, path, duration, date2, sizeLabel, thumbnailPath, resolution, data, bucketPath, day, time, fileSize));
            } while (cur.moveToNext());
        }
        cur.close();
        // Groups the videos into folders; an equal folder already in the list receives the video
        for (int v = 0; v < videos.size(); v++) {
            // The probe folder carries only this video's bucket id. Whether it matches an existing
            // folder is decided entirely by VideoFolder.equals, which contains and indexOf both
            // use.
            int folderId = videos.get(v).folderId;
            ArrayList<VideoItem> videoData = new ArrayList<>();
            VideoFolder temp = new VideoFolder(folderId, "", -1, "", "", videoData);
            if (folders.contains(temp)) {
                // indexOf returns the first equal folder, so that folder's videos list grows in
                // cursor order.
                folders.get(folders.indexOf(temp)).videos.add(videos.get(v));
                int size = folders.get(folders.indexOf(temp)).videos.size();
            } else {
                ArrayList<VideoItem> v1 = new ArrayList<>();
                v1.add(videos.get(v));
                // The fallback name is written into the VideoItem itself before the folder is
                // built, so both carry it.
                if (videos.get(v).folderName == null) {
                    videos.get(v).folderName = "Unknow Folder";
                }
                // A new folder takes its date and size labels from its first video, which is the
                // newest one in that folder.
                folders.add(new VideoFolder(videos.get(v).folderId, videos.get(v).folderName, 1, videos.get(v).dateAdded, videos.get(v).size, v1));
            }
        }
        return folders;
    }

    /**
     * Returns today's date for 1 and yesterday's for 2, as dd/MM/yyyy. Any other argument also
     * returns today, because the calendar stays at the current time.
     */
    public static String formatDayLabel(int day) {
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        if (day == 2) {
            // add rolls across month and year boundaries.
            calendar.add(Calendar.DATE, -1);
        } else if (day == 1) {
            calendar.add(Calendar.DATE, 0);
        }
        return simpleDateformat.format(calendar.getTime());
    }

    /**
     * Each adMode branch makes either the two image views or the two containers visible. A value
     * other than 1, 2 or 3 changes no visibility and leaves the layout defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__video__folder);
        TextView textView = findViewById(R.id.folder_name);

        textView.setSelected(true);
        imageOne = (ImageView) findViewById(R.id.q1);
        imageTwo = (ImageView) findViewById(R.id.q4);

        if (AppConfig.adMode.equals("1")) {
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflateSecondaryBigNativeAd(this,(LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this,(LinearLayout) findViewById(R.id.banner_container));
        }else if (AppConfig.adMode.equals("2")){
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // In mode 2, imageOne has just been hidden but is still passed to showNativeAd.
            AdManager.getInstance().showNativeAd(this,(LinearLayout) findViewById(R.id.native_container),imageOne);
            AdManager.getInstance().showNativeBannerAd(this,(LinearLayout) findViewById(R.id.banner_container));
        }
        else if (AppConfig.adMode.equals("3")){
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(new BackButtonListener());
        recyclerView = (RecyclerView) findViewById(R.id.rv_vid_folder);
        // recyclerView must be assigned before the task starts, because onPostExecute calls
        // setAdapter on it.
        new LoadFoldersTask().execute(new Void[0]);
    }

    /**
     * Does not call super, so the activity is not finished here. FLAG_ACTIVITY_CLEAR_TOP means
     * that if MainActivity is already in the task, the activities above it, including this one,
     * are removed.
     */
    @Override
    public void onBackPressed() {
        final Intent secFInt = new Intent(Activity_Video_Folder.this, MainActivity.class);
        secFInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        if (AppConfig.adMode.equals("1")){
            // In mode 1, MainActivity starts only from the callback's onComplete, after
            // AdManager2's showAd call.
            AdManager2.getInstance().showAd(Activity_Video_Folder.this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(secFInt);
                }
            });
        }else if (AppConfig.adMode.equals("2")){
            // Mode 2 does not start the intent here. It passes the intent, the fragment manager
            // and a drawable to AdManager.showInterstitial.
            AdManager.showInterstitial(this,secFInt,getSupportFragmentManager(),R.drawable.q3);
        }else {
            // Every other mode, including 3, starts MainActivity and then also opens
            // AppConfig.webUrl in a custom tab, this time with a colorPrimary toolbar.
            startActivity(secFInt);
            // Opens AppConfig.webUrl in a Chrome custom tab
            Intent customTabIntent = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder colorParams = new CustomTabColorSchemeParams.Builder();
            colorParams.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
            customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabIntent);
            }
            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = colorParams.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            customTabIntent.putExtras(colorBundle);
            customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.putExtras(customTabIntent).setPackage("com.android.chrome");
            customTabsIntent.intent.setData(Uri.parse(AppConfig.webUrl));
            ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        }
    }
}
