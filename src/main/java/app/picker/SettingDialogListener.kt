package app.picker

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment

/**
 * Lets the user choose the battery state from the labels; the choice is stored and shown.
 */
class SettingDialogListener(val fragment: SettingFragment, val labels: Array<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.requireContext(), R.style.MyAlertDialog)
            .setItems(labels) { _, which ->
                fragment.preferences!!.setBattery(which)
                fragment.binding!!.batteryStatus.text = labels[which]
                fragment.binding!!.statusBar.update()
            }
            .show()
    }
}
