/*
 * Holds eight check boxes, a submit button, a nested binding for an included layout and a footer
 * divider, plus twelve boolean option flags. Each flag has an abstract setter, so how a flag
 * reaches a box or the button is left to the implementing subclass. There are twelve flags but
 * only eight boxes, so the flags do not map one-to-one onto the boxes here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public abstract class CheckBoxGroupBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Option flags start false; nothing in this class reads them, so their effect lives wholly in
     * the subclass setters.
     */
    public boolean mIsOptionNine;

    public boolean mIsOptionFive;

    public boolean mIsOptionEleven;

    public final Button submitButton;

    public boolean mIsOptionSix;

    public boolean mIsOptionThree;

    public final CheckBox fourthBox;

    public boolean mIsOptionTwo;

    public boolean mIsOptionEight;

    public final CheckBox seventhBox;

    public boolean mIsOptionOne;

    public boolean mIsOptionFour;

    public final CheckBox sixthBox;

    public boolean mIsOptionTwelve;

    public final CheckBox eighthBox;

    public final CheckBox secondBox;

    public boolean mIsOptionSeven;

    public final CheckBox firstBox;

    /**
     * A child binding object for an included layout rather than a plain View, so its own views are
     * reached through it.
     */
    public final ToolbarBinding2 options;

    public final View footerDivider;

    public final CheckBox thirdBox;

    public boolean mIsOptionTen;

    public final CheckBox fifthBox;


    /**
     * Boxes come first through eighth, then the button, the included binding and the divider; all
     * eight boxes share a type, so a swapped argument would compile but wire the wrong box.
     */
    public CheckBoxGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox firstBox, CheckBox secondBox, CheckBox thirdBox, CheckBox fourthBox, CheckBox fifthBox, CheckBox sixthBox, CheckBox seventhBox, CheckBox eighthBox, Button submitButton, ToolbarBinding2 options, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
        this.fifthBox = fifthBox;
        this.sixthBox = sixthBox;
        this.seventhBox = seventhBox;
        this.eighthBox = eighthBox;
        this.submitButton = submitButton;
        this.options = options;
        this.footerDivider = footerDivider;

    }

    /**
     * Setters are declared in an order unrelated to the option numbers; each one's effect is
     * defined by the subclass.
     */
    public abstract void setOptionNine(boolean isOptionNine);

    public abstract void setOptionFive(boolean isOptionFive);

    public abstract void setOptionEleven(boolean isOptionEleven);

    public abstract void setOptionSix(boolean isOptionSix);

    public abstract void setOptionThree(boolean isOptionThree);

    public abstract void setOptionTwo(boolean isOptionTwo);

    public abstract void setOptionEight(boolean isOptionEight);

    public abstract void setOptionOne(boolean isOptionOne);

    public abstract void setOptionFour(boolean isOptionFour);

    public abstract void setOptionTwelve(boolean isOptionTwelve);

    public abstract void setOptionSeven(boolean isOptionSeven);

    public abstract void setOptionTen(boolean isOptionTen);

}
