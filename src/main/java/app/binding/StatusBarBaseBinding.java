/*
 * Keeps the fake status bar's clock text and its mobile signal, wifi and battery icons for a
 * generated subclass. This base answers false to every variable and field change, so these views
 * change only when code sets them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the fake status bar: the clock text and the mobile signal, wifi and battery icons.
 */
public abstract class StatusBarBaseBinding extends ViewDataBinding {
    public final ImageView mainBattery;
    public final ImageView mainMobileSignal;
    public final TextView mainStatusTime;
    public final ImageView mainWifiSignal;

    public StatusBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainBattery, ImageView mainMobileSignal, TextView mainStatusTime, ImageView mainWifiSignal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainBattery = mainBattery;
        this.mainMobileSignal = mainMobileSignal;
        this.mainStatusTime = mainStatusTime;
        this.mainWifiSignal = mainWifiSignal;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false: no variable id is known, so the set call is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
