/*
 * Keeps the FaceTime layout's three capture pictures, the card, the add and cancel images, the
 * caller picture and the fake status bar for a generated subclass to fill from the inflated tree.
 * The constructor's parameter list follows the layout's views, of which only these are stored in
 * fields. getRootLayout returns the root under the name the screen uses. Like the other binding
 * bases here, it declares no variables and observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.torvobex.messagetroll.widget.roundframe.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Base for the FaceTime screen binding. It exposes the pictures, the capture buttons and the
 * status bar. rootLayout is the layout's root view.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView capture1;
    public final ImageView capture2;
    public final ImageView capture3;
    public final CardView cardView2;
    public final ImageView faceTimeAddImage;
    public final ImageView faceTimeCancel;
    public final RoundedImageView faceTimeImage;
    public final MainStatusLayout statusBar;

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView botBlurImage, CameraView cameraView, ImageView capture1, ImageView capture2, ImageView capture3, CardView cardView2, View decorView, ImageView faceTimeAddImage, ImageView faceTimeCancel, RoundedImageView faceTimeImage, RoundFrameLayout facetimeBotLayout, LinearLayoutCompat facetimeItemGroup, MainStatusLayout statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.cardView2 = cardView2;
        this.faceTimeAddImage = faceTimeAddImage;
        this.faceTimeCancel = faceTimeCancel;
        this.faceTimeImage = faceTimeImage;
        this.statusBar = statusBar;
    }

    public View getRootLayout() {
        // Same object as getRoot(), so both names always refer to one view.
        return getRoot();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false: this binding knows no variable id, so every set call is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing here requests a rebind.
        return false;
    }
}
