/*
 * Binds a promo card layout whose footer shows or hides with an expanded flag and whose text views
 * get fonts on a full rebind. The static id table and mapBindings collect 21 views into an array,
 * the constructor hands them to ProductCardBinding in its parameter order, and invalidateAll
 * schedules the first pass. State changes OR bits into dirtyFlags under the instance lock, and
 * executeBindings takes and clears those bits in one locked step before updating only the views
 * they select. Bit 0x4 means a full rebind and bit 0x2 an expanded change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.navigation.deal.DealsListPromoCardView;
import com.gallavex.mobile.subwayapp03.utils.AspectRatioImageView;

import app.util.FontUtils;

/**
 * Deal promo card whose footerLayout is hidden unless the card is expanded. Fonts are applied once on a
 * full rebind.
 */
public class DealsPromoCardBindingImpl extends ProductCardBinding  {
    /**
     * Written by setExpanded and read once per pass by executeBindings; it starts false, so the
     * first pass hides the footer.
     */
    public boolean promoSelected;


    /**
     * Passed to mapBindings as null, so no included layouts are set up for this card.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 20 of the bindings array; slots 0 to 5 are filled from the root
     * and the views' binding tags, so together they cover all 21 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_container, 6);
        sViewsWithIds.put(R.id.promo_image_container, 7);
        sViewsWithIds.put(R.id.promo_image_background, 8);
        sViewsWithIds.put(R.id.promo_image, 9);
        sViewsWithIds.put(R.id.promo_description_text, 10);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_step_ready, 11);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_step_received, 12);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.pickup_step_building, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_step_received, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_step_preparing, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_step_on_the_way, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.delivery_step_delivered, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.progress_container, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.address_text, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.order_card, 20);
    }

    public final DealsListPromoCardView promoCard;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    public long dirtyFlags = -1L;
    public DealsPromoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 21 must stay in step with the highest index used in sViewsWithIds and
        // in the array constructor, or an index there falls outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DealsPromoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must follow the parent constructor's parameter order. The indices are not
        // sequential: the footerLayout is slot 4 but comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[10]
            , (AspectRatioImageView) bindings[9]
            , (View) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.promoCard = (DealsListPromoCardView) bindings[0];
        // The tags that marked these views for mapBindings are cleared once they have been read,
        // and setRootTag then ties the root view to this binding.
        this.promoCard.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Runs after every field and tag is set, so the scheduled first pass sees a fully built
        // binding.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings lets it
                // select both the fonts and the footer visibility.
                dirtyFlags = 4L;
        }
        // Schedules executeBindings to run later instead of now, so several changes made close
        // together can share one pass.
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The field is written before the dirty bit is set under the lock, so any pass that sees
        // bit 0x2 in its locked snapshot also reads this new value.
        this.promoSelected = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(545);
        super.requestRebind();
    }

    // Applies the pending bindings: fonts on a full rebind, footerLayout visibility when the expanded state changes.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change made while this pass
            // runs sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Expanded = this.promoSelected;
        // 0 is View.VISIBLE, the value kept when the card is expanded.
        int footerVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (Expanded) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: setExpanded(false) leaves flags 0x2, so footerVisibility becomes GONE, the
            // font block below is skipped and only the footer is hidden; setExpanded(true) leaves
            // it at VISIBLE.
            if (!Expanded) {
                footerVisibility = View.GONE;
            }
        }
        // Fonts are set only here, and setExpanded never sets bit 0x4, so toggling the expanded
        // state does not reapply them.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_regular));
        }
        // The footerLayout is updated on a full rebind too, so it starts out GONE until
        // setExpanded(true) is called.
        if ((dirtyFlags & 0x6L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    /**
     * This setter and the ones after it only store the value in the parent's field; they set no
     * dirty bit and request no rebind, and executeBindings reads none of these fields.
     */
    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }
}
