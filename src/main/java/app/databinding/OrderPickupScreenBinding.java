/*
 * Maps the inflated summary layout into a 61-slot array, hands slots 1 to 60 to the
 * FreshCartSummaryBinding base constructor, clears the binding tags on the tagged views and links
 * the include at slot 13 as a contained binding. Binding state is one dirty flag: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it and then runs the included binding,
 * and hasPendingBindings stays true while either this flag or the include has pending work. The
 * setters only copy values into base-class fields and never set the flag or request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout order_pickup_screen: the views that FreshCartSummaryBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class OrderPickupScreenBinding extends FreshCartSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The table size 61 matches the slot count given to mapBindings; the entry says the view
        // in slot 0 holds one include, which lands in slot 13 and is inflated from the named
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, new String[] {"delivery_cancel_status"}, new int[] {13}, new int[] {com.gallavex.mobile.emea.tuki.R.layout.delivery_cancel_status});
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an android:id but no binding tag are placed by id: for example the view
        // with id total_text goes to slot 60, the last of the 61 slots and the final argument of
        // the super call below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkout_text, 55);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.icon_view, 56);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promo_icon, 57);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.promo_text, 58);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subtitle_text, 59);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.total_text, 60);
    }
    /**
     * Root of the layout, taken from slot 0; unlike slots 1 to 60 it is not passed to the base
     * class.
     */
    @NonNull
    public final android.view.View mboundView0;

    public OrderPickupScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns 61 entries: tagged views by
        // their binding tag, the include in slot 13, and slots 55 to 60 by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    public OrderPickupScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable field is watched; each cast must match
        // the type the layout gives the view in that slot or construction throws
        // ClassCastException, and the arguments run in slot order 1 to 60 to line up with the base
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (app.databinding.HeaderBinding) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            );
        // Clearing each tag after mapping removes the binding-tag strings, so code that later
        // calls getTag on these views sees null; slots 55 to 60 are skipped because they were
        // found by id, not by tag.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryContainer.setTag(null);
        this.totalLabel.setTag(null);
        this.summaryCard.setTag(null);
        this.separator.setTag(null);
        this.subtotalText.setTag(null);
        this.taxText.setTag(null);
        this.deliveryText.setTag(null);
        this.discountText.setTag(null);
        this.savingsText.setTag(null);
        this.grandTotalText.setTag(null);
        this.discountRow.setTag(null);
        this.itemCountText.setTag(null);
        // Slot 13 holds a binding, not a tagged view, so instead of a tag reset it is linked as a
        // child, which routes the child's rebind requests through this binding.
        setContainedBinding(this.priceSection);
        this.deliveryRow.setTag(null);
        this.deliveryFeeText.setTag(null);
        this.taxRow.setTag(null);
        this.taxAmountText.setTag(null);
        this.checkoutButton.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.couponCard.setTag(null);
        this.couponRow.setTag(null);
        this.couponText.setTag(null);
        this.applyButton.setTag(null);
        this.couponCodeText.setTag(null);
        this.couponHintText.setTag(null);
        this.loyaltyRow.setTag(null);
        this.loyaltyText.setTag(null);
        this.tipRow.setTag(null);
        this.serviceRow.setTag(null);
        this.editButton.setTag(null);
        this.removeButton.setTag(null);
        this.emptyText.setTag(null);
        this.loadingLayout.setTag(null);
        this.warningIcon.setTag(null);
        this.warningText.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.infoCard.setTag(null);
        this.infoRow.setTag(null);
        this.actionBar.setTag(null);
        this.listRow.setTag(null);
        this.scrollContainer.setTag(null);
        this.estimateText.setTag(null);
        this.minimumText.setTag(null);
        this.maximumText.setTag(null);
        this.rangeText.setTag(null);
        this.noteText.setTag(null);
        this.noteRow.setTag(null);
        this.vatText.setTag(null);
        this.logoIcon.setTag(null);
        this.bannerRow.setTag(null);
        this.bannerText.setTag(null);
        // Stores this binding as a tag on the root so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings, which also brings the
        // included binding up to date.
        invalidateAll();
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x1 at once;
     * only zero versus non-zero is ever tested.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, in invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the rebind rather than running
        // executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding clean the answer falls to the included binding, so pending work there
        // still reports the whole screen as pending.
        return priceSection.hasPendingBindings();
    }

    @Override
    public void setCartSummary(com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse cartSummary) {
        this.cartSummary = cartSummary;
    }

    @Override
    public void setFreshCartFlag(Boolean freshCartFlag) {
        this.freshCartFlag = freshCartFlag;
    }

    @Override
    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    @Override
    public void setDeliveryFlag(Boolean deliveryFlag) {
        this.deliveryFlag = deliveryFlag;
    }

    @Override
    public void setPickupFlag(Boolean pickupFlag) {
        this.pickupFlag = pickupFlag;
    }

    @Override
    public void setCouponApplied(Boolean couponApplied) {
        this.couponApplied = couponApplied;
    }

    @Override
    public void setLoyaltyFlag(Boolean loyaltyFlag) {
        this.loyaltyFlag = loyaltyFlag;
    }

    @Override
    public void setCheckoutEnabled(Boolean checkoutEnabled) {
        this.checkoutEnabled = checkoutEnabled;
    }

    @Override
    public void setPromoVisible(Boolean promoVisible) {
        this.promoVisible = promoVisible;
    }

    @Override
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    @Override
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag before running the child means an invalidateAll that arrives during
        // the child's pass leaves the flag set for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings inside this pass, keeping parent and child
        // in step.
        executeBindingsOn(priceSection);
    }

    @Override
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
