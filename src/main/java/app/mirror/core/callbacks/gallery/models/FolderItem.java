package app.mirror.core.callbacks.gallery.models;

/**
 * One image folder: its path (ending in "/"), its name, one of its pictures and how many it holds.
 */
public class FolderItem {
    public String path;
    public String folderName;
    public String firstPic;
    public int numberOfPics = 0;

    public FolderItem() {
    }
}
