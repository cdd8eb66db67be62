/*
 * Binding for a time picker layout with hour and minute pickers and the btnOke and btnCancel
 * buttons. It binds no variables, so its binding pass only clears the dirty flags that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.text.suvft.conversation.prank.R;

import androidx.databinding.DataBindingComponent;

public class TimePickerBinding extends TimePickerBase {

    /**
     * Slots 1 to 4 are mapped by id and slot 0 is the root. The constructor casts each slot to the
     * type the base expects, so the numbers and casts must change together.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.hourPicker, 1);
        viewIndices.put(R.id.minutePicker, 2);
        viewIndices.put(R.id.btnOke, 3);
        viewIndices.put(R.id.btnCancel, 4);
    }

    public long dirtyFlags;

    public TimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
    }

    private TimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3],
                (NumberPicker) bindings[1], (NumberPicker) bindings[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views change here. Zeroing the flags is all that ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
