/*
 * Binds a store selection screen: it keeps its views, four references to other binding types, and
 * the store data the screen shows. The constructor passes bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores thirty view and binding references in final
 * fields. The mutable fields (four strings, an ROStore and a flag) start at null or false, and the
 * constructor leaves them unset. The three setters are abstract, so a concrete subclass decides
 * how each value is stored and shown.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

public abstract class StoreSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerVieww;

    public final Button buttonx;

    public final RelativeLayout relativeLayouty;

    /**
     * Holds a binding object of another type rather than a View. Three more such references
     * follow: storeFinderBindingBaseD, checkoutFooterBindingN and toolbarBinding2Q.
     */
    public final CheckoutFormBinding checkoutFormBindingz;

    public final View viewA;

    public final ImageView imageViewB;

    public final ImageView imageViewC;

    public final StoreFinderBindingBase storeFinderBindingBaseD;

    public final RelativeLayout relativeLayoutE;

    public final Button buttonF;

    public final RelativeLayout relativeLayoutG;

    public final RelativeLayout relativeLayoutH;

    public final RelativeLayout relativeLayoutI;

    public final View viewJ;

    /**
     * Data fields are mixed in among the view fields but, unlike them, are not final and are never
     * touched by the constructor.
     */
    public String texta0;

    /**
     * Starts null; setStore takes the same ROStore type.
     */
    public ROStore storec0;

    public final View viewK;

    public final RelativeLayout relativeLayoutL;

    public final RelativeLayout relativeLayoutM;

    public final CheckoutFooterBinding checkoutFooterBindingN;

    public String textd0;

    public String texte0;

    public final TextView textViewO;

    /**
     * The only primitive data field here; it starts false.
     */
    public boolean flagb0;

    public final TextView textViewP;

    public final ToolbarBinding2 toolbarBinding2Q;

    public final View viewR;

    public final TextView textViewS;

    public String textf0;

    public final TextView textViewT;

    public final TextView textViewU;

    public final TextView textViewV;

    public final TextView textViewW;

    public final TextView textViewX;

    public final View viewY;

    public final View viewZ;

    /**
     * Thirty arguments follow localFieldCount, with runs of the same type side by side. Each is
     * stored as given without a null check, and swapping two adjacent arguments of the same type
     * still compiles.
     */
    public StoreSelectionBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerViewwArg, Button buttonxArg, RelativeLayout relativeLayoutyArg, CheckoutFormBinding checkoutFormBindingzArg, View viewAArg, ImageView imageViewBArg, ImageView imageViewCArg, StoreFinderBindingBase storeFinderBindingBaseDArg, RelativeLayout relativeLayoutEArg, Button buttonFArg, RelativeLayout relativeLayoutGArg, RelativeLayout relativeLayoutHArg, RelativeLayout relativeLayoutIArg, View viewJArg, View viewKArg, RelativeLayout relativeLayoutLArg, RelativeLayout relativeLayoutMArg, CheckoutFooterBinding checkoutFooterBindingNArg, TextView textViewOArg, TextView textViewPArg, ToolbarBinding2 toolbarBinding2QArg, View viewRArg, TextView textViewSArg, TextView textViewTArg, TextView textViewUArg, TextView textViewVArg, TextView textViewWArg, TextView textViewXArg, View viewYArg, View viewZArg) {
        super(bindingComponent, root, localFieldCount);
        recyclerVieww = recyclerViewwArg;
        buttonx = buttonxArg;
        relativeLayouty = relativeLayoutyArg;
        checkoutFormBindingz = checkoutFormBindingzArg;
        viewA = viewAArg;
        imageViewB = imageViewBArg;
        imageViewC = imageViewCArg;
        storeFinderBindingBaseD = storeFinderBindingBaseDArg;
        relativeLayoutE = relativeLayoutEArg;
        buttonF = buttonFArg;
        relativeLayoutG = relativeLayoutGArg;
        relativeLayoutH = relativeLayoutHArg;
        relativeLayoutI = relativeLayoutIArg;
        viewJ = viewJArg;
        viewK = viewKArg;
        relativeLayoutL = relativeLayoutLArg;
        relativeLayoutM = relativeLayoutMArg;
        checkoutFooterBindingN = checkoutFooterBindingNArg;
        textViewO = textViewOArg;
        textViewP = textViewPArg;
        toolbarBinding2Q = toolbarBinding2QArg;
        viewR = viewRArg;
        textViewS = textViewSArg;
        textViewT = textViewTArg;
        textViewU = textViewUArg;
        textViewV = textViewVArg;
        textViewW = textViewWArg;
        textViewX = textViewXArg;
        viewY = viewYArg;
        viewZ = viewZArg;
    }

    /**
     * The concrete subclass decides which field or view receives this value.
     */
    public abstract void setSelected(boolean selected);

    /**
     * Accepts any ROStore reference, null included; the concrete subclass decides how it is shown.
     */
    public abstract void setStore(ROStore store);

    /**
     * Takes a String, so both null and an empty id are accepted by the signature.
     */
    public abstract void setStoreId(String storeId);
}
