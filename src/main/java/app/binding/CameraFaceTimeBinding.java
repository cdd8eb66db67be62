/*
 * Concrete binding for a camera call screen layout that binds no data; it only locates its views
 * and keeps dirty-flag bookkeeping. The static id table tells the library's mapBindings which slot
 * each view goes to, and the constructor passes those slots to the parent binding's view fields.
 * The flag methods follow the usual invalidate, check and execute cycle without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.torvobex.messagetroll.widget.roundframe.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;
import com.text.suvft.conversation.prank.R;
import androidx.databinding.DataBindingComponent;

public class CameraFaceTimeBinding extends BaseBinding {
    /**
     * Maps each layout view id to its slot in the bindings array: slots 1 to 13 are filled by id
     * lookup, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.faceTimeImage, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.cardView2, 3);
        sViewsWithIds.put(R.id.cameraView, 4);
        sViewsWithIds.put(R.id.faceTimeAddImage, 5);
        sViewsWithIds.put(R.id.facetimeBotLayout, 6);
        sViewsWithIds.put(R.id.botBlurImage, 7);
        sViewsWithIds.put(R.id.decorView, 8);
        sViewsWithIds.put(R.id.facetimeItemGroup, 9);
        sViewsWithIds.put(R.id.capture1, 10);
        sViewsWithIds.put(R.id.capture2, 11);
        sViewsWithIds.put(R.id.capture3, 12);
        sViewsWithIds.put(R.id.faceTimeCancel, 13);
    }

    public CameraFaceTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and returns 14 views placed by the table above. The casts
        // that follow depend on each id sitting at its listed slot, so changing an index here
        // needs the matching change in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, sViewsWithIds);
        super(bindingComponent, root, 0, (ImageView) bindings[7], (CameraView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (CardView) bindings[3], (View) bindings[8], (ImageView) bindings[5], (ImageView) bindings[13], (RoundedImageView) bindings[1], (RoundFrameLayout) bindings[6], (LinearLayoutCompat) bindings[9], (MainStatusLayout) bindings[2]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag((Object) null);
        // Registers this object as the binding of the root view so the data binding library can
        // find it again from that view.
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
