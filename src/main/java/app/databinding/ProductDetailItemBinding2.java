/*
 * Binds a selectable detail row: a card with a label for the title and a value for the
 * description. setSelected, setSubtitle and setTitle set bits 1, 2 and 4, and invalidateAll sets
 * bit 8. From those bits executeBindings derives the background, the content description, the
 * label and value text, the value's visibility and the fonts.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ProductDetailItemBinding2 extends CardItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With both tables null, mapBindings fills the 4 slots without include or resource-id lookups.
     */
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ProductDetailItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProductDetailItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0] //cardView
                , (TextView) bindings[2] //mLabel
                , (TextView) bindings[3]); //mValue
        this.mCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mLabel.setTag(null);
        this.mValue.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;  // 0x1L
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(473);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stored as mDescription, which feeds mValue and both accessibility strings.
        this.mDescription = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(491);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.mSelected;
        String description = this.mDescription;
        String title = this.mTitle;
        // Mask 0xF matches any input bit or a full invalidate. Inside it, selected adds bit 32
        // when true or bit 16 when false, and that bit later decides which accessibility string is
        // built.
        long flag = dirtyFlags & 0xFL;
        String selectResult = null;
        String cardSelectAccessibiltyTip = null;
        Drawable selectedDrawable = null;
        int rootLayoutViewVISIBLE = 0;
        int descriptionNull = 0;
        if (flag != 0L) {
            if (flag != 0L) {
                if (selected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Mask 9 is bit 1 or bit 8, the cases where the background must be recomputed.
            if ((dirtyFlags & 9L) != 0L) {
                if (selected) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // Only a selected row gets the drawable. Otherwise selectedDrawable stays null and
                // the background is cleared.
                if (selected) {
                    selectedDrawable = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.product_detail_page_selected_item_bg);
                }
            }
        }
        // Mask 10 is bit 2 or 8. TextUtils.isEmpty treats null and empty alike, so either one
        // hides mValue with GONE.
        long rootLayoutViewVISIBLE1 = dirtyFlags & 10L;
        if (rootLayoutViewVISIBLE1 != 0L) {
            descriptionNull = (!TextUtils.isEmpty(description)) ? 1 : 0;
            if (rootLayoutViewVISIBLE1 != 0L) {
                if (descriptionNull != 0)
                    dirtyFlags |= 512L;
                else
                    dirtyFlags |= 256L;
            }
            rootLayoutViewVISIBLE = descriptionNull != 0 ? View.VISIBLE : View.GONE;
        }
        long labelTitle = dirtyFlags & 0xCL;
        // Only the string for the current selection is built, because exactly one of bits 16 and
        // 32 was set above.
        if ((dirtyFlags & 0x30L) != 0L) {
            if ((dirtyFlags & 16L) != 0L) {
                cardSelectAccessibiltyTip = this.rootLayout.getResources().getString(R.string.select_tip, title, description);
            }
            if ((dirtyFlags & 32L) != 0L) {
                selectResult = this.rootLayout.getResources().getString(R.string.selected_tip_accessblity, title, description);
            }
        }
        // Trace after construction: flags 8 with selected false become 8|16|64. The select_tip
        // string is built from title and description, the background is set to null, and the label
        // gets the title. Fonts are applied, and mValue shows the description or is GONE if it is
        // empty.
        long contentDescription = dirtyFlags & 15L;
        String accessibilityText = (contentDescription != 0L) ? ((selected) ? selectResult : cardSelectAccessibiltyTip) : null;
        if ((dirtyFlags & 9L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, selectedDrawable);
        }
        // The build SDK check guards setContentDescription; the text is the string chosen by
        // selected above.
        if (contentDescription != 0L)
            if (ViewDataBinding.getBuildSdkInt() >= 4)
                this.rootLayout.setContentDescription(accessibilityText);
        if (labelTitle != 0L)
            TextViewBindingAdapter.setText(this.mLabel, title);
        if ((dirtyFlags & 8L) != 0L) {
            FontUtils.applyFont(this.mLabel, this.mLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.mValue, this.mValue.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.mValue, description);
            this.mValue.setVisibility(rootLayoutViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops pending input bits, yet bit 8 falls in every mask used, so each
            // view is refreshed anyway.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
