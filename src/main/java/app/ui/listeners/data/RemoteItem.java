/*
 * Plain mutable holder for a remote's name, TV id and category, with no logic.
 */
package app.ui.listeners.data;

public class RemoteItem {
    public String remoteName;
    public String tvId;
    public String category;
}
