/*
 * Binding for the main menu layout: a linear layout root holding menu rows, a policy text, a
 * native ad area and its footer views. It binds no data. The constructor maps fourteen views by
 * id, passes slots 1 to 13 to the parent binding and registers itself on the root. It then
 * schedules one rebind that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.text.suvft.conversation.prank.R;
import androidx.databinding.DataBindingComponent;

public class MainMenuBinding extends PrivacyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.banerId, 1);
        sViewsWithIds.put(R.id.myNativeAdsLayout, 2);
        sViewsWithIds.put(R.id.btnPolicy, 3);
        sViewsWithIds.put(R.id.btnStart, 4);
        sViewsWithIds.put(R.id.btnSetting, 5);
        sViewsWithIds.put(R.id.btnPhoto, 6);
        sViewsWithIds.put(R.id.btnRate, 7);
        sViewsWithIds.put(R.id.btnShare, 8);
        sViewsWithIds.put(R.id.footer, 9);
        // These two ids come from another package's R class rather than the app's, so the layout
        // must use those same ids for the icon and title to be found.
        sViewsWithIds.put(com.unity3d.ads.R.id.icon, 10);
        sViewsWithIds.put(com.unity3d.ads.R.id.title, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.myButtonAction, 13);
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, sViewsWithIds);
        // The arguments follow the order of the parent constructor's parameters, not slot numbers:
        // slot 1 is the banner layout, slot 6 the photo row and slot 3 the policy text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (TextView) bindings[12], (ConstraintLayout) bindings[9], (RoundedImageView) bindings[10], (TextView) bindings[13], (NativeAdsLayout) bindings[2], (TextView) bindings[11]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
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
