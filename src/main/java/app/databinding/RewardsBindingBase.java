/*
 * Abstract binding base holding five views of its layout as final fields: a button, a text view, a
 * linear layout, an image view and a ViewPager. A subclass locates them and passes them to the
 * constructor, which hands bindingComponent, root and localFieldCount to ViewDataBinding before
 * storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the RewardsBinding4 binding: its views and variables.
 */
public abstract class RewardsBindingBase extends ViewDataBinding {

    public final android.widget.Button boldButton;
    public final android.widget.TextView mediumLabel;
    public final android.widget.LinearLayout pageIndicatorLayout;
    public final android.widget.ImageView rewardImage;
    public final androidx.viewpager.widget.ViewPager rewardsPager;

    public RewardsBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.Button boldButton,
            android.widget.TextView mediumLabel,
            android.widget.LinearLayout pageIndicatorLayout,
            android.widget.ImageView rewardImage,
            androidx.viewpager.widget.ViewPager rewardsPager) {
        super(bindingComponent, root, localFieldCount);
        this.boldButton = boldButton;
        this.mediumLabel = mediumLabel;
        this.pageIndicatorLayout = pageIndicatorLayout;
        this.rewardImage = rewardImage;
        this.rewardsPager = rewardsPager;
    }
}
