package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;

/**
 * Base for the add / edit conversation screen. avatarImage is the avatar view under a second name.
 * actionButton removes the avatar and shows only while hasAvatar is true; progressView shows while
 * loading is true.
 */
public abstract class AddConversationBinding extends ViewDataBinding {
    public final View actionButton;
    public final ImageView avatarImage;
    public final View btnEditAvatar;
    public final TextInputEditText myEditTextName;
    public final ImageButton myImageButtonBack;
    public final ImageView myImageViewAvatar;
    public final TextInputLayout myTextInputName;
    public final TextView myTextViewAddFriend;
    public final NativeAdsLayout nativeAdsLayout;
    public final View progressView;
    /**
     * Set through setLoading and setHasAvatar, read on each binding pass. Null reads as false.
     */
    public Boolean loading;
    public Boolean hasAvatar;

    public AddConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionButton, View btnEditAvatar, TextInputEditText myEditTextName, ImageButton myImageButtonBack, ImageView myImageViewAvatar, TextInputLayout myTextInputName, TextView myTextViewAddFriend, NativeAdsLayout nativeAdsLayout, View progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = myImageViewAvatar;
        this.btnEditAvatar = btnEditAvatar;
        this.myEditTextName = myEditTextName;
        this.myImageButtonBack = myImageButtonBack;
        this.myImageViewAvatar = myImageViewAvatar;
        this.myTextInputName = myTextInputName;
        this.myTextViewAddFriend = myTextViewAddFriend;
        this.nativeAdsLayout = nativeAdsLayout;
        this.progressView = progressView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setHasAvatar(Boolean hasAvatar);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
