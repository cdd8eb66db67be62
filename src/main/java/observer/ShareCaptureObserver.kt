package observer

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment

/** A delete that went through closes the dialog; a failed one goes to handleDeleteException. */
class ShareCaptureObserver(val fragment: ShareCaptureDialogFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value is Throwable) {
            fragment.handleDeleteException(value)
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
