/*
 * Binds a LinearLayout and two TextViews to a title, a subtitle and a nullable Double price. Each
 * setter stores its value, ORs its dirty bit (title 0x1, subtitle 0x2, price 0x4, with 0x8 as the
 * full rebind from invalidateAll), raises a property change and requests a rebind. executeBindings
 * later snapshots and clears the bits, then writes only the views whose masks are hit. The title
 * goes into priceView, while titleView shows either the formatted price string or the subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IngredientItemBinding2 extends PriceRowBinding {
    public Double mPrice;
    public String mSubtitle;
    public String mTitle;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id, so mapBindings finds all three slots through tags.
     */
    public static final SparseIntArray viewsWithIds = null;

    public IngredientItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public IngredientItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * The value -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // The bit is ORed under the lock, so bits set by setters on other threads are kept
            // until executeBindings swaps them out.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setPrice(Double price) {
        this.mPrice = price;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock means a setter that runs during
        // binding leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        Double price = mPrice;
        boolean subtitleNullPriceNull = true;
        int titleViewVisibility = View.VISIBLE;
        boolean pricePrice;
        boolean priceNull;

        // The mask 0xe covers subtitle, price and full rebind, so any of those recomputes the
        // price-derived choices.
        if ((dirtyFlags & 0xeL) != 0L) {
            pricePrice = price != null;
            priceNull = price == null;
            if ((dirtyFlags & 0xeL) != 0L) {
                if (pricePrice) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (priceNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            pricePrice = false;
            priceNull = false;
        }
        // The string is built only when price is non-null, with the Double as the format argument.
        // For example, price 2.5 is applied to the ingredient_grid_item_calories pattern.
        String priceViewAndroidStringIngredientGridItemCaloriesPrice = (dirtyFlags & 0x200L) != 0L
                ? this.titleView.getResources().getString(R.string.ingredient_grid_item_calories, price)
                : null;
        // This leaves the flag true only when price is null (bit 0x20) and subtitle is null. For
        // example, price null with subtitle "Plain" clears the flag, so the subtitle stays
        // visible.
        if ((dirtyFlags & 0x120L) == 0L || (dirtyFlags & 0x20L) == 0L || subtitle != null) {
            subtitleNullPriceNull = false;
        }
        // Calorie text replaces the subtitle when a price is set; the view hides when both are missing
        if ((dirtyFlags & 0xeL) != 0L) {
            if (!priceNull) {
                subtitleNullPriceNull = false;
            }
            if (pricePrice) {
                subtitle = priceViewAndroidStringIngredientGridItemCaloriesPrice;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= subtitleNullPriceNull ? 0x80L : 0x40L;
            }
            if (subtitleNullPriceNull) {
                titleViewVisibility = View.GONE;
            }
        } else {
            // With none of the 0xe bits set the subtitle is discarded. The guarded setText below
            // then skips titleView, so its old text stays.
            subtitle = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            this.titleView.setVisibility(titleViewVisibility);
        }
        // Fonts do not depend on the bound values, so only a full rebind applies them.
        if ((dirtyFlags & 0x8L) != 0L) {
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.book));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.book));
        }
        // The mask 0x9 means a title change or a full rebind. A price or subtitle change alone
        // leaves priceView untouched.
        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, title);
        }
    }
}
