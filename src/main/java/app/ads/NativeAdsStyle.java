package app.ads;

import app.theme.ThemeMode;

/**
 * How a NativeAdsLayout shows its ad: a light or dark theme. The style number the callers give
 * picks the card's layout, which has one form here.
 */
public class NativeAdsStyle {
    private ThemeMode theme = ThemeMode.Light;

    public NativeAdsStyle(int styleId) {
    }

    public ThemeMode getTheme() {
        return theme;
    }

    public void setTheme(ThemeMode theme) {
        this.theme = theme;
    }
}
