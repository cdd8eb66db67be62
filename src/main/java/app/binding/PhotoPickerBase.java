package app.binding;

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

/**
 * Base for the My photo screen. The root MotionLayout moves the bottom action bar (photoStart /
 * photoEnd), photoTopLayout switches the top bar (topPhotoStart / topPhotoEnd). Some views carry
 * two names: the one the binding uses and the one the screen uses.
 */
public abstract class PhotoPickerBase extends ViewDataBinding {
    public final MotionLayout topLayout;
    public final MotionLayout bottomMotionLayout;
    public final ImageButton checkBox;
    public final ImageButton selectAllIcon;
    public final TextView editModeText;
    public final RelativeLayout emptyLayout;
    public final LinearLayout selectAllButton;
    public final TextView selectButton;
    public final TextView titleText;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView deleteButton;
    public final ImageView shareButton;
    public final MotionLayout topMotionLayout;
    public final RecyclerView photoRecyclerView;
    /**
     * Set through setSelected and setEditMode, read on each binding pass. Null reads as false.
     */
    public Boolean selected;
    public Boolean editMode;

    public PhotoPickerBase(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, MotionLayout topLayout, ImageButton checkBox,
            RelativeLayout myLayoutCenter, LinearLayout myLayoutSelectAll, TextView myTextViewAll,
            TextView myTextViewEditMode, TextView editModeText, TextView myTextViewTitle,
            ImageView photoBackButton, ImageView photoCancelSelect, ImageView photoDelete,
            ImageView photoShare, MotionLayout photoTopLayout, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomMotionLayout = topLayout;
        this.checkBox = checkBox;
        this.selectAllIcon = checkBox;
        this.editModeText = editModeText;
        this.emptyLayout = myLayoutCenter;
        this.selectAllButton = myLayoutSelectAll;
        this.selectButton = myTextViewEditMode;
        this.titleText = myTextViewTitle;
        this.backButton = photoBackButton;
        this.closeButton = photoCancelSelect;
        this.deleteButton = photoDelete;
        this.shareButton = photoShare;
        this.topMotionLayout = photoTopLayout;
        this.photoRecyclerView = recycleView;
    }

    public abstract void setEditMode(Boolean editMode);

    public abstract void setSelected(Boolean selected);

    public void setAllSelected(Boolean selected) {
        setSelected(selected);
    }

    /**
     * Shows the empty view when there is no photo, hides it otherwise.
     */
    public void setIsEmpty(Boolean isEmpty) {
        emptyLayout.setVisibility(safeUnbox(isEmpty) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
