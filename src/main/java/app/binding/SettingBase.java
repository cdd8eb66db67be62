/*
 * Abstract binding for the settings screen layout. It keeps typed references to the status texts,
 * row containers, dark-mode switch, back button, status bar and ad container. It also offers an
 * inflate helper that builds the concrete binding from fragment_setting. No bindable variables are
 * declared, so a subclass only has to manage its dirty flags.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;
import com.text.suvft.conversation.prank.R;

public abstract class SettingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final TextView batteryStatus;

    public final TextView currentTime;

    public final TextView mobileSignalStatus;

    public final NativeAdsLayout nativeAds;

    public final ImageView settingBackButton;

    public final ConstraintLayout settingBattery;

    public final ConstraintLayout settingMobileSignal;

    public final ConstraintLayout settingTime;

    public final ConstraintLayout settingWifiSignal;

    public final MainStatusLayout statusBar;

    public final SwitchCompat switchDarkMode;

    public final TextView wifiSignalStatus;

    /**
     * The parameter order must match the casts in the subclass constructor. The dark-mode row and
     * the top layout are accepted here, while the other twelve views are kept as fields.
     */
    public SettingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView batteryStatus, TextView currentTime, TextView mobileSignalStatus,
            NativeAdsLayout nativeAds, ImageView settingBackButton,
            ConstraintLayout settingBattery, ConstraintLayout settingDarkMode,
            ConstraintLayout settingMobileSignal, ConstraintLayout settingTime,
            LinearLayout settingTopLayout, ConstraintLayout settingWifiSignal,
            MainStatusLayout statusBar, SwitchCompat switchDarkMode,
            TextView wifiSignalStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryStatus = batteryStatus;
        this.currentTime = currentTime;
        this.mobileSignalStatus = mobileSignalStatus;
        this.nativeAds = nativeAds;
        this.settingBackButton = settingBackButton;
        this.settingBattery = settingBattery;
        this.settingMobileSignal = settingMobileSignal;
        this.settingTime = settingTime;
        this.settingWifiSignal = settingWifiSignal;
        this.statusBar = statusBar;
        this.switchDarkMode = switchDarkMode;
        this.wifiSignalStatus = wifiSignalStatus;
    }

    /**
     * DataBindingUtil picks the binding class registered for the layout and returns it typed to
     * the declared return. With attachToRoot true the inflated view is added to root; otherwise
     * root only supplies layout parameters.
     */
    public static SettingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot);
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
