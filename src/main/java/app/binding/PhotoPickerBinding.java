/*
 * Binding for the photo picker screen that tracks two nullable Boolean variables, selected and
 * editMode, each with its own dirty bit. On a binding pass, a change to selected swaps the check
 * box image between a filled and an outlined drawable. A change to editMode shows or hides the
 * edit-mode text. invalidateAll sets a third bit that both checks include, so it refreshes both.
 * Each setter sets its bit and requests a rebind, and executeBindings consumes the mask under the
 * lock.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.text.suvft.conversation.prank.R;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class PhotoPickerBinding extends PhotoPickerBase {

    /**
     * Slots 3 to 14 are mapped by id; slots 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.photoTopLayout, 3);
        viewIndices.put(R.id.photoBackButton, 4);
        viewIndices.put(R.id.photoCancelSelect, 5);
        viewIndices.put(R.id.myTextViewTitle, 6);
        viewIndices.put(R.id.myTextViewEditMode, 7);
        viewIndices.put(R.id.myLayoutSelectAll, 8);
        viewIndices.put(R.id.myTextViewAll, 9);
        viewIndices.put(R.id.myLayoutCenter, 10);
        viewIndices.put(R.id.recycleView, 11);
        viewIndices.put(R.id.cardView, 12);
        viewIndices.put(R.id.photoShare, 13);
        viewIndices.put(R.id.photoDelete, 14);
    }

    public long dirtyFlags;

    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndices));
    }

    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[12], (MotionLayout) bindings[0],
                (ImageButton) bindings[1], (RelativeLayout) bindings[10], (LinearLayout) bindings[8],
                (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[14], (ImageView) bindings[13], (MotionLayout) bindings[3],
                (RecyclerView) bindings[11]);
        // Replaced by 0x4 in invalidateAll below. That bit lies in both the 0x5 and 0x6 masks, so
        // the first pass sets both the check box image and the text visibility.
        dirtyFlags = -1L;
        this.topLayout.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.editModeText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selected_ = null;
        java.lang.Boolean editMode_ = null;
        android.graphics.drawable.Drawable drawable = null;
        android.content.Context checkBoxContext = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxEditModeViewVisibleViewInvisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEditMode = false;
        // Both fields are read once into locals, so the whole pass works on one consistent pair of
        // values even if a setter runs meanwhile.
        selected_ = selected;
        editMode_ = editMode;

        if ((dirtyFlags & 0x5L) != 0) {



                // safeUnbox turns a null Boolean into false, so an unset selection shows the
                // outlined check box.
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected_);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        // Bits 0x8 to 0x40 only record the chosen branch in the local copy. They
                        // lie outside both masks tested later, so they do not change which views
                        // are updated.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    checkBoxContext = checkBox.getContext();
                    drawable = checkboxDrawable(checkBoxContext);
                }
                else {
                    checkBoxContext = checkBox.getContext();
                    drawable = checkboxOutDrawable(checkBoxContext);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null editMode also unboxes to false, which hides the text.
                androidxDatabindingViewDataBindingSafeUnboxEditMode = ViewDataBinding.safeUnbox(editMode_);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEditMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if(androidxDatabindingViewDataBindingSafeUnboxEditMode) {
                    androidxDatabindingViewDataBindingSafeUnboxEditModeViewVisibleViewInvisible = View.VISIBLE;
                }
                else {
                    // INVISIBLE rather than GONE, so the text keeps its space and the surrounding
                    // layout does not shift when edit mode toggles.
                    androidxDatabindingViewDataBindingSafeUnboxEditModeViewVisibleViewInvisible = View.INVISIBLE;
                }
        }
        // Example: setSelected(true) alone leaves 0x1. 0x1 & 0x5 is non-zero but 0x1 & 0x6 is
        // zero, so only the check box changes.
        if ((dirtyFlags & 0x5L) != 0) {
                checkBox.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                editModeText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEditModeViewVisibleViewInvisible);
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private  Drawable checkboxOutDrawable(Context context) {
        // The drawable is resolved against the check box's own context, so that view's theme
        // applies.
        return AppCompatResources.getDrawable(context, R.drawable.ic_checkbox_out);
    }
    private  Drawable checkboxDrawable(Context context) {
        return AppCompatResources.getDrawable(context, R.drawable.ic_checkbox);
    }

        @Override
        public void setEditMode(java.lang.Boolean EditMode) {

                this.editMode = EditMode;
            synchronized(this) {
                    // Bit 0x2 belongs only to the 0x6 mask, so this refreshes just the edit-mode
                    // text visibility.
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        @Override
        public void setSelected(java.lang.Boolean Selected) {

                this.selected = Selected;
            synchronized(this) {
                    // Bit 0x1 belongs only to the 0x5 mask, so this refreshes just the check box
                    // image.
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
}
