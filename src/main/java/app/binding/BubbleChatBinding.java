/*
 * Abstract base for the text chat bubble binding. It holds final references to the bubble view,
 * avatar, content and side layouts, time text and divider. A concrete subclass passes these in
 * after it maps the inflated view tree. The message being shown lives in mViewModel, which
 * subclasses fill through setViewModel and read again when they bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.chatview.BubbleChatView;
import model.ChatMessage;

public abstract class BubbleChatBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView avatarImage;
    public final BubbleChatView bubbleChatView;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public ChatMessage mViewModel;
    public final ConstraintLayout sideLayout;
    public final TextView timeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BubbleChatBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleChatView bubbleChatView, AppCompatImageView avatarImage, ConstraintLayout contentLayout, ConstraintLayout sideLayout, TextView timeText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleChatView = bubbleChatView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.sideLayout = sideLayout;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(ChatMessage message);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables set by generic id are not accepted at this level, so callers must go through
        // setViewModel to supply a message.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
