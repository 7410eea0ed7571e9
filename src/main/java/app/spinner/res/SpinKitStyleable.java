/*
 * Mirrors a styleable array: SpinKitView lists the color and style attribute IDs. Each index
 * constant gives that attribute's slot, color 0 and style 1, for use when reading a TypedArray.
 */
package app.spinner.res;

public final class SpinKitStyleable {
    public static final int[] SpinKitView;
    public static final int SpinKitView_SpinKit_Color;
    public static final int SpinKitView_SpinKit_Style;

    static {
        SpinKitView_SpinKit_Color = 0;
        SpinKitView_SpinKit_Style = 1;
        SpinKitView = new int[]{SpinKitAttr.SpinKit_Color, SpinKitAttr.SpinKit_Style};
    }
}
