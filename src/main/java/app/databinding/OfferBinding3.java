/*
 * Shows an Offer's description and a formatted deal-expiry line, and sets fonts on the title, the
 * subtitle and the apply/remove text. setOffer stores the offer and raises bit 0x1, while
 * invalidateAll, which the constructor calls, sets bit 0x2. executeBindings snapshots and clears
 * the bits under the lock. Either bit rewrites both texts, but only bit 0x2 reapplies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OfferBinding3 extends OfferBinding2 {

  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  public long pendingFlags = -1L;

  public final RelativeLayout dealsLayout;

  public final AppCompatTextView applyRemoveView;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Views found by id fill slots 4 to 6 of the seven-slot array. Slots 0 and 3 are kept by this
    // class, and the rest go to the superclass.
    viewIds.put(R.id.offer_view, 4);
    viewIds.put(R.id.iv_promo, 5);
    viewIds.put(R.id.apply_remove_deals, 6);
  }

  public OfferBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  @Override
  public void setOffer(Offer offer) {

    // The offer is stored first, so the rebind requested below reads this offer.
    this.offer = offer;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(445);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    String descriptionOfferApplied = null;
    String checkoutDealExpiration = null;
    Offer offer = this.offer;
    // After setOffer alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the texts refresh.
    // Because 0x1 & 0x2 is zero, the fonts stay as they were.
    if ((dirtyFlags & 0x3L) != 0) {
        if (offer != null) {
          descriptionOfferApplied = offer.description;
          checkoutDealExpiration = offer.getDealExpireDate();
        }
        // This runs even when offer is null, and then formats the expiry resource with a null
        // argument.
        checkoutDealExpiration = subtitle.getResources().getString(R.string.checkout_deal_expiration, checkoutDealExpiration);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.title, descriptionOfferApplied);
        TextViewBindingAdapter.setText(this.subtitle, checkoutDealExpiration);
    }
    // Only invalidateAll sets this bit, so fonts are applied at construction and on later full
    // invalidations, not on each offer change.
    if ((dirtyFlags & 0x2L) != 0) {
      FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_medium));
      FontUtils.applyFont(this.applyRemoveView, this.applyRemoveView.getResources().getString(R.string.book));
      FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.graphik_regular));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 2;
    }
    requestRebind();
  }
  /**
   * The superclass receives slots 6, 1, 5, 4 and 2 in that order. The root (slot 0) and the
   * apply/remove view (slot 3) are kept here.
   */
  public OfferBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (CardView) bindings[4]
        , (TextView) bindings[2]
        );
    this.title.setTag(null);
    this.dealsLayout = (RelativeLayout) bindings[0];
    this.dealsLayout.setTag(null);
    this.applyRemoveView = (AppCompatTextView) bindings[3];
    this.applyRemoveView.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
