/*
 * Gives direct access to the dialog's title and message TextViews. The constructor finds both in
 * one walk of the tree, stores itself on the root and marks itself dirty. With no variables, the
 * flag methods only record whether a rebind is pending.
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
 * Custom dialog body with a title and a message and no variables.
 */
public class LayoutCustomDialogBinding extends ViewDataBinding {
    /**
     * The root takes slot 0, the title 1 and the message 2, which is why mapBindings is given size
     * 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView textMessage;
    public final TextView textTitle;
    /**
     * Any non-zero value means a rebind is pending, and only executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textMessage, 2);
    }

    public LayoutCustomDialogBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        super(bindingComponent, root, 0);
        textTitle = (TextView) bindings[1];
        textMessage = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets the binding be found again from its root view.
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id returns false, because there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
