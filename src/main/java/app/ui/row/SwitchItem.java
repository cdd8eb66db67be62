/*
 * Models a settings row that pairs a settings entry with an expected on/off value. The title is
 * copied once when the row is built, while the detail text and the check in isValid read the entry
 * again on each call.
 */
package app.ui.row;

import android.content.Context;
import android.text.SpannedString;

import listitem.ListItem;

import settings.SettingsInfo;

public class SwitchItem extends ListItem {

    public final boolean expected;
    public final SettingsInfo.Entry item;
    public final Context context;

    public SwitchItem(SettingsInfo.Entry item, boolean v, Context context) {
        super(ListItem.Style.RIGHT_DETAIL);
        this.item = item;
        this.context = context;
        // Copied once, so a later change to item.title does not reach this row.
        title = new SpannedString(item.title);
        this.expected = v;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public SpannedString getDetail() {

        // Rebuilt from the entry on each call, so it tracks the current setting.
        return new SpannedString(item.describe(context));
    }

    @Override
    public boolean isValid() {
        // With expected true, FALSE gives false and TRUE gives true; a null value always counts as
        // not valid.
        Boolean b = item.getValue(context);
        if (b != null) {
            return b.equals(expected);
        }

        return false;
    }
}
