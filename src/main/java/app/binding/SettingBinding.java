/*
 * Concrete settings-screen binding that only locates the screen's views. With no variables to
 * bind, executeBindings simply clears the dirty flags. invalidateAll sets a single bit and
 * requests a rebind, so hasPendingBindings reports true until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;
import com.text.suvft.conversation.prank.R;

import androidx.databinding.DataBindingComponent;

public class SettingBinding extends SettingBase {

    /**
     * Each slot number equals the index cast for the same view in the constructor, so renumbering
     * a view means changing both places. Slot 0 is the root, found through its layout tag.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.statusBar, 1);
        viewIndices.put(R.id.settingTopLayout, 2);
        viewIndices.put(R.id.settingBackButton, 3);
        viewIndices.put(R.id.nativeAds, 4);
        viewIndices.put(R.id.settingDarkMode, 5);
        viewIndices.put(R.id.switchDarkMode, 6);
        viewIndices.put(R.id.settingTime, 7);
        viewIndices.put(R.id.currentTime, 8);
        viewIndices.put(R.id.settingMobileSignal, 9);
        viewIndices.put(R.id.mobileSignalStatus, 10);
        viewIndices.put(R.id.settingWifiSignal, 11);
        viewIndices.put(R.id.wifiSignalStatus, 12);
        viewIndices.put(R.id.settingBattery, 13);
        viewIndices.put(R.id.batteryStatus, 14);
    }

    public long dirtyFlags;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the root at 0 plus the fourteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndices));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[14], (TextView) bindings[8],
                (TextView) bindings[10], (NativeAdsLayout) bindings[4], (ImageView) bindings[3],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[2], (ConstraintLayout) bindings[11],
                (MainStatusLayout) bindings[1], (SwitchCompat) bindings[6], (TextView) bindings[12]);
        // Reset to 1 by invalidateAll below, so the binding starts with a pass pending.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Stores this binding on the root view under the dataBinding id, so the library can find
        // it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is pushed to views. Clearing the flags under the lock is what makes
        // hasPendingBindings return false afterwards.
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
