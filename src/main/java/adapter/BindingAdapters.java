package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvobex.messagetroll.widget.chatview.BubbleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.text.suvft.conversation.prank.R;

import model.ChatMessage;

/**
 * What the bindings show for a message or a conversation. Every method takes a null message.
 */
public class BindingAdapters {

    /**
     * The contact's avatar beside a message; hidden without a message.
     */
    public static void bindAvatar(AppCompatImageView view, ChatMessage message) {
        view.setVisibility(message == null ? View.INVISIBLE : View.VISIBLE);
        view.setImageResource(R.drawable.ic_default_avatar);
    }

    /**
     * The text of a text message; empty without a message.
     */
    public static void bindText(TextView view, ChatMessage message) {
        view.setText(message == null ? null : message.content);
    }

    /**
     * The picture of an image message, whose content is the picture's uri.
     */
    public static void bindImage(BubbleImageView view, ChatMessage message) {
        if (message == null || message.content == null) {
            view.setImageResource(R.drawable.ic_placeholding);
        } else {
            Picasso.get().load(message.content).placeholder(R.drawable.ic_placeholding).into(view);
        }
    }

    /**
     * The duration of a voice message, which is its content, e.g. "0:12".
     */
    public static void bindVoiceText(TextView view, ChatMessage message) {
        view.setText(message == null || message.content == null ? "0:00" : message.content);
    }

    /**
     * An avatar from a content uri or path; the default avatar when there is none.
     */
    public static void loadImage(RoundedImageView view, String path) {
        if (path == null || path.isEmpty()) {
            view.setImageResource(R.drawable.ic_default_avatar);
        } else {
            Picasso.get().load(path).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).into(view);
        }
    }

    /**
     * The delivery state icon: one level per MessageStatus; hidden without a status.
     */
    public static void bindStatus(AppCompatImageView view, ChatMessage message) {
        if (message == null || message.status == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.ic_message_status);
            view.setImageLevel(message.status.ordinal());
        }
    }
}
