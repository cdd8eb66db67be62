/*
 * Routes menu clicks by the mode fixed at construction. Mode 0 navigates to the home destination.
 * Mode 1 opens the photo screen if the menu is the current destination and PermissionUtil reports
 * the permissions as held, and otherwise asks for them. Any other mode hides the menu through
 * MainActivity.showMenu(false). Each path reads the fragment's binding or its MainActivity and
 * throws NullPointerException if the one it needs is null.
 */
package e7;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.torvobex.messagetroll.mainactivity.MainActivity;
import com.torvobex.messagetroll.ui.screen.menu.MenuFragment;
import com.torvobex.messagetroll.util.PermissionUtil;
import com.text.suvft.conversation.prank.R;

import a6.TimeUtil;

import app.binding.PrivacyBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick their own branches; every other value falls through to the default branch.
     */
    public final int mode;
    public final MenuFragment menuFragment;

    public MenuClickListener(MenuFragment menuFragment, int i) {
        this.mode = i;
        this.menuFragment = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reused as a flag in mode 1: set to 1 only when the destination's id is R.id.nav_menu.
        int i = 0;
        switch (this.mode) {
            case 0:
                MenuFragment menuFragment = this.menuFragment;
                PrivacyBinding privacyBinding = (PrivacyBinding) menuFragment.binding;
                Intrinsics.checkNotNull(privacyBinding);
                // The NavController is looked up from the binding's root view, so the binding must
                // still exist when the click arrives.
                Navigation.findNavController(privacyBinding.getRoot()).navigate(new ActionOnlyNavDirections(R.id.action_to_nav_home));
                return;
            case 1:
                MenuFragment menuFragment2 = this.menuFragment;
                MainActivity mainActivity = menuFragment2.mainActivity;
                Intrinsics.checkNotNull(mainActivity);
                NavController navController = mainActivity.navController;
                Intrinsics.checkNotNull(navController);
                NavDestination destination = navController.getCurrentDestination();
                Intrinsics.checkNotNull(destination);
                // A click that arrives while any other destination is current does nothing, so a
                // repeated click after leaving the menu does not navigate a second time.
                if (destination.getId() == R.id.nav_menu) {
                    i = 1;
                }
                if (i != 0) {
                    MainActivity mainActivity2 = menuFragment2.mainActivity;
                    String[] permissions = PermissionUtil.getPermissions();
                    // Arrays.copyOf passes a fresh copy of the permission list as the varargs
                    // array.
                    if (PermissionUtil.hasPermissions(mainActivity2, (String[]) Arrays.copyOf(permissions, permissions.length))) {
                        PrivacyBinding privacyBinding2 = (PrivacyBinding) menuFragment2.binding;
                        Intrinsics.checkNotNull(privacyBinding2);
                        Navigation.findNavController(privacyBinding2.getRoot()).navigate(TimeUtil.toMyPhoto());
                        return;
                    }
                    // Without the permissions it launches the fragment's permission request with
                    // no launch options and stays on the menu.
                    menuFragment2.permissionLauncher.launch(PermissionUtil.getPermissions(), null);
                    return;
                }
                return;
            default:
                MenuFragment menuFragment3 = this.menuFragment;
                MainActivity mainActivity3 = menuFragment3.mainActivity;
                Intrinsics.checkNotNull(mainActivity3);
                // Only the menu's visibility changes here; no navigation happens in this branch.
                mainActivity3.showMenu(false);
                return;
        }
    }
}
