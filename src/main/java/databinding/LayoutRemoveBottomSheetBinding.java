/*
 * Abstract holder of the confirmation sheet's message text and its two controls. A subclass finds
 * the views and passes them, with its count of observed fields, to the constructor, which only
 * stores them. No variables are accepted and no fields are watched, so both hooks return false.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the remove / delete confirmation sheet: the message, a cancel and a confirm control.
 */
public abstract class LayoutRemoveBottomSheetBinding extends ViewDataBinding {
    public final TextView messageText;
    public final View cancelButton;
    public final View confirmButton;

    public LayoutRemoveBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, View cancelButton, View confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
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
