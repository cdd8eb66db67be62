package conversation

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.model.AppState
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.util.PermissionUtil

/**
 * Kind 0 observes the view model's state: the progress shows while loading (2), and a saved
 * conversation (3) leaves the screen. Kind 1 gets the media permission result and opens the
 * avatar picker once they are all granted.
 */
class AddConversationObserver(val fragment: AddConversationFragment, val kind: Int) :
    Observer<AppState>, ActivityResultCallback<Map<String, Boolean>> {

    override fun onChanged(value: AppState) {
        fragment.binding.setLoading(value.status == 2)
        if (value.status == 3) {
            fragment.findNavController().navigateUp()
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (PermissionUtil.hasPermissions(fragment.activity, *PermissionUtil.getMediaPermissions())) {
            fragment.pickAvatar()
        }
    }
}
