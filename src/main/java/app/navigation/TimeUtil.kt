/*
 * Builds the My photo to share action. getArguments makes a new Bundle on each call and parcels
 * the Gallery under "gallery", the key the destination reads.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.text.suvft.conversation.prank.R
import com.torvobex.messagetroll.data.model.Gallery

/** Directions from My photo. */
object TimeUtil {
    /** To the share dialog for [gallery]. */
    class ImageDirections(private val gallery: Gallery) : NavDirections {
        override fun getActionId(): Int = R.id.action_my_photo_to_share

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("gallery", gallery)
            return bundle
        }
    }
}
