/*
 * Binds the layout-hdpi form of last_order_confirmation_dialog: the root stays in mboundView0
 * while 31 child views go to ModifierListBindingBase, slots 1 to 18 filled from binding tags and
 * 19 to 31 from the resource-id table. Every setter assigns an inherited field and returns, with
 * no dirty bit and no requestRebind, and executeBindings only resets mDirtyFlags, so values set
 * here do not reach a view. After construction the binding is pending once; that single pass
 * clears the flag and does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout-hdpi/last_order_confirmation_dialog: the views that ModifierListBindingBase declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class LastOrderConfirmationDialogHdpiBinding extends ModifierListBindingBase {

    /**
     * The layout includes no bound sub-layout, so the include table is null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place views that carry only a resource id; the number paired with each id
     * is the slot it fills in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries begin at 19 since the root holds slot 0 and the tag-found views hold 1 to
        // 18.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.action_button, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.add_button, 20);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.done_button, 21);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_layout, 22);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.left_layout, 23);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.right_layout, 24);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.summary_layout, 25);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.count_text, 26);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.error_text, 27);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.footer_text, 28);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.note_text, 29);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.price_text, 30);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.subtitle_text, 31);
    }
    @NonNull
    public final android.view.View mboundView0;

    public LastOrderConfirmationDialogHdpiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 32 covers slots 0 through 31: the root, eighteen tagged views and thirteen
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public LastOrderConfirmationDialogHdpiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; a view whose type differs from its cast makes construction
        // fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the root, kept here and not passed to the base.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tag is removed only from views that were found by it; views placed through
        // the id table had none to clear.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.iconView.setTag(null);
        this.optionList.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.linearLayout.setTag(null);
        this.button3.setTag(null);
        this.textView4.setTag(null);
        this.linearLayout2.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView5.setTag(null);
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind, which will only reset that bit.
        invalidateAll();
    }

    /**
     * The -1 start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending only between an invalidateAll and the next executeBindings, because no
     * setter sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabledState(boolean enabledState) {
        // Plain assignment: no dirty bit, no rebind, and executeBindings never reads it.
        this.enabledState = enabledState;
    }

    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void setFlag2(boolean flag2) {
        this.flag2 = flag2;
    }

    @Override
    public void setText(String text) {
        // Any string, null included, is stored unchanged and not shown by this binding.
        this.text = text;
    }

    @Override
    public void setFlag3(boolean flag3) {
        this.flag3 = flag3;
    }

    @Override
    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * The pass resets the flag and binds nothing, as no expression of this layout reads a
     * variable.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setHasItems(boolean hasItems) {
        this.hasItems = hasItems;
    }

    @Override
    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    @Override
    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public void setNoItemsRemoved(boolean noItemsRemoved) {
        this.noItemsRemoved = noItemsRemoved;
    }

    @Override
    public void setReadyTime(String readyTime) {
        // Kept as given, null included; no text view is updated from it.
        this.readyTime = readyTime;
    }

    @Override
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    @Override
    public void setMissingNoticeShown(boolean missingNoticeShown) {
        this.missingNoticeShown = missingNoticeShown;
    }

    @Override
    public void setUnavailableNoticeShown(boolean unavailableNoticeShown) {
        this.unavailableNoticeShown = unavailableNoticeShown;
    }

    @Override
    public void setAllItemsAvailable(boolean allItemsAvailable) {
        // Assigning the same value twice has no further effect, since nothing watches this field.
        this.allItemsAvailable = allItemsAvailable;
    }

    @Override
    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    @Override
    public void setEmptyCart(boolean emptyCart) {
        this.emptyCart = emptyCart;
    }

    @Override
    public void setRapidReorder(boolean rapidReorder) {
        this.rapidReorder = rapidReorder;
    }

    @Override
    public void setStoreDetails(boolean storeDetails) {
        // Like every setter here, it updates the inherited field and leaves the views as they are.
        this.storeDetails = storeDetails;
    }
}
