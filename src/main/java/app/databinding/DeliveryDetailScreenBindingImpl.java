/*
 * Binds a delivery confirmation screen. The constructor maps 31 view slots from the inflated
 * layout and links four included sub-bindings. Setters and invalidateAll set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, updates only the views
 * whose mask matches, then runs the included bindings. The store's online, open and
 * remote-ordering state decides whether buttonF is enabled and how opaque it is, while fonts are
 * applied on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.LocationFeatures;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class DeliveryDetailScreenBindingImpl extends StoreSelectionBinding {
    /**
     * Selected and storeId are only stored by their setters; neither sets a dirty bit, and
     * executeBindings never reads them.
     */
    public boolean Selected;
    /**
     * Read by executeBindings: address goes to textViewV, hours to textViewU and name to
     * textViewS.
     */
    public String addressValue;
    public String hoursValue;
    public String nameValue;
    public ROStore store;
    public String storeId;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0, the root, includes delivery_detail_screen into slot 12, and slot 1 includes the
        // toolbar, pickup/delivery and map layouts into slots 13 to 15; 31 is the total slot count
        // also passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        includedLayouts.setIncludes(0, new String[] {"delivery_detail_screen"}, new int[] {12}, new int[] {R.layout.delivery_detail_screen});
        includedLayouts.setIncludes(1, new String[] {"toolbar_layout", "storefinder_pickup_delivery", "storefinder_mapview"}, new int[] {13, 14, 15}, new int[] {R.layout.toolbar_layout, R.layout.storefinder_pickup_delivery, R.layout.storefinder_mapview});
        // Views that have an id but no binding expression are mapped to slots 16 to 30 so the
        // constructor can pick them out of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_divider, 16);
        viewsWithIds.put(R.id.store_results_bottom_sheet, 17);
        viewsWithIds.put(R.id.expand_store_list, 18);
        viewsWithIds.put(R.id.underline_tab_nearby, 19);
        viewsWithIds.put(R.id.underline_tab_recent, 20);
        viewsWithIds.put(R.id.divider, 21);
        viewsWithIds.put(R.id.bottom_stores_recycler_view, 22);
        viewsWithIds.put(R.id.order_type_layout, 23);
        viewsWithIds.put(R.id.delivery_confirm_bottom_sheet, 24);
        viewsWithIds.put(R.id.order_type_bottom_sheet, 25);
        viewsWithIds.put(R.id.rl_confirm_title, 26);
        viewsWithIds.put(R.id.iv_close, 27);
        viewsWithIds.put(R.id.separator_1, 28);
        viewsWithIds.put(R.id.rl_confirm_address, 29);
        viewsWithIds.put(R.id.separator_2, 30);
    }

    public final CoordinatorLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public DeliveryDetailScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Delegates to the array constructor after mapBindings walks the root view and fills 31
        // slots using the include and id tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewsWithIds));
    }

    public DeliveryDetailScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot given in includedLayouts, viewsWithIds or the
        // layout; a mismatch gives a ClassCastException or the wrong view in a base field.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[22]
                , (Button) bindings[11]
                , (RelativeLayout) bindings[24]
                , (CheckoutFormBinding) bindings[12]
                , (View) bindings[21]
                , (ImageView) bindings[18]
                , (ImageView) bindings[27]
                , (StoreFinderBindingBase) bindings[15]
                , (RelativeLayout) bindings[25]
                , (Button) bindings[4]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[26]
                , (View) bindings[28]
                , (View) bindings[30]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[17]
                , (CheckoutFooterBinding) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ToolbarBinding2) bindings[13]
                , (View) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (View) bindings[19]
                , (View) bindings[20]
        );
        // Clearing a tag removes the binding marker left on a bound view; setContainedBinding
        // attaches an included binding to this one so it is invalidated and executed along with
        // it.
        this.buttonx.setTag(null);
        setContainedBinding(this.checkoutFormBindingz);
        setContainedBinding(this.storeFinderBindingBaseD);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonF.setTag(null);
        this.relativeLayoutL.setTag(null);
        setContainedBinding(this.checkoutFooterBindingN);
        this.textViewO.setTag(null);
        this.textViewP.setTag(null);
        setContainedBinding(this.toolbarBinding2Q);
        this.textViewS.setTag(null);
        this.textViewT.setTag(null);
        this.textViewU.setTag(null);
        this.textViewV.setTag(null);
        this.textViewW.setTag(null);
        this.textViewX.setTag(null);
        // invalidateAll runs last, after every field is set, because it calls into the included
        // bindings; it leaves dirtyFlags at 0x1000 so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit: every mask tested in executeBindings contains
                // it, so fonts, text and button state are all rebound.
                dirtyFlags = 0x1000L;
        }
        // The included bindings are invalidated too, so their own first pass runs together with
        // this one.
        checkoutFormBindingz.invalidateAll();
        toolbarBinding2Q.invalidateAll();
        checkoutFooterBindingN.invalidateAll();
        storeFinderBindingBaseD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each included binding, returning true at the
        // first one with pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (checkoutFormBindingz.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding2Q.hasPendingBindings()) {
            return true;
        }
        if (checkoutFooterBindingN.hasPendingBindings()) {
            return true;
        }
        if (storeFinderBindingBaseD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }
    @Override
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    @Override
    public void setStore(ROStore store) {
        this.store = store;
        synchronized(this) {
            // Bit 0x100 marks a store change; together with 0x1000 it forms the 0x1100 mask that
            // recomputes the button state.
            dirtyFlags |= 0x100L;
        }
        // Listeners are notified before the rebind is scheduled; the views themselves change
        // later, in executeBindings.
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String addressValue = this.addressValue;
        String nameValue = this.nameValue;
        ROStore store = this.store;
        String hoursValue = this.hoursValue;
        // the cancel button is only enabled for an online, open store with remote ordering
        boolean canOrder = false;
        boolean isOnline = false;
        boolean isOpen = false;
        boolean isROEnabled = false;
        float cancelButtonAlpha = 0.0f;

        // Bits 0x4000 and 0x2000 record in the local copy whether the store is online; only 0x4000
        // leads to reading isOpen, so a null or offline store skips that call.
        if ((dirtyFlags & 0x1100L) != 0) {
                    if (store != null) {
                        isOnline = store.isOnline();
                    }
            if((dirtyFlags & 0x1100L) != 0) {
                if(isOnline) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        if (((dirtyFlags & 0x4000L) != 0)) {
                    if (store != null) {
                        isOpen = store.isOpen();
                    }
        }
        if((dirtyFlags & 0x1100L) != 0) {
                if(!isOnline) {
                        isOpen = false;
                }
            if((dirtyFlags & 0x1100L) != 0) {
                // An offline store forces isOpen to false; 0x10000 then marks that the location
                // features must be read.
                dirtyFlags |= (isOpen) ? 0x10000L : 0x8000L;
            }
        }
        else {
                isOpen = false;
        }

        // A null store or null location features leaves isROEnabled false.
        if ((dirtyFlags & 0x10000L) != 0) {
                    LocationFeatures storeLocationFeatures = null;
                    if (store != null) {
                        storeLocationFeatures = store.getLocationFeatures();
                    }
                    if (storeLocationFeatures != null) {
                        isROEnabled = storeLocationFeatures.isROEnabled();
                    }
        }
        // Example: an online, open store with remote ordering enabled gives canOrder true and
        // alpha 1.0; a null, offline or closed store, or one with remote ordering off, gives
        // canOrder false and alpha 0.4.
        if((dirtyFlags & 0x1100L) != 0) {
                if(isOpen) {
                        canOrder = isROEnabled;
                }
            if((dirtyFlags & 0x1100L) != 0) {
                dirtyFlags |= (canOrder) ? 0x40000L : 0x20000L;
            }
                    cancelButtonAlpha = (canOrder) ? 1.0f : 0.4f;
        }

        // Fonts are applied only when 0x1000 is present, that is after invalidateAll, not on a
        // store change alone.
        if ((dirtyFlags & 0x1000L) != 0) {
            FontUtils.applyFont(this.buttonx, this.buttonx.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.buttonF, this.buttonF.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textViewO, this.textViewO.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textViewP, this.textViewP.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textViewS, this.textViewS.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewT, this.textViewT.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textViewU, this.textViewU.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textViewV, this.textViewV.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewW, this.textViewW.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textViewX, this.textViewX.getResources().getString(R.string.graphik_regular));
        }
        // Runs on a store change or a full refresh; setAlpha is applied only on SDK 11 or above,
        // while setEnabled runs on any level.
        if ((dirtyFlags & 0x1100L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {

                this.buttonF.setAlpha(cancelButtonAlpha);
            }
            this.buttonF.setEnabled(canOrder);
        }
        // Each text view is refreshed on a full refresh or when its own bit is set (0x20 name,
        // 0x200 hours, 0x10 address); setText gets the current field value, which may be null.
        if ((dirtyFlags & 0x1020L) != 0) {
            TextViewBindingAdapter.setText(this.textViewS, nameValue);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            TextViewBindingAdapter.setText(this.textViewU, hoursValue);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.textViewV, addressValue);
        }
        // Included bindings execute after this binding's own views are updated.
        executeBindingsOn(this.checkoutFormBindingz);
        executeBindingsOn(this.toolbarBinding2Q);
        executeBindingsOn(this.checkoutFooterBindingN);
        executeBindingsOn(this.storeFinderBindingBaseD);
    }
}
