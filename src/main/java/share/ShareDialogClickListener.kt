/*
 * Handles both buttons of the share dialog by kind; any kind other than 0 deletes.
 */
package share

import android.view.View
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import ra.ShareHelper

/** Kind 0 shares the dialog's photo, kind 1 deletes it. */
class ShareDialogClickListener(val fragment: ShareCaptureDialogFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // mainActivity must be non-null at click time, or the !! throws.
            0 -> ShareHelper.share(fragment.mainActivity!!, fragment.galleries)
            else -> fragment.viewModel!!.delete(fragment.galleries)
        }
    }
}
