/*
 * Routes a dialog click back to whichever screen built the listener. The constructor used fixes
 * kind, and onClick branches on kind to cast owner back to that type, so kind and owner always
 * agree. Kind 0 passes the activity's own package name to DataCleaner.openAppPage and then
 * finishes the activity. Kinds 1 and 2 mark the disclaimer as accepted on the App instance and
 * then start that fragment's picker.
 */
package app.ui.listener

import android.content.DialogInterface
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.ui.screen.conversation.ConversationFragment
import com.torvobex.messagetroll.util.App
import db.DataCleaner

class ConfirmDialogListener : DialogInterface.OnClickListener {

    // Selects which kind of owner the click is handled for
    val kind: Int
    val owner: Any

    constructor(owner: MainActivity) {
        this.kind = 0
        this.owner = owner
    }

    constructor(owner: AddConversationFragment) {
        this.kind = 1
        this.owner = owner
    }

    constructor(owner: ConversationFragment ) {
        this.kind = 2
        this.owner = owner
    }

    override fun onClick(di: DialogInterface?, i: Int) {
        // The button index i is ignored, so every button that shares this listener takes the same
        // branch.
        when (kind) {
            0 -> {
                val mainActivity = (owner as MainActivity)
                DataCleaner.openAppPage(mainActivity, mainActivity.getPackageName())
                mainActivity.finish()
            }

            1 -> {
                // mainActivity!! throws if the fragment no longer holds its activity.
                val addConversationFragment = (owner as AddConversationFragment)
                (addConversationFragment.mainActivity!!.application as App).isDisclaimerAccepted = true
                // The agreement is stored before the picker is launched, so later picks skip the
                // disclaimer.
                addConversationFragment.pickAvatar()
            }

            2 -> {
                val conversationFragment = (owner as ConversationFragment)
                (conversationFragment.mainActivity!!.application as App).isDisclaimerAccepted = true
                conversationFragment.pickImage()
            }
        }
    }
}
