package app.ui.connect;

/**
 * Holds only the title, which the adapter both filters and displays.
 */
public class ConnectionItem {
    // single item for connection
    public String title;

    public ConnectionItem(String title) {
        this.title = title;
    }
}
