/*
 * Turns an inflated layout root into its generated binding object for the data-binding runtime. A
 * layout id is first looked up in LAYOUT_TAGS: an unknown id yields null, while a known one needs
 * a root whose tag equals the stored string before the switch builds the binding. Layouts are
 * matched to binding classes by this table, not by name: fragment_my_photo yields
 * PhotoPickerBinding and layout_remove_bottom_sheet yields DeleteNotificationBinding. Only
 * single-root inflation produces a binding here.
 */
package com.text.suvft.conversation.prank;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CameraFaceTimeBinding;
import app.binding.ConversationHeaderBinding;
import app.binding.DeleteNotificationBinding;
import app.binding.FragmentAudioCallBinding;
import app.binding.HomeFragmentBinding;
import app.binding.ImageBubbleItemBinding;
import app.binding.MainMenuBinding;
import app.binding.MessageItemBinding;
import app.binding.PhotoPickerBinding;
import app.binding.SentTextBubbleBinding;
import app.binding.SettingBinding;
import app.binding.StatusBarBinding;
import app.binding.TimePickerBinding;
import app.binding.VoiceBubbleItemBinding;
import databinding.DialogPrivacyBinding;
import databinding.FragmentAddConversationBinding;
import databinding.FragmentSharePhotoDialogBinding;
import databinding.LayoutAddTimePickerBinding;
import databinding.LayoutCustomDialogBinding;

/**
 * Maps each data-binding layout to its binding class. A layout's root carries the tag
 * "layout/<name>_0"; a root with another tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to the tag its root must carry; the static block fills it once,
     * when the class loads, before any lookup can run.
     */
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();

    static {
        // Each layout added here also needs a case in the switch below, and each case needs an
        // entry here: an entry without a case passes the tag check and then returns null.
        LAYOUT_TAGS.put(R.layout.fragment_face_time, "layout/fragment_face_time_0");
        LAYOUT_TAGS.put(R.layout.layout_conversation_header, "layout/layout_conversation_header_0");
        LAYOUT_TAGS.put(R.layout.layout_remove_bottom_sheet, "layout/layout_remove_bottom_sheet_0");
        LAYOUT_TAGS.put(R.layout.fragment_home, "layout/fragment_home_0");
        LAYOUT_TAGS.put(R.layout.item_image_bubble, "layout/item_image_bubble_0");
        LAYOUT_TAGS.put(R.layout.fragment_menu, "layout/fragment_menu_0");
        LAYOUT_TAGS.put(R.layout.item_message, "layout/item_message_0");
        LAYOUT_TAGS.put(R.layout.fragment_my_photo, "layout/fragment_my_photo_0");
        LAYOUT_TAGS.put(R.layout.item_sent_text_bubble, "layout/item_sent_text_bubble_0");
        LAYOUT_TAGS.put(R.layout.fragment_setting, "layout/fragment_setting_0");
        LAYOUT_TAGS.put(R.layout.layout_main_status, "layout/layout_main_status_0");
        LAYOUT_TAGS.put(R.layout.layout_time_picker, "layout/layout_time_picker_0");
        LAYOUT_TAGS.put(R.layout.item_voice_bubble, "layout/item_voice_bubble_0");
        LAYOUT_TAGS.put(R.layout.fragment_audio_call, "layout/fragment_audio_call_0");
        LAYOUT_TAGS.put(R.layout.fragment_add_conversation, "layout/fragment_add_conversation_0");
        LAYOUT_TAGS.put(R.layout.fragment_share_photo_dialog, "layout/fragment_share_photo_dialog_0");
        LAYOUT_TAGS.put(R.layout.layout_add_time_picker, "layout/layout_add_time_picker_0");
        LAYOUT_TAGS.put(R.layout.dialog_privacy, "layout/dialog_privacy_0");
        LAYOUT_TAGS.put(R.layout.layout_custom_dialog, "layout/layout_custom_dialog_0");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseArray.get returns null for an id that was never put, which signals that this
        // mapper does not handle the layout.
        String expected = LAYOUT_TAGS.get(layoutId);
        if (expected == null) {
            // Not one of this app's layouts: the merged mapper asks the next one.
            return null;
        }
        // The tag is compared with equals, so a null tag or any other suffix fails: for
        // fragment_home only "layout/fragment_home_0" passes, and "layout/fragment_home_1" throws
        // with both values in the message.
        Object tag = view.getTag();
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        // Each case hands the component and the already checked root to one binding class; the
        // cases cover the same nineteen layouts as the table.
        switch (layoutId) {
            case R.layout.fragment_face_time: return new CameraFaceTimeBinding(component, view);
            case R.layout.layout_conversation_header: return new ConversationHeaderBinding(component, view);
            case R.layout.layout_remove_bottom_sheet: return new DeleteNotificationBinding(component, view);
            case R.layout.fragment_home: return new HomeFragmentBinding(component, view);
            case R.layout.item_image_bubble: return new ImageBubbleItemBinding(component, view);
            case R.layout.fragment_menu: return new MainMenuBinding(component, view);
            case R.layout.item_message: return new MessageItemBinding(component, view);
            case R.layout.fragment_my_photo: return new PhotoPickerBinding(component, view);
            case R.layout.item_sent_text_bubble: return new SentTextBubbleBinding(component, view);
            case R.layout.fragment_setting: return new SettingBinding(component, view);
            case R.layout.layout_main_status: return new StatusBarBinding(component, view);
            case R.layout.layout_time_picker: return new TimePickerBinding(component, view);
            case R.layout.item_voice_bubble: return new VoiceBubbleItemBinding(component, view);
            case R.layout.fragment_audio_call: return new FragmentAudioCallBinding(component, view);
            case R.layout.fragment_add_conversation: return new FragmentAddConversationBinding(component, view);
            case R.layout.fragment_share_photo_dialog: return new FragmentSharePhotoDialogBinding(component, view);
            case R.layout.layout_add_time_picker: return new LayoutAddTimePickerBinding(component, view);
            case R.layout.dialog_privacy: return new DialogPrivacyBinding(component, view);
            case R.layout.layout_custom_dialog: return new LayoutCustomDialogBinding(component, view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
