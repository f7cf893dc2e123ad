/*
 * Binds an Offer to a card in two kinds of update. The description, an error-text label and a
 * formatted expiry line go into three text views, and fixed fonts go onto those same views.
 * setOffer stores the offer and raises dirty bit 0x1, while invalidateAll replaces all pending
 * bits with 0x2. Both request a rebind. executeBindings later takes and clears the bits under the
 * object lock: it refreshes the texts for either bit, but applies fonts only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

public class OfferBinding extends BaseOfferBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array, so views with these ids fill slots 4 to 6.
     * The constructor reads slots 0 to 3 alongside them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_view, 4);
        sViewsWithIds.put(R.id.iv_promo, 5);
        sViewsWithIds.put(R.id.apply_remove_deals, 6);
    }

    public final AppCompatTextView offerDealLabel;
    public final RelativeLayout offerContainer;

    /**
     * These are the pending-change bits. 0x1 means the offer changed, and 0x2 means a full rebind.
     */
    public long mDirtyFlags;

    public OfferBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOffer(Offer offer) {
        mOffer = offer;
        // This lock pairs with executeBindings, which swaps the bits out under the same lock, so a
        // bit raised from another thread is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        Offer offer = mOffer;
        String description = null;
        String dealLabel = null;
        String expirationText = null;

        // Mask 0x3 covers both bits, so the texts are recomputed whether the offer changed or
        // everything was invalidated. With a null offer, all three strings stay null, yet the
        // expiry string resource is still formatted, with null as its argument.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (offer != null) {
                description = offer.description;
                dealLabel = offer.getErrorDescriptionText();
                expirationText = offer.getDealExpireDate();
            }
            expirationText = offerPrice.getResources().getString(R.string.checkout_deal_expiration, expirationText);
        }

        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(title, description);
            TextViewBindingAdapter.setText(offerDealLabel, dealLabel);
            TextViewBindingAdapter.setText(offerPrice, expirationText);
        }

        // 0x2 is only set by invalidateAll(), so fonts are applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0x0L) {
            FontUtils.applyFont(title, title.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(offerDealLabel, offerDealLabel.getResources().getString(R.string.book));
            FontUtils.applyFont(offerPrice, offerPrice.getResources().getString(R.string.graphik_regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public OfferBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (TextView) bindings[1],
                (ImageView) bindings[5], (CardView) bindings[4], (TextView) bindings[2]);
        // The invalidateAll call at the end overwrites this with just 0x2, so the first
        // executeBindings sets both the texts and the fonts.
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        this.offerContainer = (RelativeLayout) bindings[0];
        this.offerContainer.setTag(null);
        this.offerDealLabel = (AppCompatTextView) bindings[3];
        this.offerDealLabel.setTag(null);
        this.offerPrice.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
