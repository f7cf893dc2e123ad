/*
 * Binds a card item layout: it keeps eight views and declares the data the card can receive. The
 * constructor passes bindingComponent, root and localFieldCount to ViewDataBinding and stores each
 * view in a final field, so a view reference cannot be changed later. The data fields begin at
 * their Java defaults (null or false). A concrete subclass defines what the four abstract setters
 * do.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardVieww;

    public String textE;

    public boolean flagF;

    /**
     * Starts null, and no code in this class sets it, so a click does nothing through this field
     * until something assigns it.
     */
    public View.OnClickListener onClickListenerI;

    /**
     * Boxed, so the field can hold null as well as a number; unboxing a null value to a double
     * throws NullPointerException.
     */
    public Double boxedG;

    public final TextView textViewx;

    public final ImageView imageViewy;

    public final LinearLayout linearLayoutz;

    public String textH;

    public final ImageView imageViewA;

    public final TextView textViewB;

    public final TextView textViewC;

    public final RelativeLayout relativeLayoutD;

    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardViewwArg, TextView textViewxArg, ImageView imageViewyArg, LinearLayout linearLayoutzArg, ImageView imageViewAArg, TextView textViewBArg, TextView textViewCArg, RelativeLayout relativeLayoutDArg) {
        super(bindingComponent, root, localFieldCount);
        cardVieww = cardViewwArg;
        textViewx = textViewxArg;
        imageViewy = imageViewyArg;
        linearLayoutz = linearLayoutzArg;
        imageViewA = imageViewAArg;
        textViewB = textViewBArg;
        textViewC = textViewCArg;
        relativeLayoutD = relativeLayoutDArg;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setFlagF(boolean flagF);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
