/*
 * Serves several buttons of the photo screen with one class; the kind is fixed at construction,
 * and every value other than 0 and 1 falls through to sharing the fragment's selected galleries.
 */
package app.photo

import android.view.View
import androidx.navigation.findNavController
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment
import ra.ShareHelper

/** Kind 0 back, 1 leaves selection mode, 2 shares the checked photos. */
class PhotoClickListener(val fragment: MyPhotoFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> v.findNavController().navigateUp()
            1 -> fragment.setSelectionMode(false)
            else -> ShareHelper.share(fragment.mainActivity, fragment.getSelectedGalleries())
        }
    }
}
