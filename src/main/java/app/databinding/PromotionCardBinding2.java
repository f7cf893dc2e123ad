/*
 * Binds an eighteen-view card layout and keeps its fonts and offer title in step with the
 * promotion. mapBindings collects the views into an 18-slot array, they are cast into the parent's
 * fields, and the root frame is kept separately. Two dirty bits drive executeBindings:
 * setPromotion sets bit 1 and invalidateAll sets bit 2. Fonts are applied only for bit 2, while
 * the title text is refreshed for either bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

import app.util.FontUtils;

public class PromotionCardBinding2 extends PromotionCardBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public long dirtyFlags = -1;

    public PromotionCardBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, NUM_BINDINGS, includedLayouts, viewIdToIndex));
    }

    public PromotionCardBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TextView) bindings[6],
                (ImageView) bindings[10],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[9],
                (CardView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]);
        // Indexes 0 to 7 are absent from viewIdToIndex and are found by their binding tags, so
        // those eight views have their tags cleared here.
        this.description.setTag(null);
        // The root frame is not among the parent's constructor arguments, so it is cast and stored
        // in this class's own final field.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.timeoutText.setTag(null);
        this.genericTitle.setTag(null);
        this.offerCost.setTag(null);
        this.priceView.setTag(null);
        this.headingView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPromotion(PaydiantPromotion promotion) {
        // The field is written before the dirty bit is set, so the executeBindings pass triggered
        // by the rebind request sees the new promotion.
        this.promotion = promotion;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(532);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String promotionOfferTitle = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied once into a local, so the null check and the getOfferTitle call use the same
        // promotion even if setPromotion runs during this pass.
        PaydiantPromotion promotion = this.promotion;

        // Mask 3 covers both bits. After setPromotion alone dirtyFlags is 1 and 1 & 3 = 1; after
        // invalidateAll it is 2 and 2 & 3 = 2, so the title is read either way, and a null
        // promotion leaves it null.
        if ((dirtyFlags & 3) != 0) {
            if (promotion != null) {
                promotionOfferTitle = promotion.getOfferTitle();
            }
        }

        // Fonts depend on nothing that setPromotion changes, so they are applied only on a full
        // invalidation (bit 2).
        if ((dirtyFlags & 2) != 0) {
            TextView titleView = this.description;
            FontUtils.applyFont(titleView, description.getResources().getString(R.string.graphik_regular));

            TextView pointsView = this.message;
            FontUtils.applyFont(pointsView, message.getResources().getString(R.string.graphik_regular));

            TextView valueView = this.timeoutText;
            FontUtils.applyFont(valueView, timeoutText.getResources().getString(R.string.graphik_regular));

            TextView offerTitleView = this.genericTitle;
            FontUtils.applyFont(offerTitleView, genericTitle.getResources().getString(R.string.graphik_medium));

            TextView descriptionView = this.offerCost;
            FontUtils.applyFont(descriptionView, offerCost.getResources().getString(R.string.graphik_medium));

            TextView footerView = this.priceView;
            FontUtils.applyFont(footerView, priceView.getResources().getString(R.string.graphik_regular));

            TextView actionView = this.headingView;
            FontUtils.applyFont(actionView, headingView.getResources().getString(R.string.graphik_regular));
        }

        if ((dirtyFlags & 3) != 0) {
            // Uses the same mask as the read above, so a null promotion passes a null title to the
            // view.
            TextViewBindingAdapter.setText(this.genericTitle, promotionOfferTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; the title is still refreshed
            // because mask 3 in executeBindings includes bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public final FrameLayout rootLayout;

    /**
     * Must exceed the highest index, 17; indexes 1 to 7 are the tagged text views.
     */
    private static final int NUM_BINDINGS = 18;

    static {
        viewIdToIndex.put(R.id.pending_rewards_card, 8);
        viewIdToIndex.put(R.id.myRewardsLayout, 9);
        viewIdToIndex.put(R.id.imgMyReward, 10);
        viewIdToIndex.put(R.id.img_plusreward_icon, 11);
        viewIdToIndex.put(R.id.deal_badge, 12);
        viewIdToIndex.put(R.id.expiry_text, 13);
        viewIdToIndex.put(R.id.info_panel, 14);
        viewIdToIndex.put(R.id.legal_button, 15);
        viewIdToIndex.put(R.id.merch_description, 16);
        viewIdToIndex.put(R.id.merch_title, 17);
    }
}
