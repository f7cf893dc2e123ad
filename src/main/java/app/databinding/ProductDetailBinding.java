/*
 * Binds the product detail page: setters store header, subtitle, note, link and button text plus
 * promo and loading flags, each marking its own bit in a dirty word and requesting a rebind.
 * executeBindings snapshots and clears the word under the instance lock, works out visibility
 * values, then updates only the views whose bits are set, with bit 32768 standing for a full
 * rebind that every branch also tests. Three included layouts are bound as child bindings: they
 * are invalidated with this one, checked for pending work, and executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;

public class ProductDetailBinding extends RewardsIntroBinding {
    /**
     * Link label text set by setLinkText under bit 8192; it fills the header view and helps decide
     * that view's visibility.
     */
    public String linkLabel;
    /**
     * Nineteen slots, three of which (9, 10, 11) are filled by included layouts declared in the
     * static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 8 note text, 16 loading, 64 title, 128 promo visible, 256 subtitle, 8192 link label,
     * 16384 button text, 32768 full rebind set by invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ProductDetailBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 19, sIncludes, sViewsWithIds));

    }

    /**
     * Stores the flag only: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    @Override
    public void setRadioEnabled(boolean radioEnabled) {
        this.radioEnabled = radioEnabled;
    }

    @Override
    public void setMasterPromotion(MasterPromotion masterPromotion) {
        // Same as setRadioEnabled: stored without a dirty bit or rebind.
        this.masterPromotion = masterPromotion;
    }

    @Override
    public void setTitle(String title) {
        // The title lands in the titleText field, which executeBindings reads as headerText and
        // writes into ctaView.
        this.titleText = title;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(499);
        super.requestRebind();
    }

    @Override
    public void setNoteText(String footer) {
        this.linkText = footer;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(622);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {
        // Stored as promoText; executeBindings only compares it, ignoring case, with "top" to
        // decide the link label's visibility.
        this.promoText = buttonText;
        synchronized (this) {
            dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setLinkText(String linkInformation) {
        this.linkLabel = linkInformation;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    public void setPromoVisible(boolean promoVisible) {
        this.promoVisible = promoVisible;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean loading;
        boolean promoVisible;

        long dirtyFlags;
        String linkText;
        int loadingLoadingMODE,promoVisibleMODE,linkLabelMODE;

        String subtitleText, headerText, linkLabel, promoText;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        linkText = this.linkText;
        loading = this.loading;
        headerText = this.titleText;
        promoVisible = this.promoVisible;
        subtitleText = this.subtitleText;
        linkLabel = this.linkLabel;
        promoText = this.promoText; //Bottom or Top

        // In Java + binds tighter than &, so these read as dirtyFlags & 32784, & 32896 and &
        // 57344: each field bit or group combined with the full-rebind bit.
        long condLoading = dirtyFlags & 16 + 32768;
        long condPromoVisible = dirtyFlags & 128 + 32768;
        long condPromoLayoutTOP = dirtyFlags & 8192 + 16384 + 32768;

        // Visibility flags for loading and promo
        if(condLoading != 0){
            // Inside this branch condLoading is non-zero, so the result is VISIBLE when loading
            // and GONE otherwise; when the bit is clear the value is 0, which equals View.VISIBLE,
            // but it is only used under the same mask.
            loadingLoadingMODE = condLoading != 0 ? loading? View.VISIBLE : View.GONE : View.VISIBLE;
        }else loadingLoadingMODE = 0;

        if(condPromoVisible != 0){
            promoVisibleMODE = condPromoVisible != 0 ? promoVisible? View.VISIBLE : View.GONE : View.VISIBLE;
        }else promoVisibleMODE = 0;

        // The link label shows only when the button is placed at the top and the label isn't empty
        if(condPromoLayoutTOP != 0){
            // Example: promoText "Top" with linkLabel "Details" gives VISIBLE; "Top" with an empty
            // label gives GONE; "bottom" or a null promoText gives GONE whatever the label.
            boolean isPromoTop = (promoText != null) ? promoText.equalsIgnoreCase("top") : false;
            linkLabelMODE = isPromoTop && !(linkLabel != null && linkLabel.isEmpty()) ? View.VISIBLE : View.GONE;
        }else {
            linkLabelMODE = View.GONE;
        }

        // Fonts are applied only on a full rebind, since no setter sets bit 32768.
        if ((dirtyFlags & 32768L) != 0) {
            FontUtils.applyFont(subtitleView,subtitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(headerView,headerView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(priceView,priceView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(footerView,footerView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(ctaView,ctaView.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(noteView,noteView.getResources().getString(R.string.graphik_bold));
        }

        //Title text
        if ((dirtyFlags & 32832L) != 0) {
            // Content descriptions need API level 4, so older builds get only the text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(headerText);
                this.ctaView.setContentDescription(headerText);
            }
            TextViewBindingAdapter.setText(this.ctaView, headerText);
        }

        //Link label visibility
        if((dirtyFlags & 32768L + 16384L + 8192L) != 0){
            // This mask, 57344, is the same one that decided linkLabelMODE, so the visibility
            // applied here was computed in this pass.
            this.headerView.setVisibility(linkLabelMODE);
        }

        if((dirtyFlags & 8192L + 32768L) != 0){
            TextViewBindingAdapter.setText(this.headerView, linkLabel);
        }

        //Promo visibility
        if((dirtyFlags & 128L + 32768) != 0){
            // The second recycler view and the footer share one visibility value.
            this.secondRecyclerView.setVisibility(promoVisibleMODE);
            this.footerView.setVisibility(promoVisibleMODE);
        }

        //Subtitle text
        if((dirtyFlags & 32768L + 256L) != 0){
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.priceView.setContentDescription(subtitleText);
            }
            TextViewBindingAdapter.setText(this.priceView, subtitleText);
        }

        // 32776 is 32768 + 8, the note-text bit set by setNoteText.
        if ((dirtyFlags & 32776L) != 0) {
            TextViewBindingAdapter.setText(this.noteView, linkText);
        }

        if((dirtyFlags & 16L + 32768L) != 0) {
            // Shows the included promo section when loading is true and hides it with GONE when
            // false.
            this.promoSection.getRoot().setVisibility(loadingLoadingMODE);
        }

        // Included bindings run after this one's own views, on every pass even when no bit here is
        // set.
        ViewDataBinding.executeBindingsOn(promoList);
        ViewDataBinding.executeBindingsOn(secondPromoList);
        ViewDataBinding.executeBindingsOn(promoSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // An included layout with pending work also counts as pending for this binding, so a
        // rebind is not skipped while a child still needs one.
        if (promoList.hasPendingBindings()) {
            return true;
        }
        if (secondPromoList.hasPendingBindings()) {
            return true;
        }
        if (promoSection.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }

        // Children are invalidated too, so the first pass after construction also binds every
        // included layout.
        promoList.invalidateAll();
        secondPromoList.invalidateAll();
        promoSection.invalidateAll();
        requestRebind();

    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 3 to the parent; the slot-to-parameter order decides which
        // view each parent field holds, so renumbering the layout's slots means changing this
        // list.
        super(bindingComponent, root, 3, (TextView) bindings[13], (TextView) bindings[5], (ImageView) bindings[1],
                (TextView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[14],
                (StoreInfoBinding2) bindings[9], (RecyclerView) bindings[15], (RecyclerView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2],
                (StoreInfoBinding2) bindings[10], (RecyclerView) bindings[18], (TextView) bindings[6],
                (RelativeLayout) bindings[12], (CardItemBinding) bindings[11],
                (LinearLayout) bindings[16], (RadioGroup) bindings[17]);

        this.subtitleView.setTag(null);
        this.logoImage.setTag(null);
        this.headerView.setTag(null);
        this.containerLayout.setTag(null);
        // Makes this binding the container of each included binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.promoList);
        this.secondRecyclerView.setTag(null);
        this.priceView.setTag(null);
        this.footerView.setTag(null);
        this.ctaView.setTag(null);
        setContainedBinding(this.secondPromoList);
        this.noteView.setTag(null);
        setContainedBinding(this.promoSection);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The three includes attach to the root (index 0) and occupy slots 9, 10 and 11; the first
        // two use the same layout and become promoList and secondPromoList.
        sIncludes.setIncludes(0, new String[]{"product_detail_page_list_header", "product_detail_page_list_header", "product_details_reusable_item_horizontal"}, new int[]{9, 10, 11}, new int[]{R.layout.product_detail_page_list_header, R.layout.product_detail_page_list_header, R.layout.product_details_reusable_item_horizontal});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout_image, 12);
        sViewsWithIds.put(R.id.allergen_nutrition_top_view, 13);
        sViewsWithIds.put(R.id.pdp_product_information_impressum, 14);
        sViewsWithIds.put(R.id.product_chooseSize_recyclerView, 15);
        sViewsWithIds.put(R.id.utensils_heading_layout, 16);
        sViewsWithIds.put(R.id.utensils_radio_group, 17);
        sViewsWithIds.put(R.id.product_utensils_recyclerView, 18);
    }
}
