package time

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.text.suvft.conversation.prank.R

/** Directions from the audio call screen. */
object TimeUtil {
    @JvmStatic
    fun now(): NavDirections = ActionOnlyNavDirections(R.id.action_audio_call_to_face_time)
}
