package common

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.ui.dialog.mediapicker.medialoader.entity.Item
import com.torvobex.messagetroll.util.App
import mediapicker.MediaPickerDialogFragment

/**
 * Picks one image for a screen: the media picker once the disclaimer was accepted, otherwise the
 * non-cancelable disclaimer whose agree button is [agree] (it accepts and calls back the screen).
 */
object ImagePicker {

    fun pick(fragment: Fragment, agree: DialogInterface.OnClickListener, onPicked: (Item) -> Unit) {
        val activity = fragment.requireActivity()
        if ((activity.application as App).isDisclaimerAccepted) {
            val picker = MediaPickerDialogFragment()
            picker.arguments = bundleOf("data" to true)
            picker.onItemSelectedListener = object : MediaPickerDialogFragment.OnItemSelectedListener {
                override fun onItemSelected(item: Item?) {
                    onPicked(item!!)
                }
            }
            picker.show(fragment.parentFragmentManager, "PickMedia")
        } else {
            AlertDialog.Builder(activity, R.style.MyAlertDialog)
                .setTitle(R.string.warning_disclainmer_title)
                .setMessage(R.string.warning_disclainmer_message).setCancelable(false)
                .setNegativeButton(R.string.cancel_str) { dialog, _ -> dialog.cancel() }
                .setPositiveButton(R.string.agree_str, agree)
                .show()
        }
    }
}
