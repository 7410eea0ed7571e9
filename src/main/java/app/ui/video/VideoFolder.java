/*
 * Holds a folder's id, its name and its list of videos.
 */
package app.ui.video;

import java.util.ArrayList;

public class VideoFolder {
    // class for video folder
    public int folderId;
    public String folderName;
    public ArrayList<VideoItem> videos;


    /**
     * count, dateAdded and size are accepted but not stored.
     */
    public VideoFolder(int folderId, String folderName, int count, String dateAdded, String size, ArrayList<VideoItem> videos) {
        this.folderId = folderId;
        this.folderName = folderName;
        this.videos = videos;
    }

    @Override
    public boolean equals(Object obj) {
        // Two folders are equal when their folderIds match; the unchecked cast throws for a null
        // or non-VideoFolder argument.
        return this.folderId == ((VideoFolder) obj).folderId;
    }
}
