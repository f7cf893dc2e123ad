/*
 * Abstract binding base that holds seven views of a popup card as final public fields. Its
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view; subclasses resolve the views and pass them in.
 */
package app.databinding;

import android.view.View;

public abstract class RewardsPopupBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;

    public final android.widget.Button actionButton;

    public final android.widget.RelativeLayout bodyLayout;

    public final android.widget.RelativeLayout contentLayout;

    public final android.widget.RelativeLayout footerLayout;

    public final android.widget.RelativeLayout headerLayout;

    public final android.widget.TextView titleText;

    /**
     * Views arrive in this parameter order, which differs from the field order, so a subclass
     * passing them positionally must match it exactly.
     */
    public RewardsPopupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleText
        , androidx.cardview.widget.CardView cardView
        , android.widget.RelativeLayout headerLayout
        , android.widget.Button actionButton
        , android.widget.RelativeLayout footerLayout
        , android.widget.RelativeLayout bodyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
    }

}
