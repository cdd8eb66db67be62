// Stand-in for an ad SDK's debugger list row, the base of app/ui/row/SwitchItem.
// Nothing in the app runs it.
package listitem;

import android.text.SpannedString;

public abstract class ListItem {

    public enum Style {
        RIGHT_DETAIL
    }

    public SpannedString title;

    public ListItem(Style style) {
    }

    public abstract boolean isEnabled();

    public abstract SpannedString getDetail();

    public abstract boolean isValid();
}
