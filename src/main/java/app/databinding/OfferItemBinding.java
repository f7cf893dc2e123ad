/*
 * Binds one Offer to a card: the offer's description becomes the title, its deal expiry date is
 * formatted into the subtitle through a string resource, and fonts are applied to the title, deal
 * text and subtitle. setOffer stores the offer, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits, refreshes both texts
 * when either bit is set and reapplies fonts only for 0x2. A new offer therefore updates the text
 * without touching the typefaces.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;

public class OfferItemBinding extends OfferCardBinding2 {
    /**
     * executeBindings reads this on every pass; null is allowed and leaves the title text null.
     */
    public Offer offer;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offer_view, 4);
        sViewsWithIds.put(R.id.iv_promo, 5);
        sViewsWithIds.put(R.id.apply_remove_deals, 6);
    }
    @NonNull
    public final RelativeLayout dealLayout;

    @NonNull
    public final AppCompatTextView dealText;

    public long mDirtyFlags = -1L;

    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers slots 0 to 6: three come from the id table and four are tagged views, namely
        // the deal layout, title, subtitle and deal text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            sIncludes, sViewsWithIds));
    }

    public OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6],
            (TextView) bindings[1],
            (ImageView) bindings[5],
            (CardView) bindings[4],
            (TextView) bindings[2]);
        this.title.setTag(null);
        this.dealLayout = (RelativeLayout) bindings[0];
        this.dealLayout.setTag(null);
        this.dealText = (AppCompatTextView) bindings[3];
        this.dealText.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOffer(Offer offer) {
        this.offer = offer;
        synchronized (this) {
            // ORs rather than assigns, so a pending full invalidation (0x2) is kept when an offer
            // arrives before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // 445 is the property id of the offer variable
        notifyPropertyChanged(445);
        super.requestRebind();
    }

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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 and drops any pending 0x1, which does no harm because the 0x3 test below
            // refreshes the text for either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String offerDealExpired = null;
        Offer offer = this.offer;
        java.lang.String stringValueOfResString = null;
        java.lang.String offerDescription = null;

        // Example: after construction the flags are 0x2, setOffer makes them 0x3, and one pass
        // sets both texts and all fonts; a later setOffer gives 0x1, which passes this 0x3 test
        // but fails the 0x2 test, so only the texts change.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null offer both values stay null, yet the subtitle string is still formatted,
            // with null as the expiry argument.
            if (offer != null) {
                // read offer.description
                offerDescription = offer.description;
                // read offer.getDealExpireDate()
                offerDealExpired = offer.getDealExpireDate();
            }
            // read subtitle.getResources().getString(R.string.checkout_deal_expiration, offer.getDealExpireDate())
            stringValueOfResString = subtitle.getResources().getString(R.string.checkout_deal_expiration, offerDealExpired);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, offerDescription);
            TextViewBindingAdapter.setText(this.subtitle, stringValueOfResString);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.applyFont(this.title, title.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.dealText, dealText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.subtitle, subtitle.getResources().getString(R.string.graphik_regular));
        }
    }
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
