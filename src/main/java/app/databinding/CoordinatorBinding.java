/*
 * Holds the views of a layout built around a coordinator layout, a card, a button, three images
 * and several texts. The constructor passes its first three arguments to ViewDataBinding and then
 * stores each view in a final field. The class declares no setters and no other state, so its
 * references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Declared abstract, so only a subclass can be created, and that subclass must supply the abstract
 * methods inherited from ViewDataBinding.
 */
public abstract class CoordinatorBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.Button actionButton;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    public final RelativeLayout bottomLayout;
    public final android.widget.LinearLayout listLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final TextView statusText;

    public CoordinatorBinding(
            Object bindingComponent,
            View view,
            int bindingIndex,
            androidx.cardview.widget.CardView cardView,
            android.widget.Button actionButton,
            RelativeLayout headerLayout,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            android.widget.ImageView firstImage,
            android.widget.ImageView secondImage,
            android.widget.ImageView thirdImage,
            RelativeLayout bottomLayout,
            android.widget.LinearLayout listLayout,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
            TextView statusText) {
        // ViewDataBinding takes the third argument as its count of observed local fields and sizes
        // its observer table from it. The name bindingIndex does not change that meaning.
        super(bindingComponent, view, bindingIndex);

        // Fields are filled by position. Because firstImage, secondImage and thirdImage share a
        // type, a caller that swaps them still compiles but wires the wrong views.
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.statusText = statusText;
    }
}
