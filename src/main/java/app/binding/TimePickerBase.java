/*
 * Keeps the time dialog's hour and minute NumberPickers and its OK and cancel Buttons for a
 * generated subclass. TimeRangeFragment, not the binding, sets the pickers' ranges and the
 * buttons' listeners.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the two-picker time dialog: hour and minute pickers with OK and cancel buttons.
 */
public abstract class TimePickerBase extends ViewDataBinding {
    public final Button btnCancel;
    public final Button btnOke;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    public TimePickerBase(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, Button btnOke, NumberPicker hourPicker, NumberPicker minutePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOke = btnOke;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
