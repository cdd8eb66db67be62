// Stand-in for an ad SDK's privacy-setting descriptor, as app/ui/row/SwitchItem reads it.
// Nothing in the app runs it.
package settings;

import android.content.Context;

public class SettingsInfo {

    public abstract static class Entry {
        public CharSequence title;

        public abstract CharSequence describe(Context context);

        // null while the setting is unset
        public abstract Boolean getValue(Context context);
    }
}
