/*
 * Holds one video's id, folder, title, path, duration, date, size text and thumbnail path.
 */
package app.ui.video;

public class VideoItem {
    public int videoId;
    public String title;
    public String path;
    public int duration;
    public String dateAdded;
    public String size;
    public String thumbnailPath;
    public String folderName;
    public int folderId;

    @Override
    public boolean equals(Object obj) {
        return this.videoId == ((VideoItem) obj).videoId;
    }

    /**
     * resolution, data, bucketPath, day, time and fileSize are accepted but not stored.
     */
    public VideoItem(int videoId, String folderName, int folderId, String title, String path, int duration, String dateAdded, String size, String thumbnailPath, String resolution, String data, String bucketPath, String day, String time, long fileSize) {
        this.videoId = videoId;
        this.folderName = folderName;
        this.folderId = folderId;
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.size = size;
        this.thumbnailPath = thumbnailPath;
    }
}
