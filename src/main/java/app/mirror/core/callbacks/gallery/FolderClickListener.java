package app.mirror.core.callbacks.gallery;

import app.mirror.core.callbacks.gallery.adapters.ImageHolder;
import app.mirror.core.callbacks.gallery.models.ImageItem;

import java.util.ArrayList;

/**
 * Clicks from the gallery lists: a folder row in the folder list, an image in a folder's grid.
 */
public interface FolderClickListener {

    void onFolderSelected(String folderPath, String folderName);

    void openImagePreview(ImageHolder holder, int index, ArrayList<ImageItem> imageItems);
}
