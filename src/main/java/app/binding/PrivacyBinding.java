/*
 * Abstract base for the main menu binding. It keeps final references to the native ad layout, the
 * policy text and the photo, rate, setting, share and start rows. A concrete subclass maps the
 * views and passes them in. No variables or observable fields are bound, so both overrides return
 * false.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.helper.ui.widget.medium.NativeAdsLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PrivacyBinding extends ViewDataBinding {
    public final NativeAdsLayout nativeAdsLayout;
    public final LinearLayout photoLayout;
    public final TextView policyText;
    public final LinearLayout rateLayout;
    public final LinearLayout settingLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout startLayout;

    public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerLayout, LinearLayout btnPhoto, TextView btnPolicy, LinearLayout btnRate, LinearLayout btnSetting, LinearLayout btnShare, LinearLayout btnStart, TextView description, ConstraintLayout footer, RoundedImageView icon, TextView myButtonAction, NativeAdsLayout myNativeAdsLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoLayout = btnPhoto;
        this.policyText = btnPolicy;
        this.rateLayout = btnRate;
        this.settingLayout = btnSetting;
        this.shareLayout = btnShare;
        this.startLayout = btnStart;
        this.nativeAdsLayout = myNativeAdsLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers get false for every variable id, so nothing can be bound into this layout
        // through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
