/*
 * Binds a layout that shows a payment icon, points or redeemed-amount text, two cards and an
 * included image layout, driven by six values set through its setters. Each setter writes its
 * field, ORs one bit into dirtyFlags under the lock (0x4 checked, 0x10 selected count, 0x20
 * payment method, 0x40 selected index, 0x100 visible state, 0x400 editable), notifies observers
 * and requests a rebind; invalidateAll sets 0x800 to mean everything. executeBindings takes and
 * clears that mask, adds derived bits recording which way each boolean branched, computes
 * visibilities and strings, and applies only the parts whose masks hit. It then runs the two
 * included bindings, and block order inside it matters because later blocks test bits set by
 * earlier ones.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;

import app.payment.PaymentHelper;
import app.util.CartUtils;
import app.util.FontUtils;

public class ScanPaymentBinding extends RecentOrderBindingBase  {
    /**
     * Set by setVisible under bit 0x4; controls only the included image layout's root visibility.
     */
    public boolean isCheckedState;
    /**
     * Set by setEditable under bit 0x400; chooses between the redeemed and points-available
     * strings and between the two card visibilities.
     */
    public boolean isEditable2;
    /**
     * Set by setVisibleState under bit 0x100; when true, both cards are made INVISIBLE.
     */
    public boolean isVisibleState2;
    public int maxCount;
    /**
     * Set by setSelectedCount under bit 0x10; formatted into the points-available text.
     */
    public int selectedCount;
    
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // View slot 12 hosts the included layout bound into slot 16, and slot 13 hosts the one
        // bound into slot 17; the constructor casts these to imageBinding and
        // scrollableDetailBinding.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        INCLUDES.setIncludes(12, 
            new String[] {"add_to_google_wallet_button"},
            new int[] {16},
            new int[] { com.gallavex.mobile.emea.tuki.R.layout.add_to_google_wallet_button});
        INCLUDES.setIncludes(13, 
            new String[] {"reedem_reward_points"},
            new int[] {17},
            new int[] { com.gallavex.mobile.emea.tuki.R.layout.reedem_reward_points});
        // Views found by id fill slots 18 to 58, after the two include slots 16 and 17.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scan_main, 18);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.heading_layout, 19);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scan_close, 20);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.divider_view, 21);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.nested_scrollview_container, 22);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scroll_layout, 23);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scrollview_container, 24);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_textview, 25);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.make_default_text, 26);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scan_image, 27);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.qrCode, 28);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_textview1, 29);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.rewards_worth_text, 30);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.Redeem, 31);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.Remove, 32);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.dollar_image, 33);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.divider, 34);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.available_rewards_layout, 35);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.gift_image, 36);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.shimmerPageLayout, 37);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.shimmerFrameLayoutScan, 38);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.shimmerFrameLayoutScan1, 39);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.available_rewards_recycler, 40);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.frameLayout_view, 41);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.divider1, 42);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.link_payment, 43);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_payment, 44);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_payment_image, 45);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.toggle_button, 46);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_paying, 47);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.ending_date, 48);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.change_cta, 49);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.layout_participating_stores, 50);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.accessibility_target, 51);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.empty_offers_view, 52);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.error_view, 53);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.paying_with_text, 54);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.paying_with_title, 55);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.redeemed_text, 56);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.reset_button, 57);
        VIEWS_WITH_IDS.put(com.gallavex.mobile.emea.tuki.R.id.scan_layout, 58);
    }
    // views
    public final LinearLayout walletLayout;
    public final LinearLayout paymentLayout;
    public final HeaderTextBinding paymentIncluded;
    public final LinearLayout rewardsLayout;
    public final HeaderTextBinding rewardsIncluded;
    public final TextView titleText;

    // one bit per bound variable plus bits for derived values
    public long dirtyFlags = -1L;
    public ScanPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 59 slots, indexed 0 to 58 as laid out by the two tables above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 59, INCLUDES, VIEWS_WITH_IDS));
    }
    public ScanPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared; views go in the base constructor's parameter order, so
        // the slot numbers jump around and must keep matching that order when edited.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (ImageBinding) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (ScrollableDetailBinding) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.gallavex.mobile.subwayapp03.utils.CustomScrollView) bindings[24]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[38]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ToggleButton) bindings[46]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[58]
            );
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.imageBinding);
        this.appCompatTextView.setTag(null);
        this.walletLayout = (LinearLayout) bindings[12];
        this.walletLayout.setTag(null);
        this.paymentLayout = (LinearLayout) bindings[6];
        this.paymentLayout.setTag(null);
        // If slot 14 was not mapped, the field is null, so callers must check before use; slot 15
        // below works the same way.
        this.paymentIncluded = bindings[14] != null ? HeaderTextBinding.bind((View) bindings[14]) : null;
        this.rewardsLayout = (LinearLayout) bindings[7];
        this.rewardsLayout.setTag(null);
        this.rewardsIncluded = bindings[15] != null ? HeaderTextBinding.bind((View) bindings[15]) : null;
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.textView4.setTag(null);
        this.imageView3.setTag(null);
        this.textView5.setTag(null);
        this.cardView2.setTag(null);
        this.linearLayout4.setTag(null);
        this.cardView3.setTag(null);
        setContainedBinding(this.scrollableDetailBinding);
        this.relativeLayout5.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with mask 0x800.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts too, since this binding's pass is what
        // runs them.
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        if (scrollableDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone stands for every bound value; each block keyed to a bound value tests a
            // mask that includes it.
            dirtyFlags = 0x800L;
        }
        // Included bindings keep their own masks, so they are reset here as well.
        imageBinding.invalidateAll();
        scrollableDetailBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the mask under the lock; setters that run meanwhile OR their bits
            // into the cleared field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // Values are read after the lock is released. Setters assign the field before taking
            // the lock, so a value written during this pass is picked up now or by the pass its
            // dirty bit requests.
            boolean booleanState = this.isCheckedState;
            int buttonSelectedCount = this.selectedCount;
            PaymentMethod paymentMethod = this.paymentMethod;
            int buttonSelectedIndex = this.selectedIndex;
            boolean booleanState2 = this.isVisibleState2;
            boolean booleanEditable2 = this.isEditable2;
            // These defaults stay for any block whose mask is not set, and in that case the
            // matching apply step below is skipped too.
            int rewardsVisibility = 0;
            PaymentType paymentType = null;
            boolean booleanVisibleState2 = false;
            int descRedeemedVisibility = 0;
            int paymentVisibility = 0;
            int upperCardVisibility = 0;
            int lowerCardVisibility = 0;
            java.lang.String stringPointsAvailable = null;
            java.lang.String stringRedeemed = null;
            java.lang.String stringAmtRedeemed = null;
            java.lang.String availablePoints = null;
        // 0x804 means the checked state changed or a full pass is running.
        if ((dirtyFlags & 0x804L) != 0) {

                    if ((dirtyFlags & 0x804L) != 0) {
                    if(booleanState) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                        // Checked shows the included image layout; unchecked removes it from
                        // layout with GONE.
                        rewardsVisibility = ((booleanState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x820L) != 0) {

                    // Recomputed only when the payment method changes (0x20) or on a full pass; a
                    // null method is passed to PaymentHelper as is.
                    paymentType = PaymentHelper.getPaymentType(paymentMethod);
        }
        // 0xd00 covers visible state (0x100), editable (0x400) or a full pass, because both card
        // visibilities depend on those two booleans.
        if ((dirtyFlags & 0xd00L) != 0) {

                    booleanVisibleState2 = booleanState2;
                    if ((dirtyFlags & 0xd00L) != 0) {
                // Records the branch as derived bits: true sets 0x20000 and 0x800000, false sets
                // 0x10000 and 0x400000. The false bits gate the editable-dependent visibilities
                // computed next.
                if(booleanVisibleState2) {
                        dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0xc50 covers selected count (0x10), selected index (0x40), editable or a full pass. Each
        // test below turns booleanEditable2 into a false/true bit pair; for example,
        // 0x40000/0x80000 chooses which points string to build.
        if ((dirtyFlags & 0xc50L) != 0) {

                if ((dirtyFlags & 0xc40L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Reachable only through 0x400000, which the visible-state block sets when that
                // state is false, so this block must stay after it.
                if ((dirtyFlags & 0x400000L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc50L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }
        // Runs whenever visible state was false (0x10000 or 0x400000 set above), apart from the
        // 0xc50 test. A pass that changed only visible state (mask 0x100) skips 0xc50 but still
        // gets its editable bits and visibility values here.
        if ((dirtyFlags & 0x410000L) != 0) {

                if ((dirtyFlags & 0xc40L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc50L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if(booleanEditable2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                        // With visible state false, editable hides the upper card with INVISIBLE,
                        // which keeps its space, and not editable shows it.
                        descRedeemedVisibility = ((booleanEditable2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                        // The lower card mirrors that: shown when editable, INVISIBLE otherwise.
                        paymentVisibility = ((booleanEditable2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // Worked case: visible state false and editable true give upper INVISIBLE and
                // lower VISIBLE; visible state true makes both INVISIBLE whatever editable is.
                upperCardVisibility = ((booleanVisibleState2) ? (android.view.View.INVISIBLE) : (descRedeemedVisibility));
                lowerCardVisibility = ((booleanVisibleState2) ? (android.view.View.INVISIBLE) : (paymentVisibility));
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                // Bit 0x40000 means not editable under the 0xc50 test: the selected count is
                // formatted by CartUtils and inserted into the points-available format string.
                java.lang.String formattedPoints = CartUtils.formatCount(buttonSelectedCount);
            stringPointsAvailable = java.lang.String.format(this.textView8.getResources().getString(R.string.availabe_points), formattedPoints);
        }
        if ((dirtyFlags & 0x82000L) != 0) {

                if ((dirtyFlags & 0x2000L) != 0) {

                        // Editable under the 0xc40 test: the content description is built from the
                        // selected index.
                        stringRedeemed = this.textView8.getResources().getString(R.string.amt_redeemed_txt, java.lang.Integer.valueOf(buttonSelectedIndex));
                }
                if ((dirtyFlags & 0x80000L) != 0) {

                            // Editable under the 0xc50 test: the selected index is formatted as a
                            // currency string, then passed with the index and a resolved color int
                            // into the redeemed-amount resource, which decides how these arguments
                            // appear.
                            java.lang.String stringStringAmt = java.lang.String.format(this.textView8.getResources().getString(R.string.currency), java.lang.Integer.valueOf(buttonSelectedIndex));

                        stringAmtRedeemed = this.textView8.getResources().getString(R.string.amt_redeemed_txt, java.lang.Integer.valueOf(buttonSelectedIndex), stringStringAmt,
                            java.lang.Integer.valueOf(androidx.databinding.ViewDataBinding.getColorFromResource(this.textView8, R.color.scan_loyalty)));
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                    // Not editable: the description uses the points-available resource string
                    // without formatting arguments; the editable case was filled in above.
                    if (!booleanEditable2) {
                        stringRedeemed = this.textView8.getResources().getString(R.string.availabe_points);
                }
        }
        else {
            // Without a 0xc40 bit the content description is not written this pass, so this null
            // is never applied.
            stringRedeemed = null;
        }
        if ((dirtyFlags & 0xc50L) != 0) {

                    // Text follows editable: the redeemed amount when true, points available when
                    // false; only the string for the current branch was built above.
                    availablePoints = booleanEditable2 ? stringAmtRedeemed : stringPointsAvailable;
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // Applied to the included layout's root, not to a view of this layout.
            this.imageBinding.getRoot().setVisibility(rewardsVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Fonts are applied only on a full invalidation.
            FontUtils.applyFont(this.appCompatTextView, this.appCompatTextView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textView4, this.textView4.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textView5, this.textView5.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textView7, this.textView7.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textView8, this.textView8.getResources().getString(R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x820L) != 0) {

            PaymentHelper.setPaymentIcon(this.imageView3, paymentType);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.cardView2.setVisibility(upperCardVisibility);
            this.cardView3.setVisibility(lowerCardVisibility);
        }
        if ((dirtyFlags & 0xc50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, availablePoints);
        }
        // The content description changes only with selected index, editable or a full pass; a
        // change to the selected count alone leaves it as is.
        if ((dirtyFlags & 0xc40L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textView8.setContentDescription(stringRedeemed);
        }
        // Included bindings run on every pass, after this layout's own updates, whatever the mask.
        androidx.databinding.ViewDataBinding.executeBindingsOn(imageBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(scrollableDetailBinding);
    }
    @Override
    public void setPageIndex(int rewardCount) {
        this.pageIndex = rewardCount;}
    @Override
    public void setSelectedCount(int points) {
        // The field is written before the lock and the bit inside it, so a pass that sees bit 0x10
        // also sees the value; this bit feeds only the 0xc50 text block.
        this.selectedCount = points;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setMaxCount(int totalCount) {
        this.maxCount = totalCount;}
    @Override
    public void setSelectedIndex(int amount) {
        // Bit 0x40 reaches both the 0xc50 text block and the 0xc40 content description.
        this.selectedIndex = amount;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        // Stored as isCheckedState; bit 0x4 drives only the included image layout's visibility.
        this.isCheckedState = visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }
    @Override
    public void setVisibleState(boolean loading) {
        // Bit 0x100 recomputes both card visibilities through the 0xd00 block.
        this.isVisibleState2 = loading;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean redeemed) {
        // Bit 0x400 is in 0xd00, 0xc50 and 0xc40, so it refreshes card visibility, text and
        // content description together.
        this.isEditable2 = redeemed;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Bit 0x20 recomputes the payment type and its icon.
        this.paymentMethod = paymentMethod;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void setCheckedState(boolean checkedState) {
        this.mCheckedState = checkedState;
    }
}
