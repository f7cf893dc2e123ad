/*
 * Holds the child views of a benefit row inflated through data binding, together with a
 * BenefitData field and an expanded flag, and leaves the abstract setBenefit and setExpanded to
 * concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BenefitData;

import androidx.databinding.ViewDataBinding;

public abstract class BenefitItemBinding extends ViewDataBinding {
    public BenefitData benefit;
    public final ImageView arrowView;
    public final ImageView badgeView;
    public final TextView descriptionView;
    public final LinearLayout detailsLayout;
    public final TextView expiryView;
    public final TextView footerView;
    public final ImageView iconView;
    public boolean mExpanded;
    public final TextView titleView;
    public final LinearLayout valueDetailsLayout;
    public final TextView valueView;

    public abstract void setBenefit(BenefitData benefitData);

    public abstract void setExpanded(boolean expanded);

    /**
     * Arguments after localFieldCount are matched to fields only by position, in this order:
     * title, icon, details layout, value details layout, value, description, footer, arrow,
     * expiry, badge; swapping two views of the same type would still compile but bind the wrong
     * view.
     */
    public BenefitItemBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, ImageView imageView3) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = textView;
        this.iconView = imageView;
        this.detailsLayout = linearLayout;
        this.valueDetailsLayout = linearLayout2;
        this.valueView = textView2;
        this.descriptionView = textView3;
        this.footerView = textView4;
        this.arrowView = imageView2;
        this.expiryView = textView5;
        this.badgeView = imageView3;
    }

    /**
     * Returns mExpanded, which nothing in this class writes, so it reads false until something
     * else sets it.
     */
    public boolean getExpanded() {
        return mExpanded;
    }
}
