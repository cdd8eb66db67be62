/*
 * Binding for a delete-confirmation layout with a remove row and a cancel row; it binds no data.
 * It maps six views by id, hands slots 1 to 5 to the parent binding's fields and registers itself
 * on the root view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.text.suvft.conversation.prank.R;
import androidx.databinding.DataBindingComponent;

public class DeleteNotificationBinding extends DeleteBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.deleteLayout, 1);
        sViewsWithIds.put(R.id.txtNotification, 2);
        sViewsWithIds.put(R.id.txtRemove, 3);
        sViewsWithIds.put(R.id.cancelLayout, 4);
        sViewsWithIds.put(R.id.txtCancel, 5);
    }

    public DeleteNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root constraint layout; slots 1 to 5 come from the id table above, in the
        // order listed there.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears the flag back to zero so that
        // hasPendingBindings turns false.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
