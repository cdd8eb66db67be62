package tasks

import com.torvobex.messagetroll.ui.screen.setting.SettingFragment

/**
 * Leaves Settings for the menu.
 */
class SettingTask(val fragment: SettingFragment) : Runnable {
    override fun run() {
        fragment.activity?.showMenu(true)
    }
}
