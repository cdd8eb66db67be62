/*
 * Abstract base for the home screen binding. It holds final references to the background image,
 * motion layout, list, shadow and top views, status bar and a title text, all supplied by the
 * concrete subclass from its mapped view array. No data variables are bound, so setVariable and
 * onFieldChange both return false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;

public abstract class HomeBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerView;
    public final View shadowView;
    public final MainStatusLayout statusBarView;
    public final TextView titleText;
    public final View topView;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, MotionLayout motionLayout, TextView titleText, LinearLayout searchLayout, TextView titleTextSmall, View shadowView, View topView, RecyclerView recyclerView, ImageView searchIcon, MainStatusLayout statusBarView, TextView txtHomeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.motionLayout = motionLayout;
        this.topView = topView;
        this.shadowView = shadowView;
        this.recyclerView = recyclerView;
        this.statusBarView = statusBarView;
        this.titleText = txtHomeEdit;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Subclasses pass zero local fields, so no observable field is registered and there is no
        // field change to react to.
        return false;
    }
}
