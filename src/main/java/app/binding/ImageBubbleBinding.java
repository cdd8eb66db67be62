/*
 * Abstract base for an image chat bubble binding. It stores the bubble image, avatar, content
 * layout, time layout and time text, a divider and a second image view, all passed in by a
 * subclass after view mapping. Its message field is named viewModel; subclasses set it through
 * setViewModel and read it in executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.chatview.BubbleImageView;
import model.ChatMessage;

public abstract class ImageBubbleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView avatarImage;
    public final BubbleImageView bubbleImageView;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ImageView imageView;
    public ChatMessage viewModel;
    public final LinearLayoutCompat timeLayout;
    public final TextView timeText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, BubbleImageView bubbleImageView, AppCompatImageView avatarImage, ConstraintLayout contentLayout, LinearLayoutCompat timeLayout, TextView timeText, View dividerView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleImageView = bubbleImageView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.dividerView = dividerView;
        this.imageView = imageView;
    }

    /**
     * Implementations store the message and mark the binding dirty so the next rebind reads it;
     * generic setVariable calls are not routed here.
     */
    public abstract void setViewModel(ChatMessage message);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
