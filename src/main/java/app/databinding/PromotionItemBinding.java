/*
 * Holds a promotion item card with an action button, title and subtitle text views and two linear
 * layouts, plus two bound variables: the promotion object, null until set, and a highlight flag,
 * false by default. Both setters are abstract, so applying the values to the views is the
 * subclass's job.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import androidx.databinding.ViewDataBinding;

public abstract class PromotionItemBinding extends ViewDataBinding {

    public PaydiantPromotion mPromotion;
    public boolean mHighlighted;
    public final Button mActionButton;
    public final TextView mTitleView;
    public final CardView mCardView;
    public final TextView mSubtitleView;
    public final LinearLayout mContentLayout;
    public final LinearLayout mFooterLayout;

    public PromotionItemBinding(Object bindingComponent, View root, int localFieldCount,
                                Button actionButton, TextView titleView, CardView cardView,
                                TextView subtitleView, LinearLayout contentLayout,
                                LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mActionButton = actionButton;
        this.mTitleView = titleView;
        this.mCardView = cardView;
        this.mSubtitleView = subtitleView;
        this.mContentLayout = contentLayout;
        this.mFooterLayout = footerLayout;
    }

    public abstract void setPromotion(PaydiantPromotion promotion);

    /**
     * Takes a primitive boolean, so the highlight state cannot be cleared to null the way the
     * promotion can.
     */
    public abstract void setHighlighted(boolean highlighted);

}
