/*
 * Binds one product summary card. Five setters store a value in an inherited field, set that
 * value's bit in mDirtyFlags under the object lock, notify observers and request a rebind;
 * executeBindings later pushes the changes to the title, subtitle, price text, start image and
 * card. The bits are 0x1 for the product definition, 0x2 for the in-stock flag, 0x8 for the name,
 * 0x10 for the click listener, 0x20 for show-details and 0x80 for a full invalidation. Each view
 * update is gated by a mask of the bits it depends on, so a change touches only the views that use
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.PcFragment;

import app.util.FontUtils;
import app.util.StringUtils;

public class ProductSummaryBinding3 extends ProductSummaryBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three id-bearing views without binding expressions slots 5, 6 and 7. mapBindings
     * fills slots 0 to 4 from the layout's tagged views, and the three-argument constructor reads
     * all eight by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_product_badges, 5);
        sViewsWithIds.put(R.id.relative_layout_sub_menu, 6);
        sViewsWithIds.put(R.id.product_class_logo, 7);
    }

    public ProductSummaryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(boolean ShowDetails) {
        // The show-details value is kept in mIsSelected, and its 0x20 bit is what executeBindings
        // treats as the selected state.
        this.mIsSelected = ShowDetails;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setProductName(String ProductName) {
        this.mProductName = ProductName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }

    @Override
    public void setProductSummary(LocationMenuMasterProductSummaryDefinition ProductSummary) {
        this.mProductDefinition = ProductSummary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setInStock(boolean InStock) {
        this.mIsEnabled = InStock;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the same lock the setters use. A setter that runs
        // during this bind therefore marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationMenuMasterProductSummaryDefinition productDefinition = mProductDefinition;
        boolean isEnabled = mIsEnabled;
        String productName = mProductName;
        View.OnClickListener clickListener = mClickListener;
        boolean isSelected = mIsSelected;
        String translatedName = null;
        // The 0x81 mask means the definition changed or everything was invalidated. A null
        // definition still passes null into cleanForFrenchCanada, and that result is what the
        // title shows.
        if ((dirtyFlags & 0x81L) != 0L) {
            if (productDefinition != null) {
                translatedName = productDefinition.getTranslatedName();
            }
            translatedName = StringUtils.cleanForFrenchCanada(translatedName);
        }
        int priceTextVisibility = View.GONE;
        long stockFlags = dirtyFlags & 0x82L;
        int subtitleVisibility;
        // The subtitle follows the stock flag: setInStock(false) gives GONE and true gives
        // VISIBLE. The VISIBLE in the else branch is never applied, because setVisibility below
        // uses the same 0x82 mask.
        if (stockFlags != 0L) {
            if (stockFlags != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            subtitleVisibility = isEnabled ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        long selectionFlags = dirtyFlags & 0xa0L;
        float topMargin;
        float startOffset;
        int titleColor;
        float cardAlpha;
        // Selection sets five values together. For example, setShowDetails(true) gives card alpha
        // 1.0, price text GONE, a black title and the _20dp and _12dp dimensions. false gives
        // alpha 0.92, price text VISIBLE, a transparentblack title, and _1dp and _2dp.
        if (selectionFlags != 0L) {
            if (selectionFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            cardAlpha = isSelected ? 1.0f : 0.92f;
            if (!isSelected) {
                priceTextVisibility = View.VISIBLE;
            }
            titleColor = androidx.databinding.ViewDataBinding.getColorFromResource(mTitle, isSelected ? R.color.black : R.color.transparentblack);
            topMargin = mStartImage.getResources().getDimension(isSelected ? R.dimen._20dp : R.dimen._1dp);
            startOffset = mStartImage.getResources().getDimension(isSelected ? R.dimen._12dp : R.dimen._2dp);
        } else {
            // These defaults never reach a view, since the apply step below is gated by the same
            // 0xa0 mask.
            titleColor = 0;
            startOffset = 0.0f;
            cardAlpha = 0.0f;
            topMargin = 0.0f;
            priceTextVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            PcFragment.setViewTopMargin(mStartImage, topMargin);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mStartImage, startOffset);
            mTitle.setTextColor(titleColor);
            mPriceText.setVisibility(priceTextVisibility);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                mCard.setAlpha(cardAlpha);
            }
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitle, translatedName);
        }
        // Fonts depend on no variable, so only a full invalidation (0x80) applies them; the
        // setters alone never reapply fonts.
        if ((dirtyFlags & 0x80L) != 0L) {
            FontUtils.applyFont(mTitle, mTitle.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(mSubtitle, mSubtitle.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(mPriceText, mPriceText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            mCard.setOnClickListener(clickListener);
        }
        // The name sets both the subtitle's text and its content description, keeping the spoken
        // label in step with what is shown.
        if ((dirtyFlags & 0x88L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                mSubtitle.setContentDescription(productName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mSubtitle, productName);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            mSubtitle.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough, because every apply mask in
            // executeBindings includes it, so all views refresh and any earlier bits are covered.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public ProductSummaryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[7],
                (TextView) bindings[4],
                (CardView) bindings[0],
                (RelativeLayout) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.mStartImage.setTag(null);
        this.mTitle.setTag(null);
        this.mCard.setTag(null);
        this.mSubtitle.setTag(null);
        this.mPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStorage(Storage Storage) {
        // Only stores the value: no dirty bit or rebind follows, so setting it does not by itself
        // refresh any view.
        this.mStorage = Storage;
    }
}
