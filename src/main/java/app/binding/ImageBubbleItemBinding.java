/*
 * Binds one chat message to an image bubble row whose root view is the time layout at slot 0.
 * setViewModel stores the message, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock. If either bit is set, it
 * derives two visibilities from the message and pushes the image, the avatar and those
 * visibilities to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvobex.messagetroll.widget.chatview.BubbleImageView;
import com.text.suvft.conversation.prank.R;
import model.ChatMessage;
import enums.MessageStatus;
import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class ImageBubbleItemBinding extends ImageBubbleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.myLayoutContent, 5);
        sViewsWithIds.put(R.id.myTextViewDate, 6);
    }

    public ImageBubbleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 4 are views tagged for binding in the layout, while slots 5 and 6 are found
        // by id through the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        super(bindingComponent, root, 0, (BubbleImageView) bindings[2], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[5], (LinearLayoutCompat) bindings[0], (TextView) bindings[6], (View) bindings[1], (ImageView) bindings[3]);
        bubbleImageView.setTag((Object) null);
        avatarImage.setTag((Object) null);
        timeLayout.setTag((Object) null);
        dividerView.setTag((Object) null);
        imageView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Copying and clearing the flags in one locked step means a setViewModel call that
            // arrives during binding sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessage viewModel = this.viewModel;
        // Bit 1 comes from setViewModel and bit 2 from invalidateAll. For example, a fresh row has
        // 2, setViewModel makes it 3, and 3 & 3 is nonzero, so the views are updated.
        long l = dirtyFlags & 3L;
        int progressVisibility = 0;
        int imageVisibility = 0;
        if (l != 0L) {
            long dateTime = 0L;
            MessageStatus messageStatus = null;
            if (viewModel != null) {
                dateTime = viewModel.time;
                messageStatus = viewModel.status;
            }
            boolean hasDateText = dateTime > 0L;
            if (l != 0L) {
                if (hasDateText) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Hidden for the first status value, also when there is no status
            boolean progressVisible = (messageStatus != null ? messageStatus.ordinal() : 0) != 0;
            // A time of 0 or less, including the 0 left by a null message, hides imageView with
            // GONE; any positive time shows it.
            imageVisibility = hasDateText ? View.VISIBLE : View.GONE;
            if (l != 0L) {
                if (progressVisible) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // The result is applied to dividerView below; for example, a status with ordinal 3
            // gives VISIBLE.
            progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.bindImage(bubbleImageView, viewModel);
            BindingAdapters.bindAvatar(avatarImage, viewModel);
            dividerView.setVisibility(progressVisibility);
            imageView.setVisibility(imageVisibility);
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
