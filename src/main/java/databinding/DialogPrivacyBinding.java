/*
 * Data binding for the privacy dialog. The constructor maps the inflated tree once into four
 * slots: slot 0 is the root LinearLayout and slots 1 to 3 are the views listed in sViewsWithIds.
 * It keeps those views as fields and tags the root with this binding. With no variables, a binding
 * pass only clears the dirty flag that invalidateAll set, so hasPendingBindings reports true until
 * that pass runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.text.suvft.conversation.prank.R;

/**
 * Privacy policy dialog: the policy page, a close and an accept control. No variables.
 */
public class DialogPrivacyBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final WebView webView;
    public final View closeButton;
    public final View acceptButton;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.acceptButton, 3);
    }

    public DialogPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 has to exceed the highest index in sViewsWithIds, which is 3; a larger
        // index would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        super(bindingComponent, root, 0);
        webView = (WebView) bindings[1];
        closeButton = (View) bindings[2];
        acceptButton = (View) bindings[3];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Tagging the root lets a later lookup on this view return this binding instead of binding
        // it again.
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
        // No variable is accepted: any id reports false, and the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
