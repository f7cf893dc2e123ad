/*
 * Holds the views for one store entry, plus a selected-store variable. The views are name,
 * address, distance, an icon and two buttons. Binding the store to those views is left to a
 * subclass's setStore.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

public abstract class StoreSelectionBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * This is null until assigned, and this class never writes it.
     */
    public ROStore selectedStore;

    public final TextView storeName;
    public final Button storeSelectButton;
    public final TextView storeAddress;
    public final Button storeDetailsButton;
    public final ImageView storeIcon;
    public final TextView storeDistance;

    /**
     * Views are stored by parameter name. Buttons alternate with text views in the argument list,
     * so neighbours of the same type must not be swapped.
     */
    public StoreSelectionBinding2(Object object, View view, int i, TextView storeName, Button storeSelectButton,
                                   TextView storeAddress, Button storeDetailsButton, ImageView storeIcon,
                                   TextView storeDistance) {
        super(object, view, i);

        this.storeName = storeName;
        this.storeSelectButton = storeSelectButton;
        this.storeAddress = storeAddress;
        this.storeDetailsButton = storeDetailsButton;
        this.storeIcon = storeIcon;
        this.storeDistance = storeDistance;
    }

    public abstract void setStore(ROStore store);
}
