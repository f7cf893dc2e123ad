/*
 * Holds the views of a paging screen: a ViewPager, a LinearLayout for indicators, an icon, a title
 * and a next button, all fixed in final fields when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    public final Button nextButton;
    public final TextView titleText;
    public final LinearLayout indicatorLayout;
    public final ImageView icon;
    public final ViewPager pager;

    /**
     * Button is a TextView subtype, so a Button passed as titleText would still compile. The other
     * argument types cannot be mixed up.
     */
    public PagerBinding(Object bindingComponent, View root, int localFieldCount, Button nextButton, TextView titleText, LinearLayout indicatorLayout, ImageView icon, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.indicatorLayout = indicatorLayout;
        this.icon = icon;
        this.pager = pager;
    }
}
