/*
 * Handles three menu actions by mode. Mode 0 navigates to the settings destination. Mode 1 opens
 * the app's own store page through DataCleaner.openAppPage. Any other mode shares a Play Store
 * link to the app as plain text. Sharing goes through a lazily created ShareHelper singleton: it
 * opens a chooser when some activity accepts the send intent and falls back to the store page
 * otherwise.
 */
package e7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.view.View;

import com.torvobex.messagetroll.mainactivity.MainActivity;
import com.torvobex.messagetroll.ui.screen.menu.MenuFragment;
import com.text.suvft.conversation.prank.R;

import a6.TimeUtil;

import db.DataCleaner;

import app.binding.PrivacyBinding;

import androidx.navigation.Navigation;

import ra.ShareHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Date;

public final class MenuShareListener implements View.OnClickListener {
    /**
     * 0 and 1 select their branches; any other value shares the app link.
     */
    public final int mode;
    public final MenuFragment menuFragment;

    public MenuShareListener(MenuFragment menuFragment, int i) {
        this.mode = i;
        this.menuFragment = menuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MenuFragment menuFragment = this.menuFragment;
                PrivacyBinding privacyBinding = (PrivacyBinding) menuFragment.binding;
                Intrinsics.checkNotNull(privacyBinding);
                Navigation.findNavController(privacyBinding.getRoot()).navigate(TimeUtil.toSetting());
                return;
            case 1:
                MenuFragment menuFragment2 = this.menuFragment;
                MainActivity mainActivity = menuFragment2.mainActivity;
                Intrinsics.checkNotNull(mainActivity);
                // The same activity is read twice, as MainActivity for the call and as Activity
                // for its package name; both null checks must pass.
                Activity activity = menuFragment2.mainActivity;
                Intrinsics.checkNotNull(activity);
                String packageName = activity.getPackageName();
                DataCleaner.openAppPage(mainActivity, packageName);
                return;
            default:
                MenuFragment menuFragment3 = this.menuFragment;
                Object[] objArr = new Object[2];
                Activity activity2 = menuFragment3.mainActivity;
                Intrinsics.checkNotNull(activity2);
                objArr[0] = activity2.getPackageName();
                // Whole seconds since the Unix epoch, cut by integer division, so the link's time
                // parameter changes from one click to the next.
                objArr[1] = Long.valueOf(new Date().getTime() / 1000);
                String format = String.format("https://play.google.com/store/apps/details?id=%s&time=%s", Arrays.copyOf(objArr, 2));
                MainActivity mainActivity2 = menuFragment3.mainActivity;
                // The singleton is created only on first use with this fragment's activity; later
                // clicks reuse that first context even if they come from a different activity.
                if (ShareHelper.instance == null) {
                    ShareHelper.instance = new ShareHelper(mainActivity2);
                }
                ShareHelper shareHelper = ShareHelper.instance;
                String.format("https://play.google.com/store/apps/details?id=%s&time=%s", shareHelper.context.getPackageName(), Long.valueOf(new Date().getTime() / 1000));
                Context context = shareHelper.context;
                String string = context.getString(R.string.share_title);
                // An empty VmPolicy turns off every VM-wide StrictMode detection for the rest of
                // the process, not just for this share.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", format);
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.share_title));
                    intent.putExtra("android.intent.extra.SUBJECT", string);
                    // When no installed activity resolves the plain-text send intent, the store
                    // page is opened instead of showing an empty chooser.
                    if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        Context context2 = shareHelper.context;
                        Intent createChooser = Intent.createChooser(intent, context2.getResources().getString(R.string.share_title));
                        context2.startActivity(createChooser);
                        return;
                    }
                    String packageName2 = shareHelper.context.getPackageName();
                    shareHelper.openStorePage(packageName2);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
