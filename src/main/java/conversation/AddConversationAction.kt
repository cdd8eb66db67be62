package conversation

import android.net.Uri
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import model.Conversation
import toggles.ToggleListener

/**
 * Kind 0 is the back action run by MainActivity.runAction: it leaves the screen. Kind 1 fills the
 * form with the loaded conversation: its name and avatar.
 */
class AddConversationAction(val fragment: AddConversationFragment, val kind: Int) :
    ToggleListener, Observer<Conversation?> {

    override fun onToggled(checked: Boolean) {
        fragment.findNavController().navigateUp()
    }

    override fun onChanged(value: Conversation?) {
        if (value == null) {
            return
        }
        fragment.binding.myEditTextName.setText(value.name)
        value.imagePath?.let { fragment.onAvatarCropped(Uri.parse(it)) }
    }
}
