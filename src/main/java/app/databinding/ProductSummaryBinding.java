/*
 * Binds a product summary card: a CardView root, an image found by id, and title and subtitle
 * texts. setProductSummary and setExpanded each store the value, set their dirty bit, notify
 * observers and request a rebind. executeBindings takes and clears a snapshot of the bits, then
 * derives the title text, subtitle visibility and card alpha. It applies each one only where its
 * own bit or the full-rebind bit 0x40 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductSummaryBinding extends ItemCardBinding  {
    public java.lang.String mLabel;
    public com.gallavex.mobile.subwayapp03.model.storage.Storage mStorage;
    public boolean mExpanded;
    public com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition mProductSummary;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is the one view taken by id, in slot 3, so the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.product_class_image, 3);
    }

    public ProductSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests (0x42, 0x50, 0x40), so a full
                // invalidation refreshes the title, card, subtitle and fonts.
                mDirtyFlags = 0x40L;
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
    public void setProductSummary(com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition ProductSummary) {
        this.mProductSummary = ProductSummary;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x42, so a new summary changes the title text and nothing
            // else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x10 falls only in mask 0x50, so the card alpha and subtitle visibility are
            // recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
    }
    @Override
    public void setStorage(com.gallavex.mobile.subwayapp03.model.storage.Storage Storage) {
        this.mStorage = Storage;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition productSummary = mProductSummary;
        boolean expanded = mExpanded;
        java.lang.String productSummaryTranslatedName = null;
        int expandedViewSubtitleVisibility = 0;
        float backgroundAlpha = 0f;
        java.lang.String productSummaryTranslatedNameCleanForFrenchCanada = null;

        if ((dirtyFlags & 0x42L) != 0) {



                // A null summary leaves the name null; StringUtils.cleanForFrenchCanada is still
                // called with it, and its result becomes the title.
                if (productSummary != null) {
                    // read productSummary.translatedName
                    productSummaryTranslatedName = productSummary.getTranslatedName();
                }
                // read StringUtils.cleanForFrenchCanada(productSummary.translatedName)
                productSummaryTranslatedNameCleanForFrenchCanada = app.util.StringUtils.cleanForFrenchCanada(productSummaryTranslatedName);
        }
        if ((dirtyFlags & 0x50L) != 0) {



                if ((dirtyFlags & 0x50L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            // read expanded ? View.GONE : View.VISIBLE
            expandedViewSubtitleVisibility = ((expanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read expanded ? 1f : 0.5f
            backgroundAlpha = ((expanded) ? (1f) : (0.5f));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // View.setAlpha exists only from API 11, hence the guard; on older builds the card's
            // alpha is left unchanged while the subtitle still toggles.
            if (getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(backgroundAlpha);
            }
            this.subtitleView.setVisibility(expandedViewSubtitleVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productSummaryTranslatedNameCleanForFrenchCanada);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The fonts depend on no variable, so they are applied only on a full rebind, not when
            // the summary or the expanded state changes.
            app.util.FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_regular));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
