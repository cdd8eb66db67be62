package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import model.ChatMessage;

/**
 * Base for one message row: avatar, status icon, the line under the message and the date text.
 */
public abstract class MessageItemBase extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView statusImage;
    public final LinearLayoutCompat rootLayout;
    public final TextView dateText;
    public final View viewLine;
    /**
     * Set by setStatusInfo and read on each binding pass. It may be null.
     */
    public ChatMessage message;

    public MessageItemBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView avatarImage, AppCompatImageView statusImage,
            ConstraintLayout contentLayout, LinearLayoutCompat rootLayout, TextView dateText,
            View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.viewLine = viewLine;
    }

    public abstract void setStatusInfo(ChatMessage message);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
