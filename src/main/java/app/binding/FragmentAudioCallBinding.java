/*
 * Builds the audio call binding from an inflated root. mapBindings walks the view tree once and
 * fills an array by the slot numbers in sViewsWithIds, and the constructor hands those slots to
 * AudioCallBinding. One dirty bit tracks pending work: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.text.suvft.conversation.prank.R;

/**
 * Audio call binding with no variables, so executeBindings only clears the flags.
 */
public class FragmentAudioCallBinding extends AudioCallBinding {
    /**
     * Static, so all instances share one id-to-slot table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to the single bit 1L.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root FrameLayout and ids fill slots 1 to 11, so 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.callerName, 3);
        sViewsWithIds.put(R.id.audioCallDuration, 4);
        sViewsWithIds.put(R.id.capture1, 5);
        sViewsWithIds.put(R.id.capture2, 6);
        sViewsWithIds.put(R.id.capture3, 7);
        sViewsWithIds.put(R.id.capture4, 8);
        sViewsWithIds.put(R.id.capture5, 9);
        sViewsWithIds.put(R.id.capture6, 10);
        sViewsWithIds.put(R.id.actionButton, 11);
    }

    public FragmentAudioCallBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        // Slot order differs from argument order: actionButton is slot 11 but the first view
        // argument, and audioCallDuration is slot 4 but the second.
        super(bindingComponent, root, 0, (View) bindings[11], (TextView) bindings[4], (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10]);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(R.id.dataBinding, this);
        // Starts dirty so the first rebind runs executeBindings once.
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
            // True from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
