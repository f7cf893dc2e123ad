/*
 * Binds one cart item row. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings reads and clears the bits in one locked step and then updates only the views
 * whose inputs changed. The product name, options string and favourite name come from the
 * fresh-cart item; the options string also depends on storage, the options text and includePrice.
 * Bit 0x2000, set by invalidateAll, is part of every mask, so the first pass from the constructor
 * binds all views and applies fonts. The four setters using bits 0x40000000 and above do not call
 * notifyPropertyChanged.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FontUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CartItemBinding2 extends CartItemBinding {
    public boolean available;
    public CartItem cartItem;
    public boolean detailsVisible;
    public boolean expanded;
    public boolean favouriteVisible;
    public OrderFreshCartSummaryResponse.CartItem freshCartItem;
    public boolean includePrice;
    public String options;
    public boolean showControls;
    public Storage storage;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_button, 8);
        sViewsWithIds.put(R.id.warning_text, 9);
    }
    /**
     * Bits: 0x2 includePrice, 0x4 favouriteVisible, 0x20 available, 0x40 storage, 0x80 fresh-cart
     * item, 0x200 options, 0x400 expanded, 0x800 detailsVisible, 0x1000 showControls, 0x2000 full
     * rebind. enabled, selected, selectable and showWarning use 0x40000000 to 0x200000000, which
     * only fit in a long.
     */
    public long dirtyFlags = -1L;

    public CartItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 10 slots: 8 bound views carry a layout tag, the select button and warning text are
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    @Override
    public void setDetailsVisible(final boolean detailsVisible) {
        this.detailsVisible = detailsVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable final String options) {
        // Bit 0x200 falls only in mask 0x22C2, so this change rebuilds just the options string.
        this.options = options;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setAvailable(final boolean available) {
        // Bit 0x20 is only in mask 0x2420, where available decides the options-text visibility
        // together with expanded.
        this.available = available;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setCartItem(@Nullable final OrderFreshCartSummaryResponse.CartItem cartItem) {
        // Stored in freshCartItem and marked with bit 0x80, which also refreshes the favourite
        // name and animation.
        this.freshCartItem = cartItem;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setFavouriteVisible(final boolean favouriteVisible) {
        // Bit 0x4 only updates textViewB, which is hidden when this value is true.
        this.favouriteVisible = favouriteVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setExpanded(final boolean expanded) {
        // Bit 0x400 updates both the arrow drawable and the options-text visibility.
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setShowControls(final boolean showControls) {
        // Bit 0x1000 only shows or hides the arrow image.
        this.showControls = showControls;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setIncludePrice(final boolean includePrice) {
        // Bit 0x2 only rebuilds the options string.
        this.includePrice = includePrice;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setStorage(@Nullable final Storage storage) {
        // Bit 0x40 rebuilds the options string with the new storage.
        this.storage = storage;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // executeBindings reads this value straight from the field rather than from a local copy;
        // bit 0x40000000 enables or disables the row layout.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x40000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean selected) {
        // Bit 0x80000000 updates the select button's selected state.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x80000000L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectable(final boolean selectable) {
        // Bit 0x100000000 shows or hides the select button.
        this.selectable = selectable;
        synchronized (this) {
            this.dirtyFlags |= 0x100000000L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x200000000 shows or hides the warning text.
     */
    @Override
    public void setShowWarning(final boolean showWarning) {
        this.showWarning = showWarning;
        synchronized (this) {
            this.dirtyFlags |= 0x200000000L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable arrowImageDrawable = null;
        String cartItemOptionsString = null;
        String cartItemProductName = null;
        String cartItemFavouriteName = null;
        int favouriteLabelVisibility = 0;
        int favouriteAnimationVisibility = 0;
        int favouriteTextVisibility = 0;
        int detailsVisibility = 0;
        int arrowImageVisibility = 0;
        int optionsTextVisibility = 0;
        boolean showOptions = false;
        long dirtyFlags = 0L;
        // A snapshot is taken and cleared under the lock, so a setter racing with this pass sets
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each value is read once into a local, so every step of this pass uses the same value.
        final boolean includePrice = this.includePrice;
        final boolean favouriteVisible = this.favouriteVisible;
        final boolean available = this.available;
        final Storage storage = this.storage;
        final OrderFreshCartSummaryResponse.CartItem freshCartItem = this.freshCartItem;
        final String options = this.options;
        final boolean expanded = this.expanded;
        final boolean detailsVisible = this.detailsVisible;
        final boolean showControls = this.showControls;
        // The options string depends on includePrice, storage, the item and options, while the
        // product name depends only on the item.
        if ((dirtyFlags & 0x22C2L) != 0L) {
            if ((dirtyFlags & 0x2080L) != 0L) {
                if (freshCartItem != null) {
                    cartItemProductName = freshCartItem.getProductName();
                }
            }
            if (freshCartItem != null) {
                // If freshCartItem is null, the string stays null and textViewz is set from
                // null.
                cartItemOptionsString = freshCartItem.getOptionsString(storage, options, includePrice);
            }
        }
        // The mapping is inverted: favouriteVisible true hides textViewB, and false shows it.
        if ((dirtyFlags & 0x2004L) != 0L) {
            if ((dirtyFlags & 0x2004L) != 0L) {
                dirtyFlags |= (favouriteVisible) ? 0x200000L : 0x100000L;
            }
            favouriteLabelVisibility = (favouriteVisible) ? View.GONE : View.VISIBLE;
        }
        // The item counts as a favourite exactly when favoriteName is non-null, so the animation
        // and textViewx switch together; a null item counts as not a favourite.
        if ((dirtyFlags & 0x2080L) != 0L) {
            boolean cartItemFavorite = false;
            if (freshCartItem != null) {
                cartItemFavouriteName = freshCartItem.favoriteName;
                cartItemFavorite = cartItemFavouriteName != null;
            }
            if ((dirtyFlags & 0x2080L) != 0L) {
                dirtyFlags |= (cartItemFavorite) ? 0x20000L : 0x10000L;
            }
            // A null favourite name hides textViewx (GONE), while a non-favourite keeps the
            // animation's space (INVISIBLE).
            final boolean favouriteNameNull = cartItemFavouriteName == null;
            favouriteAnimationVisibility = (cartItemFavorite) ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x2080L) != 0L) {
                dirtyFlags |= (favouriteNameNull) ? 32768L : 16384L;
            }
            favouriteTextVisibility = (favouriteNameNull) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2420L) != 0L) {
            if ((dirtyFlags & 0x2420L) != 0L) {
                dirtyFlags |= (expanded) ? 0x800000L : 0x400000L;
            }

            // The arrow drawable is reloaded only when expanded changes or on a full rebind:
            // ro_up_arrow when expanded, ro_down_arrow otherwise.
            if ((dirtyFlags & 0x2400L) != 0L) {
                dirtyFlags |= (expanded) ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x2400L) != 0L) {
                arrowImageDrawable = (expanded)
                        ? AppCompatResources.getDrawable(this.imageViewA.getContext(), R.drawable.ro_up_arrow)
                        : AppCompatResources.getDrawable(this.imageViewA.getContext(), R.drawable.ro_down_arrow);
            }
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            if ((dirtyFlags & 0x2800L) != 0L) {
                dirtyFlags |= (detailsVisible) ? 0x2000000L : 0x1000000L;
            }
            detailsVisibility = (detailsVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            if ((dirtyFlags & 0x3000L) != 0L) {
                dirtyFlags |= (showControls) ? 0x8000000L : 0x4000000L;
            }
            arrowImageVisibility = (showControls) ? View.VISIBLE : View.GONE;
        }
        // Bit 0x800000 is set above only when expanded is true and 0x2420 is dirty. Example:
        // expanded true and available false give showOptions true, so textViewz is VISIBLE; with
        // available true it is GONE.
        if ((dirtyFlags & 0x800000L) != 0L) {
            showOptions = !available;
        }
        // The options text is shown only while expanded and not available.
        if ((dirtyFlags & 0x2420L) != 0L) {
            if (!expanded) {
                showOptions = false;
            }
            if ((dirtyFlags & 0x2420L) != 0L) {
                dirtyFlags |= (showOptions) ? 0x80000L : 0x40000L;
            }
            optionsTextVisibility = (showOptions) ? View.VISIBLE : View.GONE;
        }
        // The favourite views are refreshed only when the item changes or on a full rebind.
        if ((dirtyFlags & 0x2080L) != 0L) {
            this.lottieAnimationVieww.setVisibility(favouriteAnimationVisibility);
            TextViewBindingAdapter.setText(this.textViewx, cartItemFavouriteName);
            this.textViewx.setVisibility(favouriteTextVisibility);
        }
        // Fonts depend only on string resources, so they are set only on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0L) {
            FontUtils.applyFont(this.textViewx, this.textViewx.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewy, this.textViewy.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.textViewz, this.textViewz.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewB, this.textViewB.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewD, this.textViewD.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x2080L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewy, cartItemProductName);
        }
        if ((dirtyFlags & 0x22C2L) != 0L) {
            TextViewBindingAdapter.setText(this.textViewz, cartItemOptionsString);
        }
        if ((dirtyFlags & 0x2420L) != 0L) {
            this.textViewz.setVisibility(optionsTextVisibility);
        }

        if ((dirtyFlags & 0x2400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewA, arrowImageDrawable);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.imageViewA.setVisibility(arrowImageVisibility);
        }
        if ((dirtyFlags & 0x2004L) != 0L) {
            this.textViewB.setVisibility(favouriteLabelVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            this.textViewD.setVisibility(detailsVisibility);
        }
        // Each of the last four masks pairs its own bit with 0x2000, so these values are also
        // applied on the first pass.
        if ((dirtyFlags & 0x40002000L) != 0L) {
            this.relativeLayoutC.setEnabled(this.enabled);
        }
        if ((dirtyFlags & 0x80002000L) != 0L) {
            this.selectButton.setSelected(this.selected);
        }
        if ((dirtyFlags & 0x100002000L) != 0L) {
            // Not selectable hides the select button; the adapter shows it again when selectable.
            this.selectButton.setVisibility(this.selectable ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x200002000L) != 0L) {
            this.warningText.setVisibility(this.showWarning ? View.VISIBLE : View.GONE);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2000 alone is enough, because that bit is in every mask of
            // executeBindings.
            dirtyFlags = 0x2000L;
        }
        super.requestRebind();
    }

    public CartItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parameter order must match the parent constructor: slot 0 is the root RelativeLayout
        // and slots 1 to 7 are the row's children; slots 8 and 9 are the views found by id.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[7],
                (View) bindings[8], (TextView) bindings[9]);
        // Only the eight tag-mapped views have their tags cleared; the select button and warning
        // text in slots 8 and 9 are left as they were found.
        this.lottieAnimationVieww.setTag(null);
        this.textViewx.setTag(null);
        this.textViewy.setTag(null);
        this.textViewz.setTag(null);
        this.imageViewA.setTag(null);
        this.textViewB.setTag(null);
        this.relativeLayoutC.setTag(null);
        this.textViewD.setTag(null);
        // Attaches this binding to the root view, then schedules the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
