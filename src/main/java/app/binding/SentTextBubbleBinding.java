/*
 * Binds one chat message to a sent text bubble row whose root is the side layout. setViewModel
 * stores the message in the parent's mViewModel, sets dirty bit 1 and requests a rebind. When bit
 * 1 or 2 is set, executeBindings binds the avatar and time text through the shared adapters and
 * shows or hides the divider according to the message status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvobex.messagetroll.widget.chatview.BubbleChatView;
import com.text.suvft.conversation.prank.R;
import model.ChatMessage;
import enums.MessageStatus;
import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class SentTextBubbleBinding extends BubbleChatBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.myLayoutContent, 4);
        sViewsWithIds.put(R.id.bubbleChat, 5);
    }

    public SentTextBubbleBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        // Slots 0 to 3 are tagged views in the layout and slots 4 and 5 are found by id; slot 0,
        // the root, becomes sideLayout.
        super(bindingComponent, root, 0, (BubbleChatView) bindings[5], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[1]);
        avatarImage.setTag((Object) null);
        sideLayout.setTag((Object) null);
        timeText.setTag((Object) null);
        dividerView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass even before any message is set, so the first
            // executeBindings binds with a null message.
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
        ChatMessage viewModel = mViewModel;
        long l = dirtyFlags & 3L;
        int visibility = 0;
        if (l != 0L) {
            MessageStatus messageStatus = viewModel != null ? viewModel.status : null;
            int messageStatusValue = messageStatus != null ? messageStatus.ordinal() : 0;
            // The divider is hidden for the first status value (also when there is no status)
            boolean dividerHidden = messageStatusValue == 0;
            if (l != 0L) {
                if (dividerHidden) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. For example, a status with ordinal 2 gives 0
            // and the divider shows, while no status gives 8.
            visibility = dividerHidden ? 8 : 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.bindAvatar(avatarImage, viewModel);
            // The time text is filled by the shared text adapter, which receives the message as it
            // is, null included.
            BindingAdapters.bindText(timeText, viewModel);
            dividerView.setVisibility(visibility);
        }
    }

    @Override
    public void setViewModel(ChatMessage viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
