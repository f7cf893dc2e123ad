/*
 * Declares the views of a store details layout, plus one ROStore as bound state. The views are
 * name, address, hours, phone, distance, price, ETA, status and note texts, two icons, a button
 * and several row containers. The constructor only stores the views that a concrete subclass
 * passes in order. setStore is abstract, so that subclass decides how the store's data reaches the
 * views, while getStore returns the field as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailsBinding extends ViewDataBinding {

    public final Button button;
    public final LinearLayout containerA;
    public final TextView nameView;
    public final LinearLayout containerB;
    public final TextView addressView;
    public final ImageView iconView;
    public final TextView hoursView;
    public final ImageView iconB;
    public final TextView phoneView;
    public final TextView distanceView;
    public final TextView priceView;
    public final TextView etaView;
    public final TextView statusView;
    public final TextView noteView;
    public final LinearLayout rowA;
    public final RelativeLayout rowB;
    public final LinearLayout rowC;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    public final TextView labelView;
    public final TextView detailView;

    /**
     * Null until set, so anything calling getStore before setStore must handle null.
     */
    public ROStore store;

    public StoreDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                               Button button, LinearLayout containerA, TextView nameView,
                               LinearLayout containerB, TextView addressView, ImageView iconView,
                               TextView hoursView, ImageView iconB, TextView phoneView,
                               TextView distanceView, TextView priceView, TextView etaView,
                               TextView statusView, TextView noteView, LinearLayout rowA,
                               RelativeLayout rowB, LinearLayout rowC, LinearLayout rowD,
                               LinearLayout rowE, LinearLayout rowF,
                               TextView labelView, TextView detailView) {
        // With twenty-two views, most of them TextViews or LinearLayouts, argument order matters:
        // swapping two of the same type compiles but binds the wrong view.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.containerA = containerA;
        this.nameView = nameView;
        this.containerB = containerB;
        this.addressView = addressView;
        this.iconView = iconView;
        this.hoursView = hoursView;
        this.iconB = iconB;
        this.phoneView = phoneView;
        this.distanceView = distanceView;
        this.priceView = priceView;
        this.etaView = etaView;
        this.statusView = statusView;
        this.noteView = noteView;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.labelView = labelView;
        this.detailView = detailView;
    }

    public ROStore getStore() {
        return store;
    }
    /**
     * Abstract, so only the subclass determines whether the field is written and the views
     * refreshed.
     */
    public abstract void setStore(ROStore store);
}
