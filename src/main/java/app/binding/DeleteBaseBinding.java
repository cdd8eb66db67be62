package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.LayoutRemoveBottomSheetBinding;

/**
 * Base for the delete sheet. The notification text is the message, the remove text confirms and
 * the whole cancel row cancels.
 */
public abstract class DeleteBaseBinding extends LayoutRemoveBottomSheetBinding {

    public DeleteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cancelLayout, LinearLayout deleteLayout, TextView txtCancel, TextView txtNotification, TextView txtRemove) {
        super(_bindingComponent, _root, _localFieldCount, txtNotification, cancelLayout, txtRemove);
    }
}
