/*
 * Binds a cart or order summary screen from several inputs. Setters store each value, OR their own
 * dirty bit under the lock and request a rebind; executeBindings snapshots and clears the bits,
 * derives display values and writes only the views whose inputs changed. The receipt short number
 * is formatted into a label, and store name and order id fill text views. The enabled flag toggles
 * four views and, together with the item count, picks a progress background for the icon, while
 * the expanded flag hides the empty layout. Some branches set extra high bits on the local flag
 * copy so later blocks know which case was chosen, and bit 0x400, the full rebind, is part of
 * every mask and also applies fonts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import app.util.FontUtils;

public class FreshCartOrderBinding extends FreshCartSummaryBinding2 {
    /**
     * These inputs are declared here rather than in the base class; executeBindings reads them
     * under bits 0x8, 0x100 and 0x200.
     */
    public String address;
    public String cartStatus;
    public String pickupTime;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_close, 18);
        sViewsWithIds.put(R.id.order_info_layout, 19);
        sViewsWithIds.put(R.id.order_received_card, 20);
        sViewsWithIds.put(R.id.progress_loyalty_token_layout, 21);
        sViewsWithIds.put(R.id.pickup_address, 22);
        sViewsWithIds.put(R.id.store_info_layout, 23);
        sViewsWithIds.put(R.id.left_spac, 24);
        sViewsWithIds.put(R.id.btn_layout, 25);
    }

    public final View mboundView16;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView7;

    public FreshCartOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 26-slot array holds tagged views at 0 to 17 and id-mapped views at 18 to 25, as
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public FreshCartOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[25]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[24]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[15]
                , (Button) bindings[17]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[5]
                , (CardView) bindings[22]
                , (RelativeLayout) bindings[21]
                , (ImageView) bindings[8]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (RelativeLayout) bindings[23]
                , (TextView) bindings[14]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        // Views 3, 4, 7 and 16 have no base-class field, so this binding keeps its own references
        // in order to update them.
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.checkoutText.setTag(null);
        this.checkoutButton.setTag(null);
        this.subtotalText.setTag(null);
        this.iconView.setTag(null);
        this.taxText.setTag(null);
        this.itemsLayout.setTag(null);
        this.deliveryText.setTag(null);
        this.discountText.setTag(null);
        this.promoText.setTag(null);
        this.totalText.setTag(null);
        this.emptyLayout.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone satisfies every mask in executeBindings (for example, 0x400 & 0x4a0
                // is non-zero), so all views are rewritten.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSummary(OrderFreshCartSummaryResponse Summary) {
        this.summary = Summary;
        // Bit 0x2 drives the receipt label block through mask 0x402.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        // Bit 0x20 is in both 0x420, which toggles the four views, and 0x4a0, which recomputes the
        // icon background.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(401);
        super.requestRebind();
    }

    @Override
    public void setStoreName(String StoreName) {
        // Bit 0x1 reaches only mask 0x401, which rewrites mboundView4.
        this.storeName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setOrderId(String OrderId) {
        // orderId uses bit 0x40 and is written to mboundView7 through mask 0x440.
        this.orderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(481);
        super.requestRebind();
    }

    @Override
    public void setItemCount(int ItemCount) {
        this.itemCount = ItemCount;
        synchronized(this) {
            // Bit 0x80 only reaches mask 0x4a0, so a new count changes the icon background but
            // leaves the 0x420 visibility block untouched.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(583);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so bits ORed by a setter during this run
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storeName = this.storeName;
        OrderFreshCartSummaryResponse summary = this.summary;
        String total = this.total;
        String pickupTime = this.pickupTime;
        boolean expanded = this.expanded;
        Boolean enabled = this.enabled;
        String orderId = this.orderId;
        int itemCountValue = this.itemCount;
        String address = this.address;
        String cartStatus = this.cartStatus;

        String estimatedTimeLabel;
        // When summary is null, the label is still formatted, with null as its argument. When
        // neither 0x2 nor 0x400 is set, the label stays null and is not written.
        if ((dirtyFlags & 0x402L) != 0) {
            // read summary != null ? summary.receiptShortNumber : null
            String summaryReceiptShortNumber = ((summary) != (null)) ? (summary.getReceiptShortNumber()) : (null);
            estimatedTimeLabel = this.subtotalText.getResources().getString(R.string.dashboard_pickup_est_time_label, summaryReceiptShortNumber);
        } else {
            estimatedTimeLabel = null;
        }
        int expandedGoneVisible;
        if ((dirtyFlags & 0x410L) != 0) {
            if ((dirtyFlags & 0x410L) != 0) {
                dirtyFlags |= expanded ? 0x10000L : 0x8000L;
            }
            // For example, expanded true gives GONE, so the empty layout is hidden; the VISIBLE
            // default below is never written, because block 0x410 is then skipped.
            expandedGoneVisible = expanded ? View.GONE : View.VISIBLE;
        } else {
            expandedGoneVisible = View.VISIBLE;
        }
        boolean notEnabled;
        int notEnabledVisibleGone;
        if ((dirtyFlags & 0x4a0L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled counts as not
            // enabled.
            notEnabled = !ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x420L) != 0) {
                dirtyFlags |= notEnabled ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                // 0x40000 marks the not-enabled case, and the item-count blocks below run only
                // when it is set.
                if (notEnabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0) {
                // For example, enabled TRUE makes notEnabled false, which gives GONE for
                // subtitleText, mboundView16, mboundView3 and checkoutText.
                notEnabledVisibleGone = notEnabled ? View.VISIBLE : View.GONE;
            } else {
                notEnabledVisibleGone = View.VISIBLE;
            }
        } else {
            // These defaults are used only when no 0x4a0 bit is set, and in that case the
            // visibility and background writes are skipped too.
            notEnabledVisibleGone = View.VISIBLE;
            notEnabled = false;
        }
        boolean itemCount1;
        if ((dirtyFlags & 0x40000L) != 0) {
            // read itemCount == 1
            itemCount1 = (itemCountValue) == (1);
            if ((dirtyFlags & 0x40000L) != 0) {
                // 0x4000 is not tested later, while 0x2000 sends any count other than one on to
                // the step-two or step-three choice.
                if (itemCount1) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            itemCount1 = false;
        }
        Drawable progressDrawable;
        if ((dirtyFlags & 0x2000L) != 0) {
            // read itemCount == 2
            boolean itemCountValue2 = (itemCountValue) == (2);
            // For example, a count of 2 picks progress_step2, while counts of 0, 3 or more all
            // pick progressbar_step3.
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= itemCountValue2 ? 0x100000L : 0x80000L;
            }
            // read itemCount == 2 ? @drawable/progress_step2 : @drawable/progressbar_step3
            progressDrawable = AppCompatResources.getDrawable(this.iconView.getContext(),
                    itemCountValue2 ? R.drawable.progress_step2 : R.drawable.progressbar_step3);
        } else {
            progressDrawable = null;
        }
        // For a count of one this overrides the step drawable with step one. When 0x40000 is
        // unset, meaning enabled or no 0x4a0 change, the drawable is dropped.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (itemCount1) {
                progressDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.progress_step1);
            }
        } else {
            progressDrawable = null;
        }
        // Worked case: enabled FALSE with a count of 1 gives notEnabled true, bit 0x40000,
        // itemCount1 true and progress_step1 as the icon background; enabled TRUE gives
        // progressbar_bg whatever the count.
        long progressFlags = dirtyFlags & 0x4a0L;
        // enabled shows the plain progress background, otherwise the step for the item count
        Drawable backgroundDrawable = progressFlags != 0
                ? !notEnabled ? AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.progressbar_bg) : progressDrawable
                : null;
        // Fonts are set only on a full rebind, because no bound value affects them.
        if ((dirtyFlags & 0x400L) != 0) {
            FontUtils.applyFont(this.headerText, this.headerText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.checkoutText, this.checkoutText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.checkoutButton, this.checkoutButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.subtotalText, this.subtotalText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.taxText, this.taxText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.deliveryText, this.deliveryText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.discountText, this.discountText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.promoText, this.promoText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.summaryText, this.summaryText.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.subtitleText.setVisibility(notEnabledVisibleGone);
            this.mboundView16.setVisibility(notEnabledVisibleGone);
            this.mboundView3.setVisibility(notEnabledVisibleGone);
            this.checkoutText.setVisibility(notEnabledVisibleGone);
        }
        // Each remaining write pairs its input bit with 0x400 (for example, 0x401 for storeName),
        // so an unchanged input is not rewritten unless everything is dirty.
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, storeName);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, orderId);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.subtotalText, estimatedTimeLabel);
        }
        // This reuses progressFlags rather than a fresh mask, so the background is written exactly
        // when it was computed.
        if (progressFlags != 0) {
            ViewBindingAdapter.setBackground(this.iconView, backgroundDrawable);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryText, pickupTime);
        }
        // 0x100 and 0x200 cover address and cartStatus, which are fields of this class.
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, address);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.promoText, cartStatus);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, total);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.emptyLayout.setVisibility(expandedGoneVisible);
        }
    }
    // dirty flags: 0x1 storeName, 0x2 summary, 0x4 total, 0x8 pickupTime, 0x10 expanded,
    // 0x20 enabled, 0x40 orderId, 0x80 itemCount, 0x100 address, 0x200 cartStatus, 0x400 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
