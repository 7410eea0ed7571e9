/*
 * A plain holder pairing a video's file path with its title.
 */
package app.player;

public class VideoItem {

    public String path;
    public String title;
}
