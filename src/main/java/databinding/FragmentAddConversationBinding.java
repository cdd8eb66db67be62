/*
 * Binds two Boolean variables to view visibility: loading to progressView and hasAvatar to
 * actionButton. Each setter stores its value, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose bit
 * or the invalidation bit is set. For example, setLoading(true) on a bound screen leaves flags 1;
 * 1 & 5 is nonzero, so the progress shows, and 1 & 6 is zero, so the action button is left alone.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;
import com.text.suvft.conversation.prank.R;

import app.binding.AddConversationBinding;

/**
 * Binding for the add / edit conversation screen. Bit 0x1 marks loading as changed, 0x2 marks
 * hasAvatar and 0x4 a full invalidation.
 */
public class FragmentAddConversationBinding extends AddConversationBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout and ids fill slots 1 to 9, so 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myImageButtonBack, 1);
        sViewsWithIds.put(R.id.myTextViewAddFriend, 2);
        sViewsWithIds.put(R.id.myImageViewAvatar, 3);
        sViewsWithIds.put(R.id.btnEditAvatar, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
        sViewsWithIds.put(R.id.myTextInputName, 6);
        sViewsWithIds.put(R.id.myEditTextName, 7);
        sViewsWithIds.put(R.id.progressView, 8);
        sViewsWithIds.put(R.id.nativeAdsLayout, 9);
    }

    public FragmentAddConversationBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        // Views are handed to the superclass by slot, in its parameter order: action 5, edit
        // avatar 4, name field 7, back 1, avatar 3, name layout 6, title 2, ads 9, progress 8.
        super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[4], (TextInputEditText) bindings[7], (ImageButton) bindings[1], (ImageView) bindings[3], (TextInputLayout) bindings[6], (TextView) bindings[2], (NativeAdsLayout) bindings[9], (View) bindings[8]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone makes the next pass update both views from whatever loading and hasAvatar
            // hold.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // its bit for the next pass, and the bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null value unboxes to false: no progress, no remove-avatar button.
        if ((dirtyFlags & 5L) != 0L) {
            progressView.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
        }
        // 6 is hasAvatar's bit 2 plus bit 4; flags of 2 alone update only the action button.
        if ((dirtyFlags & 6L) != 0L) {
            actionButton.setVisibility(safeUnbox(hasAvatar) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // OR keeps bits already pending, so calling both setters before one pass updates both
            // views.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setHasAvatar(Boolean hasAvatar) {
        this.hasAvatar = hasAvatar;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }
}
