/*
 * Gives typed access to a summary grid of thirty-one views: subtotal, tax, total, discount,
 * delivery and tip labels, six icons, six cards and thirteen value TextViews. It only stores view
 * references and has no data fields or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class SummaryGridBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Value fields are declared out of order; their constructor parameters run valueOne to
     * valueThirteen.
     */
    public final TextView valueTwelve;

    public final TextView valueThirteen;

    public final TextView deliveryLabel;

    public final TextView taxLabel;

    public final TextView subtotalLabel;

    public final TextView totalLabel;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView tipLabel;

    public final CardView fourthCard;

    public final TextView valueEleven;

    public final TextView discountLabel;

    public final CardView fifthCard;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final ImageView fourthIcon;

    public final ImageView secondIcon;

    public final CardView firstCard;

    public final TextView valueTen;

    public final CardView secondCard;

    public final TextView valueOne;

    public final ImageView firstIcon;

    public final CardView sixthCard;

    public final ImageView fifthIcon;

    public final ImageView thirdIcon;

    public final TextView valueEight;

    public final TextView valueNine;

    public final CardView thirdCard;

    public final TextView valueSix;

    public final TextView valueSeven;

    public final ImageView sixthIcon;


    /**
     * Takes the six labels, then six icons, six cards and thirteen values, in that order. Nineteen
     * of the views are TextViews, so an argument in the wrong position compiles but binds the
     * wrong label or value.
     */
    public SummaryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtotalLabel, TextView taxLabel, TextView totalLabel, TextView discountLabel, TextView deliveryLabel, TextView tipLabel, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard, CardView sixthCard, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven, TextView valueEight, TextView valueNine, TextView valueTen, TextView valueEleven, TextView valueTwelve, TextView valueThirteen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtotalLabel = subtotalLabel;
        this.taxLabel = taxLabel;
        this.totalLabel = totalLabel;
        this.discountLabel = discountLabel;
        this.deliveryLabel = deliveryLabel;
        this.tipLabel = tipLabel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;

    }

}
