/*
 * Holds direct references to the six views of the checkout bottom bar, so callers reach them
 * without view lookups. CheckoutBottomBarBindingImpl finds the views and passes them to the
 * constructor, and the final fields never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom bar of the checkout screen: a message line with its hide button, a list and the skip and submit buttons.
 */
public abstract class CheckoutBottomBarBinding extends ViewDataBinding {

    public final android.view.View bottomBarLayout;

    public final android.widget.TextView subtitleText;

    public final android.widget.Button hideButton;

    public final androidx.recyclerview.widget.RecyclerView recycler;

    public final android.widget.Button skipButton;

    public final android.widget.Button submitButton;

    /**
     * The subclass resolves the views from its id table and passes them in this order: bar layout,
     * subtitle, hide, list, skip, submit. localFieldCount goes straight to the data binding base.
     */
    public CheckoutBottomBarBinding(Object bindingComponent, View root, int localFieldCount, android.view.View bottomBarLayout, android.widget.TextView subtitleText, android.widget.Button hideButton, androidx.recyclerview.widget.RecyclerView recycler, android.widget.Button skipButton, android.widget.Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBarLayout = bottomBarLayout;
        this.subtitleText = subtitleText;
        this.hideButton = hideButton;
        this.recycler = recycler;
        this.skipButton = skipButton;
        this.submitButton = submitButton;
    }
}
