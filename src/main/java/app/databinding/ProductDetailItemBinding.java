/*
 * Binds a product option card. Title and subtitle both feed the icon image loader, description
 * fills the caption, note fills the badge and decides its visibility, and price fills the price
 * text. highlighted and showArrow toggle the subtitle and footer views, the click handler goes on
 * the card, and the checked state swaps the container background and the card elevation. Each
 * marking setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits and updates only the views whose bits are set.
 * The constructor calls invalidateAll, whose bit 0x10000 is part of every mask, so the first pass
 * refreshes everything and applies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.util.FontUtils;
import app.util.ViewUtils;
import com.gallavex.mobile.emea.tuki.R;

/**
 * title, subtitle, price, checked and the view fields are not declared here, so they come from
 * OfferCardBinding.
 */
public class ProductDetailItemBinding extends OfferCardBinding {
    public View.OnClickListener clickListener;
    public String description;
    public boolean highlighted;
    public String note;
    public boolean showArrow;
    public boolean showBadge;
    public boolean showDivider;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, every one of the ten slots is filled from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView1;
    /**
     * The card in slot 2. It receives the click listener and the elevation that depends on
     * checked.
     */
    public final androidx.cardview.widget.CardView mCardView;
    // one pending-change bit per variable; 0x10000 requests a full rebind
    public long mDirtyFlags = -1L;

    public ProductDetailItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Asks for 10 slots, indexes 0 to 9, and the array constructor reads every one of them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ProductDetailItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 (the root LinearLayout) and slot 2 (the card) are kept here. The other eight
        // slots go to the parent in the order of its parameters.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        this.captionView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.priceView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[2];
        this.mCardView.setTag(null);
        this.container.setTag(null);
        this.footerView.setTag(null);
        // The full-rebind bit set by invalidateAll makes the first executeBindings apply the fonts
        // and every bound value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit counts, so this stays true from construction until the first pass clears
        // the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x10000 is in every mask, so this bit alone refreshes all
            // views.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x4 shares mask 0x10024 with the subtitle bit 0x20, so a change to either value
            // reloads the icon with both current values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(528);
        super.requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            // Bit 0x40 updates both the caption text and its content description.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }

    @Override
    public void setPrice(final String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    public void setNote(final String note) {
        this.note = note;
        synchronized (this) {
            // Bit 0x200 updates the badge text, its visibility and its content description
            // together, because the visibility is derived from the note itself.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 0x800 controls only whether the subtitle view is shown.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    public void setShowDivider(final boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public void setBadgeVisible(final boolean showBadge) {
        this.showBadge = showBadge;
    }

    @Override
    public void setClickHandler(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1000 puts the listener on the card. A null value removes any listener the card
            // had.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setShowArrow(final boolean showArrow) {
        this.showArrow = showArrow;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean checked) {
        // The value is stored in the inherited checked field. Bit 0x1 drives both the container
        // background and the card elevation.
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the same lock the setters use, so a change
            // made during this pass starts a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean checked = this.checked;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final String description = this.description;
        final String price = this.price;
        final String note = this.note;
        final boolean highlighted = this.highlighted;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final boolean showArrow = this.showArrow;

        int dynamic_bindingAdapter3 = 0;
        float android_card_elevation = 0.0f;
        android.graphics.drawable.Drawable ui_drawable3 = null;

        // Checked selects the selected-item background and 0dp elevation. Unchecked selects no
        // background and 3dp elevation. Example: setSelected(true) sets 0x1, and 0x1 & 0x10001 is
        // nonzero, so both values are computed here and applied near the end of the pass.
        if ((dirtyFlags & 0x10001L) != 0) {
            if ((dirtyFlags & 0x10001L) != 0) {
                dirtyFlags |= checked ? 0x400000L : 0x200000L;
                dirtyFlags |= checked ? 0x1000000L : 0x800000L;
            }
            if (checked) {
                ui_drawable3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), R.drawable.product_detail_page_selected_item_bg);
            } else {
                ui_drawable3 = null;
            }
            if (checked) {
                android_card_elevation = this.mCardView.getResources().getDimension(R.dimen.margin_0dp);
            } else {
                android_card_elevation = this.mCardView.getResources().getDimension(R.dimen.margin_3dp);
            }
        }

        int ui_visibility = 0;
        if ((dirtyFlags & 0x10200L) != 0) {
            // TextUtils.isEmpty is true for both a null and a zero-length note, so either one
            // hides the badge.
            final boolean hasNote = !android.text.TextUtils.isEmpty(note);
            if ((dirtyFlags & 0x10200L) != 0) {
                dirtyFlags |= hasNote ? 0x100000L : 0x80000L;
            }
            ui_visibility = hasNote ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x10800L) != 0) {
            if ((dirtyFlags & 0x10800L) != 0) {
                dirtyFlags |= (highlighted) ? 0x40000L : 0x20000L;
            }
            dynamic_bindingAdapter3 = highlighted ? View.VISIBLE : View.GONE;
        }

        int arrowVisibility = 0;
        if ((dirtyFlags & 0x18000L) != 0) {
            if ((dirtyFlags & 0x18000L) != 0) {
                dirtyFlags |= (showArrow) ? 0x4000000L : 0x2000000L;
            }
            arrowVisibility = showArrow ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x10040L) != 0) {
            // content descriptions are only set from API level 4 on
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.captionView.setContentDescription(description);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, description);
        }
        // Font choices depend on no input, so this block runs only under the full-rebind bit.
        if ((dirtyFlags & 0x10000L) != 0) {
            FontUtils.applyFont(this.captionView, this.captionView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.badgeView, this.badgeView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.priceView, this.priceView.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.footerView, this.footerView.getResources().getString(R.string.graphik_regular));
        }
        // Mask 0x10024 combines the title bit 0x4 and the subtitle bit 0x20. loadImageWithPrefix
        // always receives both current values.
        if ((dirtyFlags & 0x10024L) != 0) {
            ViewUtils.loadImageWithPrefix(this.iconView, title, subtitle);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, note);
            this.badgeView.setVisibility(ui_visibility);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.badgeView.setContentDescription(note);
            }
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            this.subtitleView.setVisibility(dynamic_bindingAdapter3);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.mCardView.setOnClickListener(clickListener);
        }
        // Elevation and background are applied from the values computed under the same mask at the
        // top of the pass. On any other pass they are left untouched.
        if ((dirtyFlags & 0x10001L) != 0) {
            this.mCardView.setCardElevation(android_card_elevation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, ui_drawable3);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.footerView.setVisibility(arrowVisibility);
        }
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public void setCaptionVisible(boolean captionVisible) {
        this.captionVisible = captionVisible;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
    }
}
