/*
 * Reads and writes a theme number in the private "App_Controller_New" shared preferences through
 * Projector_App.instance. The getter returns 0 when nothing is stored, and the setter's apply
 * writes asynchronously.
 */
package app.util;

import android.content.Context;

import com.brivador.screenvideo.Projector_App;

import java.util.ArrayList;

public class ThemePrefs {

    public static ArrayList<Integer> themeNumbers = new ArrayList<>();

    public static Integer getThemeNumber() {
        return Projector_App.instance.getSharedPreferences("App_Controller_New", Context.MODE_PRIVATE).getInt("theme_number", 0);
    }

    public static void setThemeNumber(int themeNumber) {
        Projector_App.instance.getSharedPreferences("App_Controller_New", Context.MODE_PRIVATE).edit().putInt("theme_number", themeNumber).apply();
    }

}
