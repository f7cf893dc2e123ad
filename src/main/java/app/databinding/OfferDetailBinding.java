/*
 * Declares view references and bindable values for an offer detail card: a card, an image, a text,
 * two linear layouts, two relative layouts, a footer text and seven divider views. Ten abstract
 * setters take the loading, enabled and visible states, the badge, primary and flag values, the
 * title, subtitle and description, and a count. How each value reaches the views is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding extends ViewDataBinding {

    public final CardView mCard;
    public final ImageView mImage;
    public final LinearLayout mLayoutA;
    public final LinearLayout mLayoutB;
    public final TextView mText;
    public final View mDividerOne;
    public final View mDividerTwo;
    public final View mDividerThree;
    public final View mDividerFour;
    public final View mDividerFive;
    public final View mDividerSix;
    public final View mDividerSeven;
    public final RelativeLayout mRootA;
    public final RelativeLayout mRootB;
    public final TextView mFooterText;
    /**
     * The primitive fields default to false or 0, and the boxed Boolean and String fields to null,
     * until they are set. A subclass that reads them before its setter runs sees those defaults,
     * and the Boolean setters also accept null.
     */
    public int mCount;
    public boolean mIsLoading;
    public boolean mIsEnabled;
    public boolean mIsVisible;
    public String mTitle;
    public String mSubtitle;
    public String mDescription;
    public Boolean mBadge;
    public Boolean mPrimary;
    public String mCode;
    public Boolean mFlag;

    /**
     * Arguments are assigned strictly in order. The seven dividers share the View type, so passing
     * them in a different order compiles but binds the wrong divider.
     */
    public OfferDetailBinding(Object bindingComponent, View root, int localFieldCount,
                              CardView card, ImageView image, LinearLayout layoutA,
                              LinearLayout layoutB, TextView text, View dividerOne,
                              View dividerTwo, View dividerThree, View dividerFour,
                              View dividerFive, View dividerSix, View dividerSeven,
                              RelativeLayout rootA, RelativeLayout rootB, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.mCard = card;
        this.mImage = image;
        this.mLayoutA = layoutA;
        this.mLayoutB = layoutB;
        this.mText = text;
        this.mDividerOne = dividerOne;
        this.mDividerTwo = dividerTwo;
        this.mDividerThree = dividerThree;
        this.mDividerFour = dividerFour;
        this.mDividerFive = dividerFive;
        this.mDividerSix = dividerSix;
        this.mDividerSeven = dividerSeven;
        this.mRootA = rootA;
        this.mRootB = rootB;
        this.mFooterText = footerText;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setBadge(Boolean badge);

    public abstract void setVisibleState(boolean visible);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setPrimary(Boolean primary);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(String description);

    public abstract void setFlag(Boolean flag);

    public abstract void setCount(int count);

}
