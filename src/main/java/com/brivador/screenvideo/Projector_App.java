/*
 * Installs multidex support before anything else runs, then keeps a static reference to the
 * application and starts the app-open ad manager.
 */
package com.brivador.screenvideo;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.brivador.screenvideo.APPAds.AppOpenManager;

public class Projector_App extends MultiDexApplication {

    public static Projector_App instance;
    public static boolean enabled = true;

    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void onCreate()
    {
        super.onCreate();
        instance = this;
        // No reference is kept here; the manager registers itself for callbacks in its
        // constructor.
        new AppOpenManager(this);
    }
}
