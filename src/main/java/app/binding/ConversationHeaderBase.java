/*
 * Abstract data-binding base for the conversation header layout: it keeps typed references to the
 * avatar, back button, title, status bar and root views, plus the bound conversation. A subclass
 * supplies the dirty-flag tracking and the binding pass, and implements setConversation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import model.Conversation;

public abstract class ConversationHeaderBase extends ViewDataBinding {

    /**
     * Written by setConversation in the subclass and read once per binding pass; null is allowed
     * and leaves the avatar path null.
     */
    public Conversation mConversation;

    public final RoundedImageView avatarImage;

    public final LinearLayout conversationBack;

    public final TextView titleView;

    public final MainStatusLayout statusBar;

    public final ConstraintLayout rootLayout;

    public ConversationHeaderBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView blurBg, RoundedImageView avatarImage, LinearLayout conversationBack,
            ImageView conversationMoreAction, TextView titleView, MainStatusLayout statusBar,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.conversationBack = conversationBack;
        this.titleView = titleView;
        this.statusBar = statusBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind.
     */
    public abstract void setConversation(Conversation conversation);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
