/*
 * Holds the views shared by product-item layouts as public final fields. Its constructor passes
 * the binding component, root view and local field count on to ViewDataBinding, then stores each
 * view it receives.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBaseBinding extends ViewDataBinding {
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.RelativeLayout leftLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.RelativeLayout rightLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.RelativeLayout topLayout;


    /**
     * Views are taken in the order top, bottom, card, content, left, right, title, subtitle. This
     * differs from the field declaration order, so subclass calls must follow this parameter list.
     */
    public ProductItemBaseBinding(Object bindingComponent, android.view.View root, int localFieldCount, android.widget.RelativeLayout topLayout, android.widget.RelativeLayout bottomLayout, androidx.cardview.widget.CardView cardView, android.widget.RelativeLayout contentLayout, android.widget.RelativeLayout leftLayout, android.widget.RelativeLayout rightLayout, android.widget.TextView titleView, android.widget.TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
