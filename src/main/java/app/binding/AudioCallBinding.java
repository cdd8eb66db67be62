/*
 * Holds the views of the audio call layout for a generated subclass, which finds them in the
 * inflated tree and passes them to the constructor. The base declares no variables and watches no
 * fields, so nothing set through data binding ever changes these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the audio call screen. timerView is the call duration text; it also serves as the view
 * the navigation starts from.
 */
public abstract class AudioCallBinding extends ViewDataBinding {
    public final View actionButton;
    public final TextView audioCallDuration;
    public final ImageView background;
    public final View backButton;
    public final TextView callerName;
    public final View capture1;
    public final View capture2;
    public final View capture3;
    public final View capture4;
    public final View capture5;
    public final View capture6;
    public final View timerView;

    public AudioCallBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionButton, TextView audioCallDuration, ImageView background, View backButton, TextView callerName, View capture1, View capture2, View capture3, View capture4, View capture5, View capture6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.audioCallDuration = audioCallDuration;
        this.background = background;
        this.backButton = backButton;
        this.callerName = callerName;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture6 = capture6;
        // timerView is not its own parameter but the same object as audioCallDuration, so anything
        // done through either name acts on one view.
        this.timerView = audioCallDuration;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells data binding that no variable id is known here, so any set call is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }
}
