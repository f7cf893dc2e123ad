/*
 * Binds the item layout's views to values passed in through the setters. Each setter saves its
 * value in a field, ORs one bit into mDirtyFlags under the object lock, notifies its property id
 * and asks for a rebind. executeBindings later takes and clears the bits in one locked step and
 * turns each dirty boolean into View.VISIBLE or View.GONE. It then touches only the views whose
 * own bit, or the invalidate-all bit 0x20000, is set. The constructor calls invalidateAll, so the
 * first pass fills every view and applies the fonts, which later setter passes do not repeat.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;

/**
 * Adds rootLayout, primaryText, secondaryText and showTip to what OrderSummaryBinding4 holds;
 * every other view and value field used below is inherited from that superclass.
 */
public class ItemPromoBinding extends app.databinding.OrderSummaryBinding4  {
    /**
     * Written by setShowPromo rather than a setter of its own name; a direct write to this public
     * field sets no dirty bit, so it shows only on a later pass that covers bit 13 or bit 17.
     */
    public boolean showTip;

    /**
     * No included layouts, so mapBindings creates no child bindings and hasPendingBindings has
     * none to ask.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found only by id to their slots 17 to 22 in the bindings array; the
     * lower slots are filled from the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.promo_image, 17);
        sViewsWithIds.put(R.id.new_button_container_with_scan_cta, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.add_calendar_button, 20);
        sViewsWithIds.put(R.id.image_background, 21);
        sViewsWithIds.put(R.id.promo_details_link, 22);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Filled from slot 10; its text comes from setTipAmount through bit 8.
     */
    public final android.widget.TextView primaryText;
    /**
     * Filled from slot 7; its text comes from setTaxAmount through bit 9.
     */
    public final android.widget.TextView secondaryText;

