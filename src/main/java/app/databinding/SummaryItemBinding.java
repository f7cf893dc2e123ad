/*
 * Binds a summary item layout with seventeen views and no data fields or setters of its own. The
 * constructor passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores
 * each view in a final field in parameter order. Every reference is therefore fixed once the
 * binding exists.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageVieww;

    public final TextView textViewx;

    public final ImageView imageViewy;

    public final LinearLayout linearLayoutz;

    public final TextView textViewA;

    public final TextView textViewB;

    public final ImageView imageViewC;

    public final LinearLayout linearLayoutD;

    public final TextView textViewE;

    public final TextView textViewF;

    public final ImageView imageViewG;

    public final TextView textViewH;

    /**
     * The only Button in this binding; this class attaches no click listener to it.
     */
    public final Button buttonI;

    public final TextView textViewJ;

    public final TextView textViewK;

    public final ImageView imageViewL;

    public final TextView textViewM;

    /**
     * Nine TextView and five ImageView parameters are mixed together, so an argument placed in the
     * wrong slot of its own type still compiles and binds the wrong view.
     */
    public SummaryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageViewwArg, TextView textViewxArg, ImageView imageViewyArg, LinearLayout linearLayoutzArg, TextView textViewAArg, TextView textViewBArg, ImageView imageViewCArg, LinearLayout linearLayoutDArg, TextView textViewEArg, TextView textViewFArg, ImageView imageViewGArg, TextView textViewHArg, Button buttonIArg, TextView textViewJArg, TextView textViewKArg, ImageView imageViewLArg, TextView textViewMArg) {
        super(bindingComponent, root, localFieldCount);
        imageVieww = imageViewwArg;
        textViewx = textViewxArg;
        imageViewy = imageViewyArg;
        linearLayoutz = linearLayoutzArg;
        textViewA = textViewAArg;
        textViewB = textViewBArg;
        imageViewC = imageViewCArg;
        linearLayoutD = linearLayoutDArg;
        textViewE = textViewEArg;
        textViewF = textViewFArg;
        imageViewG = imageViewGArg;
        textViewH = textViewHArg;
        buttonI = buttonIArg;
        textViewJ = textViewJArg;
        textViewK = textViewKArg;
        imageViewL = imageViewLArg;
        textViewM = textViewMArg;
    }
}
