package a6

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.text.suvft.conversation.prank.R

/**
 * Directions of the menu and FaceTime screens.
 */
object TimeUtil {
    @JvmStatic
    fun toMyPhoto(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_my_photo)

    @JvmStatic
    fun toSetting(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_to_setting)

    /**
     * Back to the audio call with the caller [arguments] FaceTime was given.
     */
    @JvmStatic
    fun toAudioCall(arguments: Bundle?): NavDirections = withArguments(R.id.action_face_time_to_audio_call, arguments)

    fun withArguments(actionId: Int, arguments: Bundle?): NavDirections = object : NavDirections {
        override fun getActionId() = actionId
        override fun getArguments() = arguments ?: Bundle()
    }
}
