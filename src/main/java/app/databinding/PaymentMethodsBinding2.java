/*
 * Binds a payment-methods screen layout to a few state values: a selection flag, an item list,
 * loading and enabled flags, and a click listener. Each setter stores its value, sets one bit in
 * dirtyFlags, notifies the property change and asks for a rebind. executeBindings later reads and
 * clears those bits and updates only the views tied to them. It then passes list, loading and
 * selection state on to the included item binding and runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FontUtils;

import java.util.List;

public class PaymentMethodsBinding2  extends ListBinding2 {
    /**
     * Stored here, and only pushed to the included item binding's setSelected during
     * executeBindings.
     */
    public boolean itemSelected;

    /**
     * Declares two included layouts: the container at index 1 includes paypal_removed_layout into
     * slot 11, and the container at index 3 includes payment_methods_empty into slot 12.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that have no binding tag to fixed slots 13 to 17 of the array that mapBindings
     * fills.
     */
    public static final SparseIntArray SPARSE_IDS;
    public final Button addPaymentButton;
    public final CardView cardView;
    public final LinearLayout paymentMethodsContainer;
    public final LinearLayout paypalContainer;
    public final TextView payAtRegisterLabel;
    /**
     * Bit 0x8 is itemSelected, 0x10 items, 0x20 loading, 0x40 enabled and 0x80 the click listener.
     * Bit 0x100 is set by invalidateAll, and every mask in executeBindings includes it.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(1, new String[] {"paypal_removed_layout"}, new int[] {11}, new int[] {R.layout.paypal_removed_layout});
        INCLUDES.setIncludes(3, new String[] {"payment_methods_empty"}, new int[] {12}, new int[] {R.layout.payment_methods_empty});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.add_payment, 13);
        SPARSE_IDS.put(R.id.ic_caret_pay_at_register, 14);
        SPARSE_IDS.put(R.id.ic_caret_right, 15);
        SPARSE_IDS.put(R.id.webViewJS, 16);
        SPARSE_IDS.put(R.id.pay_at_register, 17);
    }
    public PaymentMethodsBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Walks the view tree once and fills an 18-slot array indexed by the slots declared in
        // INCLUDES, SPARSE_IDS and the layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, PaymentMethodsBinding2.INCLUDES,
                PaymentMethodsBinding2.SPARSE_IDS));
    }

    public PaymentMethodsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots 11 and 12 hold the included layouts' bindings, not plain views, so they are cast
        // to their binding types.
        super(bindingComponent, root, 2, (LinearLayout)array[13],
                (CardView)array[9], (ImageView)array[14], (ImageView)array[15],
                (RelativeLayout)array[5], (ListItemBinding2)array[12],
                (TextView)array[2], (RecyclerView)array[8],
                (StoreInfoBinding3)array[11], (TextView)array[7], (WebView)array[16]
            , (android.view.View) array[17]
            );
        // Marks everything dirty until invalidateAll replaces this with the 0x100 bit.
        this.dirtyFlags = -1L;
        this.listCard.setTag((Object)null);
        this.emptyLayout.setTag((Object)null);
        // Registers the included binding as a child, so its own bindings run and report through
        // this one.
        this.setContainedBinding(this.itemBinding);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.paypalContainer = (LinearLayout)array[1];
        this.paypalContainer.setTag((Object)null);
        this.addPaymentButton = (Button)array[10];
        this.addPaymentButton.setTag((Object)null);
        this.paymentMethodsContainer = (LinearLayout)array[3];
        this.paymentMethodsContainer.setTag((Object)null);
        this.cardView = (CardView)array[4];
        this.cardView.setTag((Object)null);
        this.payAtRegisterLabel = (TextView)array[6];
        this.payAtRegisterLabel.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setContainedBinding(this.storeInfoBinding);
        this.footerText.setTag((Object)null);
        // Links the root view to this binding so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Stores the flag only. Unlike the setters below, it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setItemSelected(final boolean itemSelected) {
        this.itemSelected = itemSelected;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setItems(final List items) {
        this.items = items;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(464);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long longs;
        synchronized (this) {
            // Takes the dirty bits and clears them under the lock, so a setter that runs during
            // this pass marks bits for the next pass instead of losing them.
            longs = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean itemSelected = this.itemSelected;
        final List items = this.items;
        final boolean loading = this.loading;
        final boolean enabled = this.enabled;
        final View.OnClickListener clickListener = this.clickListener;
        final int goneVisibility = 8;
        int enabledVisibility = 0;
        // 0x120 means loading changed or a full invalidate. For example, after setLoading(true)
        // the flags are 0x20, so listCard and recyclerView become GONE.
        final long loadingFlags = longs & 0x120L;
        int loadingVisibility;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                longs |= loading ? 4096L : 2048L;
            }
            // While loading, both listCard and recyclerView get visibility 8 (GONE). Otherwise
            // both are VISIBLE (0).
            if (loading) {
                loadingVisibility = View.GONE;
            }
            else {
                loadingVisibility = View.VISIBLE;
            }
        }
        else {
            loadingVisibility = View.VISIBLE;
        }
        // 0x140 covers an enabled change or a full invalidate. With enabled false,
        // enabledVisibility becomes 8.
        final long enabledFlags = longs & 0x140L;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                longs |= enabled ? 1024L : 512L;
            }
            // A disabled state hides emptyLayout and cardView with GONE. An enabled state shows
            // both.
            enabledVisibility = enabled ? 0 : goneVisibility;
        }
        final long listenerFlags = 0x180L & longs;
        if ((longs & 0x120L) != 0x0L) {
            this.listCard.setVisibility(loadingVisibility);
            this.itemBinding.setLoading(loading);
            this.recyclerView.setVisibility(loadingVisibility);
        }
        if ((longs & 0x140L) != 0x0L) {
            this.emptyLayout.setVisibility(enabledVisibility);
            this.cardView.setVisibility(enabledVisibility);
        }
        // Forwards the list only when items changed (0x10) or on a full invalidate.
        if ((longs & 0x110L) != 0x0L) {
            this.itemBinding.setItems(items);
        }
        if ((longs & 0x108L) != 0x0L) {
            this.itemBinding.setSelected(itemSelected);
        }
        if (listenerFlags != 0x0L) {
            this.addPaymentButton.setOnClickListener(clickListener);
        }
        // Fonts depend on no setter, so they are applied only on the pass after invalidateAll.
        if ((longs & 0x100L) != 0x0L) {
            FontUtils.applyFont(this.addPaymentButton, this.addPaymentButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.payAtRegisterLabel, this.payAtRegisterLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.footerText, this.footerText.getResources().getString(R.string.graphik_medium));
        }
        // Runs the included bindings after this one, so the values just pushed to itemBinding take
        // effect in the same pass.
        ViewDataBinding.executeBindingsOn(this.storeInfoBinding);
        ViewDataBinding.executeBindingsOn(this.itemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only when this binding has no bits set, so a pending change in either child
        // still counts.
        return this.storeInfoBinding.hasPendingBindings() || this.itemBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any set bits with the single 0x100 bit. Because every mask includes it, the
            // next pass refreshes every view.
            this.dirtyFlags = 256L;
        }
        this.storeInfoBinding.invalidateAll();
        this.itemBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Stores the flag only. No dirty bit is set, and executeBindings here does not read it.
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
