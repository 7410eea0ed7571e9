/*
 * Holds one listed app's name, image URL and package name.
 */
package app.ads.model;

public class AdItem {
    public String name;
    public String imageUrl;
    public String packageName;
}
