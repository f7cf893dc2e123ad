/*
 * Binds an order-history screen. It holds bound flags, an item list and a click listener, and from
 * them derives the visibility of a primary button, a secondary button, an add-to-bag button and
 * two labels. Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears those bits under a lock, computes every value, writes only to views whose
 * bits are dirty, and finally flushes the included list binding from slot 13. invalidateAll sets
 * the single 0x1000 bit, which every step honours and which also triggers the one-time font and
 * label setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;

import java.util.List;

public class OrderHistoryBinding extends OrderSummaryBinding5 {
    /**
     * executeBindings reads these booleans as a snapshot; of them, only flagShown and loadingState
     * have setters here, and those mark dirty bits 0x2 and 0x80.
     */
    public boolean mFlagShown;
    public boolean mHideSecondaryButton;
    public boolean mItemsUnavailable;
    public boolean mLoadingState;
    public boolean mEmptyState;
    public boolean mReorderAvailable;
    public boolean mShowPrimaryButton;
    public boolean mStoreUnavailable;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the root RelativeLayout, includes the order_history_empty layout, whose binding
        // fills slot 13 and reaches the parent as the BaseListBinding2 argument.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, new String[]{"order_history_empty"}, new int[]{13}, new int[]{R.layout.order_history_empty});
        // Views located by id fill slots 14 to 28, slots 0 to 12 come from layout tags and slot 13
        // from the include, which gives the 29 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.back_arrow, 16);
        sViewsWithIds.put(R.id.bag_animation_icon, 17);
        sViewsWithIds.put(R.id.empty_bag, 18);
        sViewsWithIds.put(R.id.bagText, 19);
        sViewsWithIds.put(R.id.purchase_history_recycler, 20);
        sViewsWithIds.put(R.id.overlay, 21);
        sViewsWithIds.put(R.id.recent_order_bottom_sheet, 22);
        sViewsWithIds.put(R.id.recent_order_layout, 23);
        sViewsWithIds.put(R.id.warning_icon, 24);
        sViewsWithIds.put(R.id.close_icon_for_recent_order, 25);
        sViewsWithIds.put(R.id.list_cart_recent_items, 26);
        sViewsWithIds.put(R.id.paid_total_layout, 27);
        sViewsWithIds.put(R.id.recent_order_bottom_button_container, 28);
    }

    /**
     * The value -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * 0x1000, a bit that every apply mask in executeBindings contains.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public OrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Each setter follows the same order: store the field, OR its bit under the lock, notify
     * observers with its property id, then request a rebind. Here bit 0x20 gates the list
     * forwarding and the section-title visibility.
     */
    @Override
    public void setItems(List items) {
        mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        mLoadingState = loadingState;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setFlagShown(boolean flagShown) {
        mFlagShown = flagShown;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied once into locals, so every derived value in this pass comes from the
        // same snapshot even if a setter runs meanwhile.
        boolean flagShown = mFlagShown;
        boolean showPrimaryButton = mShowPrimaryButton;
        boolean hideSecondaryButton = mHideSecondaryButton;
        List items = mItems;
        boolean reorderAvailable = mReorderAvailable;
        boolean loadingState = mLoadingState;
        boolean storeUnavailable = mStoreUnavailable;
        boolean itemsUnavailable = mItemsUnavailable;
        View.OnClickListener clickListener = mClickListener;
        // Bits above 0x1000 record which branch each conditional expression took
        if ((dirtyFlags & 0x1658L) != 0L) {
            if ((dirtyFlags & 0x1658L) != 0L) {
                if (showPrimaryButton) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // Used as the primary button's visibility whenever showPrimaryButton is false.
        int hiddenVisibility = View.GONE;
        int secondaryButtonVisibility;
        if ((dirtyFlags & 0x1010L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (hideSecondaryButton) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1010L) != 0L) {
                if (hideSecondaryButton) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            secondaryButtonVisibility = hideSecondaryButton ? View.GONE : View.VISIBLE;
        }
        else {
            secondaryButtonVisibility = View.VISIBLE;
        }
        boolean primaryButtonShown = true;
        boolean hasItems;
        if ((dirtyFlags & 0x1022L) != 0L) {
            // A null list counts as size 0, so null and empty both give hasItems false.
            hasItems = (items != null ? items.size() : 0) > 0;
            if ((dirtyFlags & 0x1022L) != 0L) {
                if (hasItems) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            hasItems = false;
        }
        if ((dirtyFlags & 0x1640L) != 0L) {
            if ((dirtyFlags & 0x1640L) != 0L) {
                if (reorderAvailable) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        int toolbarTitleVisibility;
        if ((dirtyFlags & 0x1080L) != 0L) {
            if ((dirtyFlags & 0x1080L) != 0L) {
                if (loadingState) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            toolbarTitleVisibility = loadingState ? View.GONE : View.VISIBLE;
        }
        else {
            toolbarTitleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (hideSecondaryButton) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1010L) != 0L) {
                if (hideSecondaryButton) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        int sectionTitleVisibility;
        if ((dirtyFlags & 0x1022L) != 0L) {
            // The section title shows when there are items, or when there are none but flagShown
            // is set; for example, items null and flagShown false gives GONE.
            boolean showSectionTitle = hasItems ? true : flagShown;
            if ((dirtyFlags & 0x1022L) != 0L) {
                if (showSectionTitle) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            sectionTitleVisibility = showSectionTitle ? View.VISIBLE : View.GONE;
        }
        else {
            sectionTitleVisibility = View.VISIBLE;
        }
        // This ends true only when showPrimaryButton and hideSecondaryButton are both true and
        // reorderAvailable is false. Bit 0x100000 needs both flags, and the block below resets the
        // value whenever the secondary button is not hidden.
        boolean secondaryHiddenWithoutReorder;
        if ((dirtyFlags & 0x100000L) != 0L) {
            if ((dirtyFlags & 0x1640L) != 0L) {
                if (reorderAvailable) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            secondaryHiddenWithoutReorder = !reorderAvailable;
        }
        else {
            secondaryHiddenWithoutReorder = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (!hideSecondaryButton) {
                secondaryHiddenWithoutReorder = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (secondaryHiddenWithoutReorder) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            secondaryHiddenWithoutReorder = false;
        }
        // Works out to reorderAvailable and not itemsUnavailable: bit 0x100000000 records that
        // reorderAvailable is true, and the 0x1640 block below forces false when reordering is
        // off.
        boolean itemsAvailable;
        if ((dirtyFlags & 0x100020000L) != 0L) {
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (itemsUnavailable) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                itemsAvailable = !itemsUnavailable;
            }
            else {
                itemsAvailable = false;
            }
        }
        else {
            itemsAvailable = false;
        }
        if ((dirtyFlags & 0x1640L) != 0L) {
            if (!reorderAvailable) {
                itemsAvailable = false;
            }
            if ((dirtyFlags & 0x1640L) != 0L) {
                if (itemsAvailable) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            itemsAvailable = false;
        }
        boolean storeAvailable;
        // This is evaluated before the rewrite below, so it tests the bound mStoreUnavailable;
        // after that rewrite the local becomes false whenever bit 0x20000 is clear.
        if ((dirtyFlags & 0x10002000L) != 0L && (dirtyFlags & 0x10000000L) != 0L) {
            storeAvailable = !storeUnavailable;
        }
        else {
            storeAvailable = false;
        }
        // From here, storeUnavailable means itemsUnavailable or mStoreUnavailable only when the
        // primary button is shown and not already forced on by secondaryHiddenWithoutReorder (bit
        // 0x20000); otherwise it is false.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (itemsUnavailable) {
                storeUnavailable = true;
            }
        }
        else {
            storeUnavailable = false;
        }
        // The add-to-bag button is VISIBLE only when reorderAvailable is true and both
        // itemsUnavailable and mStoreUnavailable are false. For example, reorder true, items
        // available and store unavailable gives GONE.
        int addToBagVisibility;
        if ((dirtyFlags & 0x1640L) != 0L) {
            if (!itemsAvailable) {
                storeAvailable = false;
            }
            if ((dirtyFlags & 0x1640L) != 0L) {
                if (storeAvailable) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            addToBagVisibility = storeAvailable ? View.VISIBLE : View.GONE;
        }
        else {
            addToBagVisibility = View.VISIBLE;
        }
        // While showPrimaryButton is true, the button stays shown if secondaryHiddenWithoutReorder
        // is true, and otherwise shows only when items or the store are unavailable. Example:
        // showPrimaryButton true, hideSecondaryButton false, reorderAvailable true,
        // itemsUnavailable false and mStoreUnavailable true set 0x1000000 and 0x20000, keep
        // storeUnavailable true, and give VISIBLE.
        int shownPrimaryButtonVisibility;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (!secondaryHiddenWithoutReorder) {
                primaryButtonShown = storeUnavailable;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (primaryButtonShown) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            shownPrimaryButtonVisibility = primaryButtonShown ? View.VISIBLE : View.GONE;
        }
        else {
            shownPrimaryButtonVisibility = View.VISIBLE;
        }
        // When showPrimaryButton is false the button is GONE whatever the other flags hold.
        int primaryButtonVisibility = (dirtyFlags & 0x1658L) != 0L
                ? (showPrimaryButton ? shownPrimaryButtonVisibility : hiddenVisibility)
                : View.VISIBLE;
        // Each view is written only when a bit it depends on is dirty, so changing one property
        // leaves unrelated views untouched.
        if ((dirtyFlags & 0x1658L) != 0L) {
            this.mPrimaryButton.setVisibility(primaryButtonVisibility);
        }
        // Fonts and the add-to-bag label depend on no bound value, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x1000L) != 0L) {
            FontUtils.applyFont(this.mPrimaryButton, this.mPrimaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.mSecondaryButton, this.mSecondaryButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.mTextA, this.mTextA.getResources().getString(R.string.book));
            FontUtils.applyFont(this.mTextB, this.mTextB.getResources().getString(R.string.book));
            TextViewBindingAdapter.setText(this.mButtonB, this.mButtonB.getResources().getString(R.string.add_to_bag));
            FontUtils.applyFont(this.mButtonB, this.mButtonB.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.mLabelA, this.mLabelA.getResources().getString(R.string.book));
            FontUtils.applyFont(this.mLabelB, this.mLabelB.getResources().getString(R.string.book));
            FontUtils.applyFont(this.mLabelC, this.mLabelC.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mLabelD, this.mLabelD.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.mLabelE, this.mLabelE.getResources().getString(R.string.normal));
            FontUtils.applyFont(this.mLabelF, this.mLabelF.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            this.mSecondaryButton.setVisibility(secondaryButtonVisibility);
        }
        // The item list, click listener and flagShown are forwarded to the included binding, each
        // on its own bit or on the invalidation bit.
        if ((dirtyFlags & 0x1020L) != 0L) {
            this.mPicker.setItems(items);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.mPicker.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1002L) != 0L) {
            this.mPicker.setEmpty(flagShown);
        }
        if ((dirtyFlags & 0x1640L) != 0L) {
            this.mButtonB.setVisibility(addToBagVisibility);
        }
        if ((dirtyFlags & 0x1022L) != 0L) {
            this.mLabelC.setVisibility(sectionTitleVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            this.mLabelD.setVisibility(toolbarTitleVisibility);
        }
        // Flushes the included binding after the setters above have reached it, so its pending
        // changes apply in this same pass.
        executeBindingsOn(mPicker);
    }

    /**
     * A binding counts as pending if its own bits are set or if the included binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing them, leaving only 0x1000; the included
        // binding is invalidated too, so both rebind fully.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        mPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        mEmptyState = emptyState;
    }

    public OrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[16]
                , (LottieAnimationView) bindings[17]
                , (TextView) bindings[19]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (ImageView) bindings[25]
                , (ImageView) bindings[18]
                , (BaseListBinding2) bindings[13]
                , (MaxHeightRestrictedRecyclerView) bindings[26]
                , (View) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[27]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[20]
                , (Button) bindings[10]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[28]
                , (RelativeLayout) bindings[22]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[23]
                , (MaterialTextView) bindings[3]
                , (Toolbar) bindings[15]
                , (AppBarLayout) bindings[14]
                , (TextView) bindings[2]
                , (ImageView) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
        );
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mPicker);
        this.rootLayout = (RelativeLayout) bindings[1];
        // Clearing tags removes the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.mTextA.setTag(null);
        this.mTextB.setTag(null);
        this.mCoordinator.setTag(null);
        this.mButtonB.setTag(null);
        this.mLabelA.setTag(null);
        this.mLabelB.setTag(null);
        this.mLabelC.setTag(null);
        this.mLabelD.setTag(null);
        this.mLabelE.setTag(null);
        this.mLabelF.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so all views get their fonts, label text and visibilities on
        // the next scheduled rebind.
        invalidateAll();
    }

}
