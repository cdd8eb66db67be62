/*
 * Data binding for the share dialog: the constructor maps six slots, the root LinearLayout and the
 * five views in sViewsWithIds, and exposes those views as fields. The one variable, gallery, comes
 * in through setGallery, which sets bit 1 and requests a rebind. executeBindings loads the
 * gallery's URI into sharePhoto through Picasso with a placeholder and sets its title whenever bit
 * 1 or the invalidation bit 2 is set.
 */
package databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.data.model.Gallery;
import com.squareup.picasso.Picasso;
import com.text.suvft.conversation.prank.R;

/**
 * Share dialog for one capture: its picture and title, and share, edit and delete controls. Bit
 * 0x1 marks gallery as changed and 0x2 a full invalidation.
 */
public class FragmentSharePhotoDialogBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View btnDelete;
    public final View btnEdit;
    public final View btnShare;
    public final ImageView sharePhoto;
    public final TextView shareTitle;
    /**
     * Set by setGallery and read on each binding pass. It may be null.
     */
    public Gallery gallery;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharePhoto, 1);
        sViewsWithIds.put(R.id.shareTitle, 2);
        sViewsWithIds.put(R.id.btnShare, 3);
        sViewsWithIds.put(R.id.btnEdit, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
    }

    public FragmentSharePhotoDialogBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        super(bindingComponent, root, 0);
        sharePhoto = (ImageView) bindings[1];
        shareTitle = (TextView) bindings[2];
        btnShare = (View) bindings[3];
        btnEdit = (View) bindings[4];
        btnDelete = (View) bindings[5];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 makes the next pass redraw the picture and title from whatever gallery holds, null
            // included.
            mDirtyFlags = 2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read into a local once, so the picture and the title in one pass come from the same
        // gallery.
        Gallery gallery = this.gallery;
        // 3 covers bit 1 and bit 2: setGallery after a pass leaves 1, and 1 & 3 is nonzero.
        if ((dirtyFlags & 3L) != 0L) {
            // With no gallery the picture is cleared and the title left empty.
            Uri uri = gallery != null ? gallery.getUri() : null;
            // ic_placeholding shows while the image loads, and stays in place when the URI is
            // null.
            Picasso.get().load(uri).placeholder(R.drawable.ic_placeholding).into(sharePhoto);
            shareTitle.setText(gallery != null ? gallery.getTitle() : null);
        }
    }

    public void setGallery(Gallery gallery) {
        this.gallery = gallery;
        synchronized (this) {
            // Setting the same gallery again still marks it dirty and reloads the image.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means gallery can be set only through setGallery.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
