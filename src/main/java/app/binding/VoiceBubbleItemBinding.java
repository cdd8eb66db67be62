/*
 * Binds one chat message to a voice bubble row whose root is the voice layout. setViewModel stores
 * the message, sets dirty bit 1 and requests a rebind. executeBindings copies and clears the flags
 * under the lock. If bit 1 or 2 is set, it binds the avatar and duration text through the shared
 * adapters and shows or hides the player view according to the message status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvobex.messagetroll.widget.audiovisualizer.AudioVisualizer;
import com.torvobex.messagetroll.widget.chatview.BubbleChatView;
import com.text.suvft.conversation.prank.R;
import model.ChatMessage;
import enums.MessageStatus;
import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class VoiceBubbleItemBinding extends VoiceBubbleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.bubbleChat, 5);
        sViewsWithIds.put(R.id.myLayoutVoice, 6);
        sViewsWithIds.put(R.id.myImageViewPlay, 7);
        sViewsWithIds.put(R.id.audioVisualizer, 8);
    }

    public VoiceBubbleItemBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        // Slots 0 to 3 are tagged views and slots 4 to 8 come from the id table. Slot 1 becomes
        // playerLayout, slot 2 durationText and slot 3 avatarImage.
        super(bindingComponent, root, 0, (AudioVisualizer) bindings[8], (BubbleChatView) bindings[5], (AppCompatImageView) bindings[3], (ImageView) bindings[7], (ConstraintLayout) bindings[4], (LinearLayoutCompat) bindings[0], (ConstraintLayout) bindings[6], (View) bindings[1], (TextView) bindings[2]);
        avatarImage.setTag((Object) null);
        voiceLayout.setTag((Object) null);
        playerLayout.setTag((Object) null);
        durationText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. The -1 initial value is replaced here during
            // construction, so the flags start at 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessage viewModel = this.viewModel;
        // Either source of change triggers the same full pass: 1 comes from setViewModel, 2 from
        // invalidateAll, and 3 means both happened before the frame ran.
        long l = dirtyFlags & 3L;
        int visibility = 0;
        if (l != 0L) {
            MessageStatus messageStatus = viewModel != null ? viewModel.status : null;
            // Hidden for the first status value, also when there is no status
            boolean progressVisible = (messageStatus != null ? messageStatus.ordinal() : 0) != 0;
            if (l != 0L) {
                if (progressVisible) {
                    dirtyFlags |= 4L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For example, a message whose status has ordinal 1 shows the player view, while a
            // null message or the first status value hides it with GONE.
            visibility = progressVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.bindAvatar(avatarImage, viewModel);
            playerLayout.setVisibility(visibility);
            // The duration text is left to the shared voice text adapter, which receives the
            // message as it is, null included.
            BindingAdapters.bindVoiceText(durationText, viewModel);
        }
    }

    @Override
    public void setViewModel(ChatMessage viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
