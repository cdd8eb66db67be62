/*
 * Gives direct references to the six views of the time and date rows. The constructor finds them
 * all in one walk of the tree through sViewsWithIds, stores itself on the root and marks itself
 * dirty. With no variables, the flag methods only record whether a rebind is pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.suvft.conversation.prank.R;

/**
 * Time and date rows of the message time sheet. No variables.
 */
public class LayoutAddTimePickerBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take slots 1
     * to 6 and mapBindings is given size 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout timeLayout;
    public final TextView timeText;
    public final View timeButton;
    public final LinearLayout dateLayout;
    public final TextView dateText;
    public final View dateButton;
    /**
     * Any non-zero value means a rebind is pending, and only executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeLayout, 1);
        sViewsWithIds.put(R.id.timeText, 2);
        sViewsWithIds.put(R.id.timeButton, 3);
        sViewsWithIds.put(R.id.dateLayout, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.dateButton, 6);
    }

    public LayoutAddTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // A single pass over root's tree fills slot 0 with the root and slots 1 to 6 with the
        // views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        super(bindingComponent, root, 0);
        timeLayout = (LinearLayout) bindings[1];
        timeText = (TextView) bindings[2];
        timeButton = (View) bindings[3];
        dateLayout = (LinearLayout) bindings[4];
        dateText = (TextView) bindings[5];
        dateButton = (View) bindings[6];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Stores this binding under R.id.dataBinding so it can be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all read or write the flag under
        // this same lock.
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            // There is nothing to apply, so executing only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
