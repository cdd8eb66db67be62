/*
 * Routes clicks from several dialogs and screens through one listener class, with the branch
 * picked by which constructor built it. Each constructor stores a fixed action code, from 0 to 8,
 * and the matching dialog or fragment in target. onClick switches on that code and casts target
 * back to the same type. The default branch handles code 8, and would cast any other code's target
 * to SettingFragment too. Most branches read nullable fields of the target through
 * Intrinsics.checkNotNull, so an unset field throws a NullPointerException before that branch's
 * work is done.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;

import app.binding.AddConversationBinding;
import app.binding.AudioCallBinding;

import app.gallery.DispatchCallback;

import app.ui.binding.BindingFragment;

import com.torvobex.messagetroll.mainactivity.MainActivity;
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment;
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment;
import com.torvobex.messagetroll.ui.screen.audiocall.AudioCallFragment;
import com.torvobex.messagetroll.ui.screen.home.HomeFragment;
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment;
import com.text.suvft.conversation.prank.R;

import host.HostActivity;

import hometask.HomeTask;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

import ra.ShareHelper;

import time.TimeUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors and never changed, so the cast in onClick always matches the
     * type stored in target.
     */
    public final int action;
    /**
     * The dialog or fragment the click acts on; its fields are read and written directly by the
     * branches below.
     */
    public final Object target;

    public ActionClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        action = 0;
        target = privacyPolicyDialog;
    }

    public ActionClickListener(RemoveBottomSheet removeBottomSheet) {
        action = 1;
        target = removeBottomSheet;
    }

    public ActionClickListener(DeleteBottomSheet deleteBottomSheet) {
        action = 2;
        target = deleteBottomSheet;
    }

    public ActionClickListener(NoticeDialog noticeDialog) {
        action = 3;
        target = noticeDialog;
    }

    public ActionClickListener(HomeFragment homeFragment) {
        action = 7;
        target = homeFragment;
    }

    public ActionClickListener(AudioCallFragment audioCallFragment) {
        action = 6;
        target = audioCallFragment;
    }

    public ActionClickListener(AddConversationFragment addConversationFragment) {
        action = 5;
        target = addConversationFragment;
    }

    public ActionClickListener(ShareCaptureDialogFragment shareCaptureDialogFragment) {
        action = 4;
        target = shareCaptureDialogFragment;
    }

    public ActionClickListener(SettingFragment settingFragment) {
        action = 8;
        target = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) target;
                PrivacyPolicyDialog.PrivacyListener privacyListener = privacyPolicyDialog.listener;
                // When no listener is set, the click does nothing; this branch never dismisses the
                // dialog.
                if (privacyListener != null) {
                    privacyListener.onAccept();
                }
                return;
            }
            case 1: {
                RemoveBottomSheet removeBottomSheet = (RemoveBottomSheet) target;
                // The listener is told first and the sheet is dismissed after it.
                removeBottomSheet.getListener().onConfirm();
                removeBottomSheet.dismiss();
                return;
            }
            case 2: {
                DeleteBottomSheet deleteBottomSheet = (DeleteBottomSheet) target;
                DeleteBottomSheet.DeleteListener delete = deleteBottomSheet.listener;
                // A null listener throws here, so neither the confirm callback nor the dismiss
                // runs.
                Intrinsics.checkNotNull(delete);
                delete.onConfirm();
                deleteBottomSheet.dismiss();
                return;
            }
            case 3: {
                NoticeDialog noticeDialog = (NoticeDialog) target;
                // The notice dialog's button only closes it.
                noticeDialog.dismiss();
                return;
            }
            case 4: {
                ShareCaptureDialogFragment shareCaptureDialogFragment = (ShareCaptureDialogFragment) target;
                MainActivity mainActivity = shareCaptureDialogFragment.mainActivity;
                Intrinsics.checkNotNull(mainActivity);
                // The dialog stays open after sharing; its gallery list is handed to ShareHelper
                // together with the activity.
                ShareHelper.share(mainActivity, shareCaptureDialogFragment.galleries);
                return;
            }
            case 5: {
                AddConversationFragment addConversationFragment = (AddConversationFragment) target;
                // Clearing imagePath means a conversation saved afterwards gets a null picture,
                // because MultiActionCallback.onToggled copies this field into the conversation.
                addConversationFragment.imagePath = null;
                AddConversationBinding binding = addConversationFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The view goes back to the default avatar and the binding flag is turned off, so
                // the UI matches the cleared path.
                binding.avatarImage.setImageResource(R.drawable.ic_default_avatar);
                AddConversationBinding binding2 = addConversationFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.setHasAvatar(false);
                return;
            }
            case 6: {
                BindingFragment fragment = (AudioCallFragment) target;
                // The generic binding field of BindingFragment is cast to the audio call layout;
                // timerView serves only as a view for finding the NavController.
                AudioCallBinding binding = (AudioCallBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                // FaceTime gets the audio call's arguments, the caller's name and picture.
                Navigation.findNavController(binding.timerView).navigate(TimeUtil.toFaceTime(fragment.getArguments()));
                return;
            }
            case 7: {
                HomeFragment homeFragment = (HomeFragment) target;
                // Ignore taps that follow the previous one within a second
                if (System.currentTimeMillis() - homeFragment.lastTapTime > 1000L) {
                    // The time is stored only for a tap that passes the check. With taps at 0 ms,
                    // 800 ms and 1200 ms, the second is ignored and the third is accepted, because
                    // 1200 - 0 > 1000.
                    homeFragment.lastTapTime = System.currentTimeMillis();
                    MainActivity mainActivity = homeFragment.mainActivity;
                    Intrinsics.checkNotNull(mainActivity);
                    NavController mNavController = mainActivity.navController;
                    Intrinsics.checkNotNull(mNavController);
                    androidx.navigation.NavDestination destination = mNavController.getCurrentDestination();
                    Intrinsics.checkNotNull(destination);
                    // Navigation is scheduled only while the home destination is current; a tap on
                    // any other destination just updates lastTapTime.
                    if (destination.getId() == R.id.nav_home) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // HomeTask runs on the main thread 500 ms later, not inside the click.
                        handler.postDelayed(new HomeTask(homeFragment), 500L);
                    }

                }
                return;
            }
            // Reached for code 8, the SettingFragment constructor.
            default: {
                SettingFragment settingFragment = (SettingFragment) target;
                HostActivity activity = settingFragment.activity;
                Intrinsics.checkNotNull(activity);
                // The fragment is wrapped in a DispatchCallback and handed to the host activity's
                // runAction.
                activity.runAction(new DispatchCallback(settingFragment));
            }
        }
    }
}
