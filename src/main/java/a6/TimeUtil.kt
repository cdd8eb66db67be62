package a6

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.text.suvft.conversation.prank.R

/**
 * Directions of the menu and FaceTime screens.
 */
object TimeUtil {
    @JvmStatic
    fun directionsWithPermission(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_my_photo)

    @JvmStatic
    fun directionsFromMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_setting)

    @JvmStatic
    fun create(): NavDirections = ActionOnlyNavDirections(R.id.action_face_time_to_audio_call)
}
