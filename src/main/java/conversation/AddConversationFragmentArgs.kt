package conversation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of nav_add_conversation: the conversation to edit, or -1 for a new one. */
class AddConversationFragmentArgs(val conversationId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddConversationFragmentArgs {
            return AddConversationFragmentArgs(bundle.getLong("conversationId", -1L))
        }
    }
}
