package y6;

import android.content.Context;

import model.Conversation;

/**
 * The title of a conversation's header: the contact's name.
 */
public class ConversationTitleFormatter {

    public static CharSequence formatTitle(Context context, Conversation conversation) {
        if (conversation == null || conversation.name == null) {
            return "";
        }
        return conversation.name;
    }
}
