package app.ads;

import app.theme.ThemeMode;

/**
 * How a NativeAdsLayout shows its ad: a style number and a light or dark theme.
 */
public class NativeAdsStyle {
    public final int styleId;
    private ThemeMode theme = ThemeMode.Light;

    public NativeAdsStyle(int styleId) {
        this.styleId = styleId;
    }

    public ThemeMode getTheme() {
        return theme;
    }

    public void setTheme(ThemeMode theme) {
        this.theme = theme;
    }
}
