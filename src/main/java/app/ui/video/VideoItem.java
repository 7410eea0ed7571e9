package app.ui.video;

public class VideoItem {
    public int videoId;
    public String title;
    public String path;
    public int duration;
    public String dateAdded;
    public String size;
    /**
     * The adapters pass this field as the thumbnail request's source.
     */
    public String mimeType;
    public String folderName;
    public int folderId;

    /**
     * Equality uses videoId alone. obj must be a non-null VideoItem, or the cast throws.
     */
    @Override
    public boolean equals(Object obj) {
        return this.videoId == ((VideoItem) obj).videoId;
    }

    public VideoItem(int videoId, String location, int zipcode, String title, String path, int duration, String dateAdded, String size, String mimeType, String type, String s, String tag, String city, String address, long resolution) {
        this.videoId = videoId;
        this.folderName = location;
        this.folderId = zipcode;
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.size = size;
        this.mimeType = mimeType;
    }
}
