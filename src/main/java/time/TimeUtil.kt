package time

import android.os.Bundle
import androidx.navigation.NavDirections
import com.text.suvft.conversation.prank.R

/** Directions from the audio call screen. */
object TimeUtil {
    /**
     * To FaceTime, handing on the caller [arguments] of the audio call.
     */
    @JvmStatic
    fun toFaceTime(arguments: Bundle?): NavDirections = a6.TimeUtil.withArguments(R.id.action_audio_call_to_face_time, arguments)
}
