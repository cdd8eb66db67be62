package app.setting

import android.view.View
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment

/**
 * Each click steps the stored wifi value to the next label: unset (-1) goes to 0, the last one
 * back to 0.
 */
class ArrayClickListener(val fragment: SettingFragment, val labels: Array<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val wifi = (fragment.preferences!!.getWifi() + 1) % labels.size
        fragment.preferences!!.setWifi(wifi)
        fragment.binding!!.wifiSignalStatus.text = labels[wifi]
        fragment.binding!!.statusBar.update()
    }
}
