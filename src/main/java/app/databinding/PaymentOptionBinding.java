/*
 * Declares the views and bindable values for a payment option layout with a check box, three
 * cards, a row, columns, icons and several text views. The three Boolean flags and the title,
 * count and summary fields are mutable and start as null or zero. Six abstract setters leave it to
 * the subclass how each value is stored and shown.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionBinding extends ViewDataBinding {

    public final CheckBox mCheckBox;
    public final TextView mTitleView;
    public final TextView mDescView;
    public final ImageView mIconView;
    public final CardView mCardOne;
    public final RelativeLayout mRowOne;
    public final LinearLayout mColumnOne;
    public final CardView mCardTwo;
    public final CardView mCardThree;
    public final ImageView mIconTwo;
    public final ImageView mIconThree;
    public final LinearLayout mColumnTwo;
    public final LinearLayout mColumnThree;
    public final TextView mTextOne;
    public final TextView mTextTwo;
    public final TextView mTextThree;
    public final TextView mTextFour;
    public final TextView mTextFive;
    public Boolean mFlagA;
    public Boolean mFlagB;
    public Boolean mFlagC;
    public String mTitle;
    /**
     * This is the only primitive variable here, so it starts at 0 and cannot be null, unlike the
     * boxed flags and strings around it.
     */
    public int mCount;
    public String mSummary;

    /**
     * Stores each argument in the matching field, in order. The five trailing TextView parameters
     * share one type, so misordering them compiles and swaps the views.
     */
    public PaymentOptionBinding(Object bindingComponent, View root, int localFieldCount,
                                CheckBox checkBox, TextView titleView, TextView descView,
                                ImageView iconView, CardView cardOne,
                                RelativeLayout rowOne, LinearLayout columnOne,
                                CardView cardTwo, CardView cardThree, ImageView iconTwo,
                                ImageView iconThree, LinearLayout columnTwo,
                                LinearLayout columnThree, TextView textOne, TextView textTwo,
                                TextView textThree, TextView textFour, TextView textFive) {
        super(bindingComponent, root, localFieldCount);
        this.mCheckBox = checkBox;
        this.mTitleView = titleView;
        this.mDescView = descView;
        this.mIconView = iconView;
        this.mCardOne = cardOne;
        this.mRowOne = rowOne;
        this.mColumnOne = columnOne;
        this.mCardTwo = cardTwo;
        this.mCardThree = cardThree;
        this.mIconTwo = iconTwo;
        this.mIconThree = iconThree;
        this.mColumnTwo = columnTwo;
        this.mColumnThree = columnThree;
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
        this.mTextThree = textThree;
        this.mTextFour = textFour;
        this.mTextFive = textFive;
    }

    public abstract void setTitle(String title);

    public abstract void setFlagA(Boolean flagA);

    public abstract void setFlagB(Boolean flagB);

    /**
     * No field in this class is named after this setter, so the implementation decides which field
     * or view the label text ends up in.
     */
    public abstract void setLabelText(String labelText);

    public abstract void setCount(int count);

    public abstract void setFlagC(Boolean flagC);

}
