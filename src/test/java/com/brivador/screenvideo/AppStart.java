package com.brivador.screenvideo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (see README): launches the manifest's launcher activity on the host, runs the app for
 * -Dapp.seconds (default 8) and writes target/screen.png of the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.setUp();
        AppHost.launch();
        AppHost.run(1000L * Integer.getInteger("app.seconds", 8));
        Activity top = AppHost.top();
        System.out.println("On top: " + top.getClass().getName());
        AppHost.screenshot(top, new File("target/screen.png"));
    }
}
