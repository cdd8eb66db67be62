package share

import android.os.Bundle
import androidx.navigation.NavArgs
import com.torvobex.messagetroll.data.model.Gallery

/** Arguments of the share dialog: the photo it shows. */
class ShareCaptureDialogFragmentArgs(val gallery: Gallery) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ShareCaptureDialogFragmentArgs =
            ShareCaptureDialogFragmentArgs(bundle.getParcelable<Gallery>("gallery")!!)
    }
}
