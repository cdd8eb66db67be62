/*
 * Binding for a status bar layout with a time text and mobile, wifi and battery icons; it binds no
 * data. The constructor maps five views, with slot 0 as the root and slots 1 to 4 from the id
 * table, and passes slots 1 to 4 to the parent. It then registers itself on the root and schedules
 * a rebind that only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.text.suvft.conversation.prank.R;
import androidx.databinding.DataBindingComponent;

public class StatusBarBinding extends StatusBarBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.mainStatusTime, 1);
        sViewsWithIds.put(R.id.mainMobileSignal, 2);
        sViewsWithIds.put(R.id.mainWifiSignal, 3);
        sViewsWithIds.put(R.id.mainBattery, 4);
    }

    public StatusBarBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        // The arguments go in the parent's order: battery from slot 4, mobile signal from 2, time
        // from 1 and wifi from 3.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[1], (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
