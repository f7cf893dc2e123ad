/*
 * Holds fifteen view references for a product card layout and fixes the order in which a subclass
 * constructor must pass them. It declares no variables or binding logic of its own, and the int
 * argument is passed on as ViewDataBinding's third constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding2 extends ViewDataBinding {

    public final ImageView badgeImage;
    public final CardView leftCard;
    public final ImageView leftImage;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView actionText;
    public final TextView footerText;
    public final RelativeLayout footerLayout;
    public final CardView middleCard;
    public final RelativeLayout rootLayout;
    public final ImageView rightImage;
    public final CardView rightCard;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView subtitleText;

    public ProductCardBinding2(final Object variable, final View view, final int dirtyFlag, final RelativeLayout relativeLayout,
                                  final TextView textView, final TextView textView2, final TextView textView3, final ImageView imageView, final ImageView imageView2,
                                  final ImageView imageView3, final CardView cardView, final CardView cardView2, final CardView cardView3,
                                  final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7,
                                  final RelativeLayout relativeLayout2) {
        // Arguments bind by position: root layout, then title, price and subtitle texts, left,
        // right and badge images, left, middle and right cards, label, detail, action and footer
        // texts, and the footer layout. Swapping two arguments of the same type still compiles but
        // binds the wrong views.
        super(variable, view, dirtyFlag);
        this.rootLayout = relativeLayout;
        this.titleText = textView;
        this.priceText = textView2;
        this.subtitleText = textView3;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.badgeImage = imageView3;
        this.leftCard = cardView;
        this.middleCard = cardView2;
        this.rightCard = cardView3;
        this.labelText = textView4;
        this.detailText = textView5;
        this.actionText = textView6;
        this.footerText = textView7;
        this.footerLayout = relativeLayout2;
    }
}
