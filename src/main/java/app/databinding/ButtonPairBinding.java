/*
 * Exposes the views of a layout with OK and cancel buttons in a button bar, a title and a message,
 * plus one bindable flag, mIsConfirmed. The constructor passes the binding plumbing to
 * ViewDataBinding and stores each view. setConfirmed is abstract, so a concrete subclass decides
 * how the flag reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final Button okButton;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @Bindable
    public Boolean mIsConfirmed;

    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button okButton, LinearLayout buttonBar, Button cancelButton, TextView titleText,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.buttonBar = buttonBar;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setConfirmed(@Nullable Boolean isConfirmed);

}
