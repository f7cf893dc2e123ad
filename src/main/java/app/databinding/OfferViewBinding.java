/*
 * Binds an offer to a card: the offer's description and a formatted expiry line go into two text
 * views, and fonts are applied on a full rebind. setOffer stores the offer, sets bit 1, notifies
 * observers and requests a rebind. invalidateAll is called from the constructor and sets bit 2.
 * executeBindings takes and clears the bits under the lock, builds the texts when either bit is
 * set and applies fonts only when bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import app.util.FontUtils;

public class OfferViewBinding extends BaseOfferBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 6 are found by view id, and slots 0 to 3 come from binding tags. mapBindings is
     * asked for 7 slots so that index 6 fits.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout offerRoot;
    public final AppCompatTextView bookText;
    // Bit 1: offer changed, bit 2: full rebind pending.
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.offer_view, 4);
        viewIndexes.put(R.id.iv_promo, 5);
        viewIndexes.put(R.id.apply_remove_deals, 6);
    }

    public OfferViewBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includes, viewIndexes));
    }

    public OfferViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0,
                (ImageView) objArr[6], (TextView) objArr[1],
                (ImageView) objArr[5], (CardView) objArr[4],
                (TextView) objArr[2])
        ;

        titleText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        offerRoot = relativeLayout;
        relativeLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        bookText = appCompatTextView;
        appCompatTextView.setTag(null);
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOffer(Offer offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        String expiryText;
        String offerText = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Offer offer2 = offer;
        long boundFlags = flags;
        // Mask 3 means the offer changed or a full rebind is pending. With a null offer, both
        // values read from it are null, and the expiry line is still built from the resource with
        // a null argument.
        if ((flags & 3) != 0) {
            String description = offer2 != null ? offer2.description : null;
            String dealExpireDate = offer2 != null ? offer2.getDealExpireDate() : null;
            // The expiry date is the single format argument of the checkout_deal_expiration
            // string.
            expiryText = descriptionText.getResources().getString(R.string.checkout_deal_expiration, new Object[] { dealExpireDate });
            offerText = description;
        } else {
            expiryText = null;
        }

        if ((boundFlags & 3) != 0) {
            // The names differ from the content: titleText shows the offer description, and
            // descriptionText shows the expiry line.
            TextViewBindingAdapter.setText(titleText, offerText);
            TextViewBindingAdapter.setText(descriptionText, expiryText);
        }
        // bookText gets only a font here, and this binding never sets its text.
        if ((boundFlags & 2) != 0) {
            TextView textView = titleText;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_medium));
            AppCompatTextView appCompatTextView = bookText;
            FontUtils.applyFont(appCompatTextView, appCompatTextView.getResources().getString(R.string.book));
            TextView textView2 = descriptionText;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.graphik_regular));
        }
    }
}
