/*
 * Handles the dark mode switch: the checked state is saved first, then the settings screen's
 * native ad reloads with NativeAdsStyle(2), themed dark when checked and light otherwise.
 */
package app.setting

import android.widget.CompoundButton
import app.ads.NativeAdsStyle
import app.theme.ThemeMode
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment

/**
 * Stores dark mode and restyles the settings' ad.
 */
class SwitchListener(val fragment: SettingFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.preferences!!.setDarkMode(isChecked)
        fragment.binding!!.nativeAds.load(NativeAdsStyle(2).apply {
            setTheme(if (isChecked) ThemeMode.Dark else ThemeMode.Light)
        })
    }
}
