/*
 * Binds a cart item row: it keeps ten views and the state the row can show. The constructor passes
 * bindingComponent, root and localFieldCount to ViewDataBinding and stores each view in a final
 * field. The mutable public fields hold two cart item types, a Storage reference, a string and
 * many flags, and each starts null or false. The two getters read fields directly. Every setter is
 * abstract, so the concrete subclass decides which field a setter writes and which views it
 * updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class CartItemBinding extends androidx.databinding.ViewDataBinding {

    public boolean flagG;

    /**
     * Two cart item types sit side by side here; setCartItem takes the nested
     * OrderFreshCartSummaryResponse.CartItem type, not this top-level CartItem.
     */
    public CartItem cartItemE;

    public OrderFreshCartSummaryResponse.CartItem freshCartItemF;

    public final LottieAnimationView lottieAnimationVieww;

    public final TextView textViewx;

    public final TextView textViewy;

    public final TextView textViewz;

    public final ImageView imageViewA;

    public final TextView textViewB;

    public final RelativeLayout relativeLayoutC;

    public final TextView textViewD;

    public final View selectButton;

    public final TextView warningText;

    /**
     * These flags start false and are public, so any holder of the binding can read or write them
     * without going through a setter.
     */
    public boolean flagH;

    public boolean flagI;

    public boolean flagJ;

    public boolean flagK;

    public Storage storageL;

    public String textM;

    public boolean flagN;

    public boolean enabled;

    public boolean selected;

    public boolean selectable;

    public boolean showWarning;

    /**
     * Ten view arguments follow localFieldCount, and several TextViews come one after another, so
     * swapping two of them still compiles and binds the wrong view.
     */
    public CartItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieAnimationViewwArg, TextView textViewxArg, TextView textViewyArg, TextView textViewzArg, ImageView imageViewAArg, TextView textViewBArg, RelativeLayout relativeLayoutCArg, TextView textViewDArg,
            View selectButtonArg, TextView warningTextArg) {
        super(bindingComponent, root, localFieldCount);
        lottieAnimationVieww = lottieAnimationViewwArg;
        textViewx = textViewxArg;
        textViewy = textViewyArg;
        textViewz = textViewzArg;
        imageViewA = imageViewAArg;
        textViewB = textViewBArg;
        relativeLayoutC = relativeLayoutCArg;
        textViewD = textViewDArg;
        selectButton = selectButtonArg;
        warningText = warningTextArg;
    }

    /**
     * Reads flagG directly and has no side effect; the value stays false until some code assigns
     * the field.
     */
    public boolean isG() {
        return this.flagG;
    }

    public abstract void setDetailsVisible(boolean flagG);

    public abstract void setText(String textM);

    public abstract void setAvailable(boolean flagI);

    public abstract void setCartItem(OrderFreshCartSummaryResponse.CartItem cartItem);

    public abstract void setFavouriteVisible(boolean flagK);

    public abstract void setExpanded(boolean flagL);

    public abstract void setShowControls(boolean flagM);

    public abstract void setIncludePrice(boolean flagN);

    public abstract void setStorage(Storage storage);

    /**
     * Returns whatever was last written to the public selected field, whether that write came from
     * setSelected's implementation or from another caller.
     */
    public boolean getSelected() {
        return this.selected;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean selected);

    public abstract void setSelectable(boolean selectable);

    public abstract void setShowWarning(boolean showWarning);
}
