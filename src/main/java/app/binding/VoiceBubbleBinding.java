/*
 * Abstract base for a voice message bubble binding. It keeps final references to the audio
 * visualizer, bubble view, avatar, content and voice layouts, a player view and the duration text,
 * plus a mutable viewModel message. A subclass maps the inflated tree and hands the views in. It
 * also implements setViewModel to store the message and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.audiovisualizer.AudioVisualizer;
import com.torvobex.messagetroll.widget.chatview.BubbleChatView;
import model.ChatMessage;

public abstract class VoiceBubbleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatImageView avatarImage;
    public final BubbleChatView bubbleChatView;
    public final AudioVisualizer audioVisualizer;
    public final ConstraintLayout contentLayout;
    public final TextView durationText;
    public final View playerLayout;
    public ChatMessage viewModel;
    public final LinearLayoutCompat voiceLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The playerLayout field takes the playerArea argument, a plain View, so subclasses set
     * visibility on that view.
     */
    public VoiceBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, AudioVisualizer audioVisualizer, BubbleChatView bubbleChatView, AppCompatImageView avatarImage, ImageView playButton, ConstraintLayout contentLayout, LinearLayoutCompat voiceLayout, ConstraintLayout playerLayout, View playerArea, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioVisualizer = audioVisualizer;
        this.bubbleChatView = bubbleChatView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.voiceLayout = voiceLayout;
        this.playerLayout = playerArea;
        this.durationText = durationText;
    }

    public abstract void setViewModel(ChatMessage viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic variable ids are not handled; the message has to go through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
