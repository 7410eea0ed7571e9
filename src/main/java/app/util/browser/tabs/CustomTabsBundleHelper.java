package app.util.browser.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Puts a binder under a key into an intent's extras, as a custom tab's session extra needs.
 */
public class CustomTabsBundleHelper {

    public static void putBinderExtra(String key, IBinder binder, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putBinder(key, binder);
        intent.putExtras(bundle);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
