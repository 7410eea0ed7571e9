/*
 * Holds attribute resource IDs for the spinner view; SpinKitViewStyle is assigned in a static
 * block, so it is not a compile-time constant.
 */
package app.spinner.res;

public final class SpinKitAttr {
    public static final int SpinKitViewStyle;
    public static final int SpinKit_Color = 2130968579;
    public static final int SpinKit_Style = 2130968580;

    static {
        SpinKitViewStyle = 2130968578;
    }
}
