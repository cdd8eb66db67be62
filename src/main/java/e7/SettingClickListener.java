/*
 * Serves two screens: the menu's promo entry and the settings screen's mobile-signal row. For the
 * row, each click reads the stored "mobile" value from the fragment's AppPreferences and advances
 * it. It writes the new value back with apply() and shows it in two places: as a label taken from
 * the supplied string array, and on the fragment's status bar view.
 */
package e7;

import android.view.View;

import com.torvobex.messagetroll.ui.screen.menu.MenuFragment;
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment;
import com.helper.data.model.DudeModel;

import app.binding.SettingBase;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * mode 0 opens the promo link held in a Ref.ObjectRef. mode 1 steps the stored mobile signal
 * setting on each click.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    /**
     * Either a Kotlin ObjectRef holding the promo model, read at click time, or the array of
     * labels indexed by the mobile signal value.
     */
    public final Object payload;

    public SettingClickListener(MenuFragment menuFragment, Ref.ObjectRef dudeModelRef) {
        this.mode = 0;
        this.owner = menuFragment;
        this.payload = dudeModelRef;
    }

    public SettingClickListener(SettingFragment settingFragment, String[] mobileSignalStatus) {
        this.mode = 1;
        this.owner = settingFragment;
        this.payload = mobileSignalStatus;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.mode) {
            case 0:
                MenuFragment menuFragment = (MenuFragment) this.owner;
                Ref.ObjectRef dudeModelRef = (Ref.ObjectRef) this.payload;
                menuFragment.openPromoLink((DudeModel) dudeModelRef.element);
                return;
            default:
                SettingFragment settingFragment = (SettingFragment) this.owner;
                String[] strArr = (String[]) this.payload;
                AppPreferences settings = settingFragment.preferences;
                Intrinsics.checkNotNull(settings);
                // -1 is the default, returned when no value has been stored yet.
                int i4 = settings.sharedPreferences.getInt("mobile", -1);
                // Steps the value in a cycle: absent (-1) to 0, 0 to 1, 1 to 2, 2 to 3, 3 back to
                // 0.
                if (i4 != -1) {
                    if (i4 != 0) {
                        if (i4 == 1) {
                            i = 2;
                        } else if (i4 != 2) {
                            // Any stored value outside -1..3 leaves i at -1. That -1 is saved and
                            // then used as an index into strArr, which throws
                            // ArrayIndexOutOfBoundsException.
                            i = -1;
                            if (i4 == 3) {
                                i = 0;
                            }
                        } else {
                            i = 3;
                        }
                    } else {
                        i = 1;
                    }
                } else {
                    i = 0;
                }
                AppPreferences settings2 = settingFragment.preferences;
                Intrinsics.checkNotNull(settings2);
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so a quick second click already reads the new value.
                settings2.sharedPreferences.edit().putInt("mobile", i).apply();
                SettingBase settingBase = settingFragment.binding;
                Intrinsics.checkNotNull(settingBase);
                // strArr needs at least four entries, one per value 0 to 3; a stored 1 becomes 2
                // and shows strArr[2].
                settingBase.mobileSignalStatus.setText(strArr[i]);
                SettingBase settingBase2 = settingFragment.binding;
                Intrinsics.checkNotNull(settingBase2);
                // The status bar preview gets the same new value, so it matches the label just
                // set.
                settingBase2.statusBar.setMobileSignal(i);
                return;
        }
    }
}
