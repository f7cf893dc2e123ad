/*
 * Holds the views of an error popup as final fields: two buttons, a close image, a card and two
 * text views. A subclass constructor supplies them after ViewDataBinding receives the component,
 * root and local field count, and they never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the ErrorPopupBinding binding: its views and variables.
 */
public abstract class ErrorPopupLayoutBinding extends ViewDataBinding {

    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.ImageView errorPopupImageClose;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * Callers must pass the views in exactly this order, because each is assigned to the field of
     * the same position.
     */
    public ErrorPopupLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.ImageView errorPopupImageClose,
            androidx.cardview.widget.CardView cardView,
            android.widget.TextView titleView,
            android.widget.TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorPopupImageClose = errorPopupImageClose;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
