/*
 * Serves as one click handler for ten different owners, from the main activity to dialogs, sheets,
 * a loading widget and an ad controller. Each constructor stores its owner and a fixed kind from 0
 * to 9. The kinds do not follow declaration order, so onClick's branches must be matched by
 * number, not by position. In onClick each branch casts owner back to the type its kind implies
 * and reads what it needs from it. It then dismisses the owner, navigates, opens a system screen
 * or a picker, or forwards the click.
 */
package app.ui.listener

import android.content.Intent
import android.app.TimePickerDialog
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.binding.BaseBinding
import app.dialog.DeleteBottomSheet
import app.dialog.PrivacyPolicyDialog
import app.dialog.RemoveBottomSheet
import app.dialog.SelectionSheetFragment
import app.dialog.TimeRangeFragment
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.screen.facetime.FaceTimeFragment
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment
import com.helper.ui.widget.LoadingWidget
import com.mopub.mobileads.FullscreenAdController
import com.text.suvft.conversation.prank.R
import h7.TimeSetListener
import androidx.navigation.Navigation
import a6.TimeUtil

class ViewClickListener : View.OnClickListener {

    // Selects which kind of owner the click is handled for
    val kind: Int
    val owner: Any

    constructor(owner: MainActivity) {
        kind = 0
        this.owner = owner
    }

    constructor(owner: FaceTimeFragment) {
        kind = 6
        this.owner = owner
    }

    constructor(owner: SettingFragment) {
        kind = 7
        this.owner = owner
    }


    constructor(owner: LoadingWidget) {
        kind = 8
        this.owner = owner
    }
    constructor(owner: FullscreenAdController) {
        kind = 9
        this.owner = owner
    }
    constructor(owner: PrivacyPolicyDialog) {
        kind = 1
        this.owner = owner
    }

    constructor(owner: RemoveBottomSheet) {
        kind = 2
        this.owner = owner
    }
    constructor(owner: DeleteBottomSheet) {
        kind = 3
        this.owner = owner
    }
    constructor(owner: SelectionSheetFragment) {
        kind = 4
        this.owner = owner
    }

    constructor(owner: TimeRangeFragment) {
        kind = 5
        this.owner = owner
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val mainActivity = owner as MainActivity
                val intent = Intent()
                // Builds a request for the system details page of this app, using a URI with the
                // package scheme and the app's own package name.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", mainActivity.packageName, null)
                intent.data = uri
                mainActivity.startActivity(intent)
            }
            1 -> {
                val privacyPolicyDialog = owner as PrivacyPolicyDialog
                // Only the listener is told; nothing here dismisses the dialog, and with no
                // listener set the click does nothing.
                privacyPolicyDialog.listener?.onCancel()
            }
            2 -> (owner as RemoveBottomSheet).dismiss()
            3 -> (owner as DeleteBottomSheet).dismiss()
            4 -> (owner as SelectionSheetFragment).dismiss()
            5 -> {
                val timeRangeFragment = owner as TimeRangeFragment
                // Both hour and minute values are handed to the listener before dismiss is called.
                timeRangeFragment.listener.onTimeSet(
                    timeRangeFragment.binding!!.hourPicker.value,
                    timeRangeFragment.binding!!.minutePicker.value
                )
                timeRangeFragment.dismiss()
            }
            6 -> {
                val faceTimeFragment = (owner as FaceTimeFragment)
                val directions = TimeUtil.toAudioCall(faceTimeFragment.arguments)
                // The nav controller is looked up from the binding's root layout, so the
                // fragment's view must still exist. The directions come from TimeUtil.toAudioCall
                // applied to the fragment's arguments.
                Navigation.findNavController((faceTimeFragment.binding as BaseBinding).rootLayout)
                    .navigate(directions)
            }
            7 -> {
                val settingFragment = (owner as SettingFragment)
                // binding!! throws once the fragment's view is gone.
                val sb = settingFragment.binding!!.currentTime.text.toString()
                val context = settingFragment.context
                // currentTime must hold "H:M" text. For "07:30" the dialog opens at hour 7, minute
                // 30, in 24-hour mode. Text without a colon or with non-digit parts throws.
                val timePickerDialog = TimePickerDialog(
                    context, R.style.TimeAndDatePickerStyle, TimeSetListener(settingFragment),
                    (sb.split(":").toTypedArray<String>()[0]).toInt(),
                    (sb.split(":").toTypedArray<String>()[1]).toInt(),
                    true
                )
                timePickerDialog.show()
            }
            8 -> {
                val loadingWidget = (owner as LoadingWidget)
                // Taps made while loading, or with no retry listener set, are dropped; otherwise
                // the same view is passed on to the retry listener.
                if (loadingWidget.onRetryClickListener != null && !loadingWidget.isLoading) {
                    loadingWidget.onRetryClickListener!!.onClick(v)
                }
            }
            // The click is forwarded to b on the same controller, with that controller's own a and
            // d values.
            9 -> (owner as FullscreenAdController).b((owner as FullscreenAdController).a, (owner as FullscreenAdController).d)
        }
    }
}