    public ItemPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 23 covers indices 0 to 22, the highest being the id-only slot 22
        // registered above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ItemPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views by position, so each slot index here must match that
        // constructor's parameter order, or the cast fails or a view ends up in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views no
        // longer carry those markers.
        this.container.setTag(null);
        this.chevronIcon.setTag(null);
        this.deliveryIcon.setTag(null);
        this.deliveryRow.setTag(null);
        this.discountLabel.setTag(null);
        this.summaryRow.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[10];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[7];
        this.secondaryText.setTag(null);
        this.applyCouponButton.setTag(null);
        this.removeCouponButton.setTag(null);
        this.loyaltyCard.setTag(null);
        this.totalLabel.setTag(null);
        this.footerContainer.setTag(null);
        this.taxLabel.setTag(null);
        this.totalLabel.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then queues the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them: only bit 17 remains, and since every
                // mask tested in executeBindings includes 0x20000, that single bit refreshes every
                // view and applies the fonts.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits whose pass has been requested but has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        @Override
        public void setCouponCode(java.lang.String CouponCode) {
            // Each setter stores into a field whose name differs from its own; executeBindings
            // reads the field, so the field decides which view changes, e.g. this value is loaded
            // as primaryImage, not shown as totalLabel.
            this.promoText = CouponCode;
            // The lock on this is the same one executeBindings holds while it reads and clears the
            // bits, so a bit set during a pass is kept for the next pass rather than lost.
            synchronized(this) {
                // Bit 16 is tested only by the chevronIcon mask 0x30000, so a new value here
                // reloads that image through ViewUtils and changes no other view.
                mDirtyFlags |= 0x10000L;
            }
            // Observers of this binding hear the property id now; the views themselves change only
            // when the queued executeBindings runs.
            notifyPropertyChanged(20);
            // Setters called before the next pass OR their bits together, so one pass applies them
            // all; for example setTipAmount then setTaxAmount leaves 0x300, and that pass updates
            // only primaryText and secondaryText.
            super.requestRebind();
        }
        @Override
        public void setTipAmount(java.lang.String TipAmount) {
            // Becomes the text of primaryText, tested in executeBindings by mask 0x20100.
            this.subtotalText = TipAmount;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        @Override
        public void setTaxAmount(java.lang.String TaxAmount) {
            // Becomes the text of secondaryText, tested by mask 0x20200.
            this.totalText = TaxAmount;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        }
        @Override
        public void setDeliveryFee(java.lang.String DeliveryFee) {
            // Becomes the text of discountLabel through bit 5 (0x20).
            this.taxAmount = DeliveryFee;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(114);
            super.requestRebind();
        }
        @Override
        public void setTotalText(java.lang.String TotalText) {
            // Loaded as deliveryIcon through bit 2 (0x4).
            this.deliveryFee = TotalText;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(115);
            super.requestRebind();
        }
        @Override
        public void setSubtotalText(java.lang.String SubtotalText) {
            // Becomes the text of labelText through bit 10 (0x400).
            this.tipAmount = SubtotalText;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(137);
            super.requestRebind();
        }
        @Override
        public void setHasCoupon(boolean HasCoupon) {
            // Drives footerContainer visibility through bit 0.
            this.expanded = HasCoupon;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(358);
            super.requestRebind();
        }
        @Override
        public void setHasTip(boolean HasTip) {
            // Drives container visibility through bit 7.
            this.showPromo = HasTip;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(549);
            super.requestRebind();
        }
        @Override
        public void setHasTax(boolean HasTax) {
            // Drives summaryRow visibility through bit 15.
            this.showSavings = HasTax;
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(554);
            super.requestRebind();
        }
        @Override
        public void setHasDelivery(boolean HasDelivery) {
            // Drives deliveryRow visibility through bit 4.
            this.showLoyalty = HasDelivery;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(555);
            super.requestRebind();
        }
        @Override
        public void setShowSavings(boolean ShowSavings) {
            // Drives discountLabel visibility through bit 14.
            this.hasDelivery = ShowSavings;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(556);
            super.requestRebind();
        }
        @Override
        public void setShowPromo(boolean ShowPromo) {
            // Drives labelText visibility through bit 13.
            this.showTip = ShowPromo;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(557);
            super.requestRebind();
        }
        @Override
        public void setShowLoyalty(boolean ShowTip) {
            // Drives loyaltyCard visibility through bit 3.
            this.hasCoupon = ShowTip;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(558);
            super.requestRebind();
        }
        @Override
        public void setExpanded(boolean expanded) {
            // Drives totalLabel visibility through bit 11.
            this.hasTip = expanded;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(559);
            super.requestRebind();
        }
        @Override
        public void setPromoText(java.lang.String PromoText) {
            // Becomes the text of totalLabel through bit 1.
            this.couponCode = PromoText;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(604);
            super.requestRebind();
        }
        @Override
        public void setPaymentMethod(java.lang.String PaymentMethod) {
            // Becomes the text of taxLabel, tested by mask 0x20040.
            this.paymentMethod = PaymentMethod;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(606);
            super.requestRebind();
        }
        @Override
        public void setLoyaltyText(java.lang.String LoyaltyText) {
            this.loyaltyText = LoyaltyText;
        }
    @Override
    public void executeBindings() {
        // Snapshot and clear happen in one locked step; a setter that runs while this pass is
        // working sets a fresh bit and requests another rebind, so its value lands in the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so every view written in this pass reads the
        // same value even if a setter changes the field meanwhile.
        boolean expanded = this.expanded;
        java.lang.String couponCode = this.couponCode;
        java.lang.String deliveryFee = this.deliveryFee;
        boolean hasCoupon = this.hasCoupon;
        boolean showLoyalty = this.showLoyalty;
        java.lang.String taxAmount = this.taxAmount;
        java.lang.String paymentMethod = this.paymentMethod;
        boolean showPromo = this.showPromo;
        java.lang.String subtotalText = this.subtotalText;
        java.lang.String totalText = this.totalText;
        java.lang.String tipAmount = this.tipAmount;
        boolean hasTip = this.hasTip;
        boolean showTip = this.showTip;
        boolean hasDelivery = this.hasDelivery;
        boolean showSavings = this.showSavings;
        java.lang.String promoText = this.promoText;
        // These defaults are 0, which equals View.VISIBLE, but each local is used only under the
        // same mask that computed it, so a default is never written to a view.
        int expandedViewVISIBLEViewGONE = 0;
        int showPromoViewVISIBLEViewGONE = 0;
        int hasTipViewVISIBLEViewGONE = 0;
        int showPromoViewVISIBLEViewGONE1 = 0;
        int hasCouponViewVISIBLEViewGONE1 = 0;
        int expandedBooleanTrueBooleanFalse = 0;
        int hasTipViewVISIBLEViewGONE1 = 0;
        int showTipViewVISIBLEViewGONE = 0;

        // Each block runs when its value's bit or bit 17 is set; for example setHasCoupon(false)
        // alone leaves 0x1, so only this block and the footerContainer write run, and
        // footerContainer becomes GONE.
        if ((dirtyFlags & 0x20001L) != 0) {

                if ((dirtyFlags & 0x20001L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read expanded ? View.VISIBLE : View.GONE
                    expandedViewVISIBLEViewGONE = ((expanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The local names do not follow the values: this block stores hasCoupon's result in
        // showPromoViewVISIBLEViewGONE, which is later written to loyaltyCard.
        if ((dirtyFlags & 0x20008L) != 0) {

                if ((dirtyFlags & 0x20008L) != 0) {
                    if(hasCoupon) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read hasCoupon ? View.VISIBLE : View.GONE
                    showPromoViewVISIBLEViewGONE = ((hasCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // showLoyalty's result goes into hasTipViewVISIBLEViewGONE and is written to deliveryRow.
        if ((dirtyFlags & 0x20010L) != 0) {

                if ((dirtyFlags & 0x20010L) != 0) {
                    if(showLoyalty) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read showLoyalty ? View.VISIBLE : View.GONE
                    hasTipViewVISIBLEViewGONE = ((showLoyalty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // showPromo's result goes into showPromoViewVISIBLEViewGONE1 and is written to container.
        if ((dirtyFlags & 0x20080L) != 0) {

                if ((dirtyFlags & 0x20080L) != 0) {
                    if(showPromo) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read showPromo ? View.VISIBLE : View.GONE
                    showPromoViewVISIBLEViewGONE1 = ((showPromo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // hasTip's result goes into hasCouponViewVISIBLEViewGONE1 and is written to totalLabel.
        if ((dirtyFlags & 0x20800L) != 0) {

                if ((dirtyFlags & 0x20800L) != 0) {
                    if(hasTip) {
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read hasTip ? View.VISIBLE : View.GONE
                    hasCouponViewVISIBLEViewGONE1 = ((hasTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Despite its name, expandedBooleanTrueBooleanFalse holds a visibility value derived from
        // showTip and is used for labelText.
        if ((dirtyFlags & 0x22000L) != 0) {

                if ((dirtyFlags & 0x22000L) != 0) {
                    if(showTip) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read showTip ? View.VISIBLE : View.GONE
                    expandedBooleanTrueBooleanFalse = ((showTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // hasDelivery's result goes into hasTipViewVISIBLEViewGONE1 and is written to
        // discountLabel.
        if ((dirtyFlags & 0x24000L) != 0) {

                if ((dirtyFlags & 0x24000L) != 0) {
                    if(hasDelivery) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read hasDelivery ? View.VISIBLE : View.GONE
                    hasTipViewVISIBLEViewGONE1 = ((hasDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // showSavings's result goes into showTipViewVISIBLEViewGONE and is written to summaryRow.
        if ((dirtyFlags & 0x28000L) != 0) {

                if ((dirtyFlags & 0x28000L) != 0) {
                    if(showSavings) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read showSavings ? View.VISIBLE : View.GONE
                    showTipViewVISIBLEViewGONE = ((showSavings) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // batch finished
        if ((dirtyFlags & 0x20080L) != 0) {

            this.container.setVisibility(showPromoViewVISIBLEViewGONE1);
        }
        // Runs on bit 16 or bit 17, passing the current promoText to
        // ViewUtils.loadGlideImageOrClear for chevronIcon.
        if ((dirtyFlags & 0x30000L) != 0) {

            ViewUtils.loadGlideImageOrClear(this.chevronIcon, promoText);
        }
        if ((dirtyFlags & 0x20004L) != 0) {

            ViewUtils.loadGlideImageOrClear(this.deliveryIcon, deliveryFee);
        }
        if ((dirtyFlags & 0x20010L) != 0) {

            this.deliveryRow.setVisibility(hasTipViewVISIBLEViewGONE);
        }
        // discountLabel takes its text from bit 5 and its visibility from bit 14 in separate
        // blocks, so either can change without the other.
        if ((dirtyFlags & 0x20020L) != 0) {

            TextViewBindingAdapter.setText(this.discountLabel, taxAmount);
        }
        if ((dirtyFlags & 0x24000L) != 0) {

            this.discountLabel.setVisibility(hasTipViewVISIBLEViewGONE1);
        }
        // Fonts are applied only on a full pass with bit 17, that is after construction or a later
        // invalidateAll; ordinary setter passes skip this block.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Each font name is read from string resources through the view's own Resources and
            // then passed to FontUtils.applyFont.
            FontUtils.applyFont(this.discountLabel, this.discountLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.primaryText, this.primaryText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondaryText, this.secondaryText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.applyCouponButton, this.applyCouponButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.removeCouponButton, this.removeCouponButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.totalLabel, this.totalLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.taxLabel, this.taxLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.totalLabel, this.totalLabel.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags & 0x28000L) != 0) {

            this.summaryRow.setVisibility(showTipViewVISIBLEViewGONE);
        }
        // labelText gets its text from bit 10 here and its visibility from bit 13 just below.
        if ((dirtyFlags & 0x20400L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, tipAmount);
        }
        if ((dirtyFlags & 0x22000L) != 0) {

            this.labelText.setVisibility(expandedBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x20100L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, subtotalText);
        }
        if ((dirtyFlags & 0x20200L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, totalText);
        }
        // Visibility comes from the hasCoupon field, which setShowLoyalty writes.
        if ((dirtyFlags & 0x20008L) != 0) {

            this.loyaltyCard.setVisibility(showPromoViewVISIBLEViewGONE);
        }
        // Visibility comes from the expanded field, which setHasCoupon writes.
        if ((dirtyFlags & 0x20001L) != 0) {

            this.footerContainer.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20040L) != 0) {

            TextViewBindingAdapter.setText(this.taxLabel, paymentMethod);
        }
        // totalLabel gets its text from bit 1 here and its visibility from bit 11 in the next
        // block.
        if ((dirtyFlags & 0x20002L) != 0) {

            TextViewBindingAdapter.setText(this.totalLabel, couponCode);
        }
        if ((dirtyFlags & 0x20800L) != 0) {

            this.totalLabel.setVisibility(hasCouponViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): couponCode
        flag 2 (0x4L): deliveryFee
        flag 3 (0x8L): hasCoupon
        flag 4 (0x10L): showLoyalty
        flag 5 (0x20L): taxAmount
        flag 6 (0x40L): paymentMethod
        flag 7 (0x80L): showPromo
        flag 8 (0x100L): subtotalText
        flag 9 (0x200L): totalText
        flag 10 (0x400L): tipAmount
        flag 11 (0x800L): hasTip
        flag 13 (0x2000L): showTip
        flag 14 (0x4000L): hasDelivery
        flag 15 (0x8000L): showSavings
        flag 16 (0x10000L): promoText
        flag 17 (0x20000L): invalidate all
        flag 18 (0x40000L): expanded ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): expanded ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): showTip ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): showTip ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): showPromo ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): showPromo ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): hasDelivery ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): hasDelivery ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): hasCoupon ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): hasCoupon ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): showLoyalty ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): showLoyalty ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): hasTip ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): hasTip ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): showSavings ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): showSavings ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public void setShowDetailImage(boolean showDetailImage) {
        this.mShowDetailImage = showDetailImage;
    }
}
