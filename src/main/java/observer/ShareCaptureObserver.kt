package observer

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment

/** A delete that went through closes the dialog; a failed one goes to handleDeleteException. */
class ShareCaptureObserver(val fragment: ShareCaptureDialogFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value is Throwable) {
            fragment.handleDeleteException(value)
        } else {
            // My photo below, if the dialog came from there, lists what is left.
            fragment.parentFragmentManager.fragments.filterIsInstance<MyPhotoFragment>().forEach { it.viewModel!!.loadGalleries() }
            fragment.findNavController().navigateUp()
        }
    }
}
