/*
 * Binds a payment methods screen whose views come from a 29-slot mapping, three of which are
 * included child bindings. Three setters store an input, set bit 0x10, 0x20 or 0x40, notify
 * listeners and request a rebind. invalidateAll sets bit 0x200 and invalidates every include.
 * executeBindings applies fonts on 0x200, forwards each input whose own bit or 0x200 is set, and
 * then runs the three includes; the remaining setters only store their value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;

/**
 * The payment methods screen. It has three included layouts and forwards three values into
 * storeHeaderBinding.
 */
public class PaymentMethodsBinding extends OrderCardBindingBase {
    /**
     * isEnabled holds the flag given to setIsInStore and isLoading the flag given to setIsLoading;
     * executeBindings forwards both.
     */
    public boolean isEnabled;
    public boolean isExpanded;
    public boolean isLoading;
    /**
     * isExpanded and isSelected are written by their setters but are not read by executeBindings.
     */
    public boolean isSelected;

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The views in slots 1, 2 and 6 each host one include, whose bindings go to slots 11, 12
        // and 13; two of them use the same no_payment_mthods_layout.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(1
                , new String[]{"no_payment_mthods_layout"}
                , new int[]{11}
                , new int[]{R.layout.no_payment_mthods_layout});
        sIncludes.setIncludes(2
                , new String[]{"paypal_removed_layout"}
                , new int[]{12}
                , new int[]{R.layout.paypal_removed_layout});

        sIncludes.setIncludes(6
                , new String[]{"no_payment_mthods_layout"}
                , new int[]{13}
                , new int[]{R.layout.no_payment_mthods_layout});
        // Views located by resource id take slots 14 to 28; slots 25 to 28 reach the superclass as
        // plain View references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 14);
        sViewsWithIds.put(R.id.toolbar_new, 15);
        sViewsWithIds.put(R.id.back_arrow, 16);
        sViewsWithIds.put(R.id.back_cross, 17);
        sViewsWithIds.put(R.id.payment_recyclerView, 18);
        sViewsWithIds.put(R.id.add_payment, 19);
        sViewsWithIds.put(R.id.in_store, 20);
        sViewsWithIds.put(R.id.ic_caret_pay_at_register, 21);
        sViewsWithIds.put(R.id.ic_caret_right, 22);
        sViewsWithIds.put(R.id.webViewJS, 23);
        sViewsWithIds.put(R.id.button_container, 24);
        sViewsWithIds.put(R.id.action_view, 25);
        sViewsWithIds.put(R.id.footer_layout, 26);
        sViewsWithIds.put(R.id.header_layout, 27);
        sViewsWithIds.put(R.id.skip_button, 28);
    }

    @NonNull
    public final RelativeLayout noPaymentLayout;
    @NonNull
    public final TextView paymentTitle;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x200.
     */
    public long mDirtyFlags = -1L;

    public PaymentMethodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 29 slots and the constructor casts them by position, so each index
        // must match the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes noPaymentLayout and slot 7 becomes paymentTitle here. Every other slot
        // goes to the superclass in this argument order, so reordering either list changes which
        // field receives which view.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[19] //add_payment
                , (android.widget.ImageView) bindings[16] //back_arrow
                , (android.widget.ImageView) bindings[17] //back_cross
                , (androidx.cardview.widget.CardView) bindings[24] //button_container
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[14] //frame_layout
                , (android.widget.ImageView) bindings[21] //ic_caret_pay_at_register
                , (android.widget.ImageView) bindings[22] //ic_caret_right
                , (android.widget.RelativeLayout) bindings[20] //in_store
                , (StoreHeaderBinding) bindings[13] //inner
                , (android.widget.Button) bindings[9] //mActionButton
                , (StoreHeaderBinding) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18] //payment_recyclerView
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (StoreInfoBinding3) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (com.google.android.material.appbar.AppBarLayout) bindings[15] //toolbar_new
                , (android.widget.TextView) bindings[3] //total
                , (android.webkit.WebView) bindings[23] //webViewJS
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
        );
        this.textView.setTag(null);
        // Each include is registered as a child so its rebind requests go through this binding.
        setContainedBinding(this.storeHeaderBinding);
        this.button.setTag(null);
        this.noPaymentLayout = (RelativeLayout) bindings[0];
        this.noPaymentLayout.setTag(null);
        this.paymentTitle = (TextView) bindings[7];
        this.paymentTitle.setTag(null);
        setContainedBinding(this.storeHeaderBinding2);
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.relativeLayout4.setTag(null);
        setContainedBinding(this.storeInfoBinding3);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // invalidateAll comes last because it calls invalidateAll on all three includes, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public void setIsInStore(boolean isInStore) {
        // Stored in isEnabled; bit 0x10 makes executeBindings pass it to setExpanded on the
        // include.
        this.isEnabled = isInStore;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean hasPaypal) {
        // The hasPaypal argument is stored in isLoading and later forwarded through setRefreshing.
        this.isLoading = hasPaypal;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPaymentMethods(List paymentMethods) {
        // The list reference is kept in items and forwarded unchanged through setItems.
        this.items = paymentMethods;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(464);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so bits set during this pass are
            // kept for the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean inStore = this.isEnabled;
        List paymentMethods = this.items;
        boolean hasPaypal = this.isLoading;
        // Each mask joins one input bit with 0x200, so a full invalidate also pushes every value
        // to storeHeaderBinding.
        long inStoreValue = dirtyFlags & 0x210L;
        long paymentMethodsValue = dirtyFlags & 0x220L;
        long hasPaypalValue = dirtyFlags & 0x240L;
        // Fonts are set only on a full invalidate. Example: after setPaymentMethods alone the
        // flags are 0x20, so only setItems runs and then the three includes execute.
        if ((dirtyFlags & 0x200L) != 0L) {
            FontUtils.applyFont(this.textView, this.textView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.button, this.button.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.paymentTitle, this.paymentTitle.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textView2, this.textView2.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textView3, this.textView3.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.textView4, this.textView4.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textView5, this.textView5.getResources().getString(R.string.graphik_cond_medium));
        }
        if (inStoreValue != 0L) {
            // storeHeaderBinding is the slot 13 include. All three values go to that include and to no
            // other.
            this.storeHeaderBinding.setExpanded(inStore);
        }
        if (hasPaypalValue != 0L) {
            this.storeHeaderBinding.setRefreshing(hasPaypal);
        }
        if (paymentMethodsValue != 0L) {
            this.storeHeaderBinding.setItems(paymentMethods);
        }
        // The includes run after the forwarding calls, so storeHeaderBinding binds the values just
        // set in the same pass.
        executeBindingsOn(this.storeHeaderBinding2);
        executeBindingsOn(this.storeInfoBinding3);
        executeBindingsOn(this.storeHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or any of the three includes has unbound work.
            if (this.mDirtyFlags != 0)
                return true;
        }
        if (this.storeHeaderBinding2.hasPendingBindings())
            return true;
        if (this.storeInfoBinding3.hasPendingBindings())
            return true;
        if (this.storeHeaderBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 512 (0x200) discards pending input bits, but 0x200 is in all three masks,
            // so every input is forwarded anyway.
            this.mDirtyFlags = 512L;
        }
        this.storeHeaderBinding2.invalidateAll();
        this.storeInfoBinding3.invalidateAll();
        this.storeHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // This setter and the five after it only store the value. They set no dirty bit, send no
        // notification and request no rebind, so none of them changes a view by itself.
        this.clickListener = listener;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setIsExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public void setShowAddButton(boolean showAddButton) {
        this.mShowAddButton = showAddButton;
    }

    @Override
    public void setShowPayAtRegister(boolean showPayAtRegister) {
        this.mShowPayAtRegister = showPayAtRegister;
    }

    @Override
    public void setViewState(boolean viewState) {
        this.mViewState = viewState;
    }
}
