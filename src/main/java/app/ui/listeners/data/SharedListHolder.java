/*
 * Static, process-wide list of strings plus a current string, shared without any synchronization.
 */
package app.ui.listeners.data;

import java.util.ArrayList;

public class SharedListHolder {
    public static String current;
    public static ArrayList<String> items = new ArrayList<>();
}
