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

/**
 * Promotion card. promoHidden hides the subtitle, and highlighted switches the card between a dark
 * scheme and a light scheme.
 */
public class DealsPromotionBinding extends CheckoutCardBinding {
    public boolean highlighted;
    public boolean promoHidden;
    public static final ViewDataBinding.IncludedLayouts includes = null;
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
        // The 10 covers slots 0 to 9. Slots 6 to 9 come from the untagged ids above.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // setExpanded writes promoHidden, so true hides the subtitle, as shown at line 679.
        promoHidden = expanded;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // setSelected drives the highlighted colour scheme, not the View selected state.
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
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls within masks 5 and 6, so a full rebind also applies the colours and the
            // visibility.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean z;
        int i4;
        int i;
        int i2;
        int i3;
        Drawable drawable;
        long j;
        synchronized (this) {
            long j2 = dirtyFlags;
            dirtyFlags = 0;
            j = j2;
        }
        boolean z3 = promoHidden;
        boolean z4 = highlighted;
        long j3 = j;
        if ((j & 5) != 0) {
            if ((j & 5) != 0) {
                // The high bits set in this method are never read afterwards. Only bits 1, 2 and 4
                // gate the updates.
                j |= z3 ? 1024 : 512;
            }
            j3 = j;
            // The subtitle is visible exactly when the promo is not hidden.
            z = !z3;
        } else {
            z = false;
        }
        if ((j3 & 6) != 0) {
            if ((j3 & 6) != 0) {
                j3 |= z4 ? 16 : 8;
                j3 |= z4 ? 64 : 32;
                j3 |= z4 ? 256 : 128;
                j3 |= z4 ? 4096 : 2048;
                j3 |= z4 ? 16384 : 8192;
            }
            drawable = AppCompatResources.getDrawable(actionLayout.getContext(), z4 ? R.drawable.bg_button_white_background_corner : R.drawable.bg_button_green_background_corner);
            // When highlighted, the price is black text on a white button, to contrast with the
            // dark container. Otherwise it is white text on a green button.
            i3 = z4 ? ViewDataBinding.getColorFromResource(priceView, R.color.solid_black) : ViewDataBinding.getColorFromResource(priceView, R.color.white);
            i2 = z4 ? ViewDataBinding.getColorFromResource(subtitleView, R.color.white) : ViewDataBinding.getColorFromResource(subtitleView, R.color.black);
            // The container is solid black when highlighted and white otherwise. The title and
            // subtitle text colours invert to match.
            i4 = ViewDataBinding.getColorFromResource(promoContainer, z4 ? R.color.solid_black : R.color.white);
            int q = z4 ? ViewDataBinding.getColorFromResource(titleView, R.color.white) : ViewDataBinding.getColorFromResource(titleView, R.color.black);
            i = q;
        } else {
            i4 = 0;
            drawable = null;
            i3 = 0;
            i2 = 0;
            i = 0;
        }
        if ((6 & j3) != 0) {
            ViewBindingAdapter.setBackground(promoContainer, Converters.convertColorToDrawable(i4));
            titleView.setTextColor(i);
            subtitleView.setTextColor(i2);
            priceView.setTextColor(i3);
            ViewBindingAdapter.setBackground(actionLayout, drawable);
        }
        // Fonts are applied only on a full rebind, not each time a flag changes.
        if ((4 & j3) != 0) {
            TextView textView = titleView;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_regular));
            TextView textView2 = subtitleView;
            FontUtils.applyFont(textView2, textView2.getResources().getString(R.string.graphik_bold));
            TextView textView3 = priceView;
            FontUtils.applyFont(textView3, textView3.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((j3 & 5) != 0) {
            subtitleView.setVisibility(z ? 0 : 8);
        }
    }
}
