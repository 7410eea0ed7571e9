package app.mirror.core.callbacks.gallery.models;

/**
 * One image, by its file path.
 */
public class ImageItem {
    public String path;

    public ImageItem() {
    }
}
