/*
 * Concrete binding for the home fragment layout, whose root is a motion layout; it binds no data.
 * The constructor maps eleven views: slot 0 is the root and slots 1 to 10 come from the id table.
 * It passes them to the parent constructor, registers itself on the root and schedules a first
 * rebind that has nothing to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.text.suvft.conversation.prank.R;
import androidx.databinding.DataBindingComponent;

public class HomeFragmentBinding extends HomeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.myLayoutSearch, 1);
        sViewsWithIds.put(R.id.searchIcon, 2);
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.homeTitle, 4);
        sViewsWithIds.put(R.id.myViewTop, 5);
        sViewsWithIds.put(R.id.myViewShadow, 6);
        sViewsWithIds.put(R.id.addConversation, 7);
        sViewsWithIds.put(R.id.txtHomeEdit, 8);
        sViewsWithIds.put(R.id.myTextViewSmallTitle, 9);
        sViewsWithIds.put(R.id.recycleView, 10);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        // The parent stores the root motion layout from slot 0 as motionLayout, which is why the
        // tag clearing below can go through that field.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (MotionLayout) bindings[0], (TextView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[9], (View) bindings[6], (View) bindings[5], (RecyclerView) bindings[10], (ImageView) bindings[2], (MainStatusLayout) bindings[3], (TextView) bindings[8]);
        // Clears the tag the root layout carried while the library mapped the views.
        motionLayout.setTag((Object) null);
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
