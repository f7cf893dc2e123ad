/*
 * Binds a promotion card's highlight and hidden state to its views through a bitmask of pending
 * changes. Each setter stores its value, sets a dirty bit under the object's lock, notifies
 * observers and asks for a rebind. executeBindings later takes and clears all bits under the same
 * lock and updates only the views whose bits are set. invalidateAll sets the full-rebind bit, and
 * the constructor calls it so the first pass applies colors, fonts and subtitle visibility
 * together.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class DealsPromotionBinding extends CheckoutCardBinding {
    public boolean highlighted;
    public boolean promoHidden;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots 6 to 9 so mapBindings can find those views by id. The other
     * slots come from binding tags in the layout, and mapBindings is asked for 10 slots so that
     * index 9 fits.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final LinearLayout promoContainer;
    // Bit 1: promoHidden changed, bit 2: highlighted changed, bit 4: full rebind pending.
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.promo_card, 6);
        viewIndexes.put(R.id.deals_promotion_layout, 7);
        viewIndexes.put(R.id.promo_image_container, 8);
        viewIndexes.put(R.id.promo_image, 9);
    }

    public DealsPromotionBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, includes, viewIndexes));
    }

    public DealsPromotionBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0,
        (RelativeLayout) objArr[7], (CardView) objArr[6],
        (TextView) objArr[3], (ImageView) objArr[9],
        (RelativeLayout) objArr[8], (TextView) objArr[2],
        (TextView) objArr[5], (RelativeLayout) objArr[4]);
        rootLayout = (RelativeLayout) objArr[0];
        rootLayout.setTag(null);
        promoContainer = (LinearLayout) objArr[1];
        promoContainer.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        priceView.setTag(null);
        actionLayout.setTag(null);
        // invalidateAll replaces the -1 start value with only the full-rebind bit, so the first
        // executeBindings runs every block once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The value goes into promoHidden, so passing true hides the subtitle on the next binding
        // pass.
        promoHidden = expanded;
        synchronized (this) {
            // The bit is set inside the same lock that executeBindings uses to clear the flags, so
            // a change made during a pass is kept for the next one.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        highlighted = selected;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true for any set bit, including the -1 start value before invalidateAll
            // narrows it.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean subtitleVisible;
        int containerColor;
        int titleColor;
        int subtitleColor;
        int priceColor;
        Drawable drawable;
        long flags;
        synchronized (this) {
            // Reading and zeroing the flags together means a setter called after this point marks
            // a fresh pass instead of being absorbed into this one.
            long pendingFlags = dirtyFlags;
            dirtyFlags = 0;
            flags = pendingFlags;
        }
        boolean isPromoHidden = promoHidden;
        boolean isHighlighted = highlighted;
        long boundFlags = flags;
        // Mask 5 is the hidden bit or the full-rebind bit. For example, after setExpanded(true)
        // the flags are 1, so subtitleVisible becomes false and the subtitle is set to GONE at the
        // end.
        if ((flags & 5) != 0) {
            if ((flags & 5) != 0) {
                flags |= isPromoHidden ? 1024 : 512;
            }
            boundFlags = flags;
            subtitleVisible = !isPromoHidden;
        } else {
            subtitleVisible = false;
        }
        // Mask 6 is the highlight bit or the full-rebind bit. With highlighted true, the container
        // turns solid black, the title and subtitle turn white, the price turns solid black and
        // the action area uses the white rounded drawable. With false, the container is white, the
        // title and subtitle are black, the price is white and the drawable is green.
        if ((boundFlags & 6) != 0) {
            if ((boundFlags & 6) != 0) {
                boundFlags |= isHighlighted ? 16 : 8;
                boundFlags |= isHighlighted ? 64 : 32;
                boundFlags |= isHighlighted ? 256 : 128;
                boundFlags |= isHighlighted ? 4096 : 2048;
                boundFlags |= isHighlighted ? 16384 : 8192;
            }
            drawable = AppCompatResources.getDrawable(actionLayout.getContext(), isHighlighted ? R.drawable.bg_button_white_background_corner : R.drawable.bg_button_green_background_corner);
            priceColor = isHighlighted ? ViewDataBinding.getColorFromResource(priceView, R.color.solid_black) : ViewDataBinding.getColorFromResource(priceView, R.color.white);
            subtitleColor = isHighlighted ? ViewDataBinding.getColorFromResource(subtitleView, R.color.white) : ViewDataBinding.getColorFromResource(subtitleView, R.color.black);
            containerColor = ViewDataBinding.getColorFromResource(promoContainer, isHighlighted ? R.color.solid_black : R.color.white);
            int q = isHighlighted ? ViewDataBinding.getColorFromResource(titleView, R.color.white) : ViewDataBinding.getColorFromResource(titleView, R.color.black);
            titleColor = q;
        } else {
            // These zero defaults are never applied, because the block that writes them to the
            // views runs under the same mask 6.
            containerColor = 0;
            drawable = null;
            priceColor = 0;
            subtitleColor = 0;
            titleColor = 0;
        }
        if ((6 & boundFlags) != 0) {
            ViewBindingAdapter.setBackground(promoContainer, Converters.convertColorToDrawable(containerColor));
            titleView.setTextColor(titleColor);
            subtitleView.setTextColor(subtitleColor);
            priceView.setTextColor(priceColor);
            ViewBindingAdapter.setBackground(actionLayout, drawable);
        }
        // Fonts are set only on a full rebind, so changing the highlight or hidden state does not
        // reapply them.
        if ((4 & boundFlags) != 0) {
            TextView textView = titleView;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_regular));
            TextView textView2 = subtitleView;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.graphik_bold));
            TextView textView3 = priceView;
            FontUtils.applyFont(textView3, textView3.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((boundFlags & 5) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden subtitle takes no space in the
            // layout.
            subtitleView.setVisibility(subtitleVisible ? 0 : 8);
        }
    }
}
