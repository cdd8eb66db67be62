package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the audio call screen: the caller's name and picture (none: black background). */
class AudioCallFragmentArgs(val name: String, val imageUri: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioCallFragmentArgs =
            AudioCallFragmentArgs(bundle.getString("name", ""), bundle.getString("imageUri"))
    }
}
