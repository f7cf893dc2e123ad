/*
 * Binds one modifier option row: it keeps the values pushed in through the setters, marks one
 * dirty bit per value, and later applies them to the row's title, subtitle, description, divider,
 * spacer, pager and quantity views. Each setter stores its value, ORs its bit into mDirtyFlags
 * under the object's lock, notifies observers and asks for a rebind. executeBindings then
 * snapshots and clears the bits and refreshes only the views whose masks hit a snapshotted bit.
 * invalidateAll sets bit 0x200, which is in every mask tested against setter bits, so a full pass
 * follows construction. Several outputs combine inputs: the title comes from price and label, and
 * the divider from subtitle, price and label.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.legacy.widget.Space;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import app.util.FontUtils;

/**
 * Extends ProductOptionsBinding, whose fields hold the row's views and bound values. This class
 * adds the divider and spacer views and the dirty-bit logic.
 */
public class ModifierItemBinding extends ProductOptionsBinding {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: 11, 12 and 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bread_cal_price_layout, 11);
        sViewsWithIds.put(R.id.toasty_layout, 12);
        sViewsWithIds.put(R.id.button_divider, 13);
    }

    public final View buttonDivider;
    public final Space mSpacer;

    public ModifierItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 14 slots. The second constructor then
        // takes views from it by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,
                14, sIncludes, sViewsWithIds));

    }
    public ModifierItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The slot order here must match the parent constructor's parameter order. A wrong slot
        // gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[13]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
        );
        // Clears each mapped view's tag once it has been picked up by slot.
        this.titleView.setTag(null);
        this.header.setTag(null);
        this.pager.setTag(null);
        this.priceView.setTag(null);
        this.descriptionView.setTag(null);
        this.addButton.setTag(null);
        // buttonDivider and mSpacer come from slots 3 and 6, which the parent call does not use.
        this.buttonDivider = (android.view.View) bindings[3];
        this.buttonDivider.setTag(null);
        this.mSpacer = (Space) bindings[6];
        this.mSpacer.setTag(null);
        this.quantityView.setTag(null);
        this.minusView.setTag(null);
        this.plusView.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules the first full pass.
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the bits rather than OR-ing them is enough. 0x200 is in every mask that
        // executeBindings tests against setter bits, so this one bit refreshes every view and also
        // applies the fonts.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use. Derived bits are never stored back, so only
        // setter bits and 0x200 can make this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModifierOptions(ModifierOptions ModifierOptions) {
        // The value is stored before the bit is marked, so a pass that sees the bit reads the new
        // value. Bit 0x20 drives only the description text.
        this.modifierOptions = ModifierOptions;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int Quantity) {
        // Bit 0x80 drives only minusView's visibility.
        this.quantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.Double Price) {
        // Bit 0x4 is in the subtitle, price and title masks, so a price change also rechecks the
        // title and the divider.
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        // Bit 0x40 feeds the same masks as price, because the label stands in for the title when
        // there is no price.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // Stores into favorite with bit 0x100, which the quantityView and spacer visibilities
        // read.
        this.favorite = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setFavorite(boolean Favorite) {
        // Stores into expanded with bit 0x8. That bit is read by the pager description, plusView's
        // visibility and the spacer.
        this.expanded = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setAvailable(boolean Available) {
        // Stores into inStock with bit 0x2, which picks plusView's drawable and description.
        this.inStock = Available;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }
    @Override
    public void setInStock(boolean InStock) {
        // Stores into available with bit 0x10, which picks quantityView's drawable and
        // description.
        this.available = InStock;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setter that runs during the pass sets its bit again
        // and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every branch below works on the same values even if
        // a setter writes a field mid-pass.
        String dataClassSubtitle = subtitle;
        boolean dataClassInStock = inStock;
        Double dataClassPrice = price;
        boolean dataClassExpanded = expanded;
        boolean dataClassAvailable = available;
        ModifierOptions modifierOptions = this.modifierOptions;
        String dataClassLabel = label;
        int dataClassQuantity = quantity;
        boolean dataClassFavorite = favorite;

        // 0x245 covers subtitle (0x1), price, label and a full pass. A null subtitle counts as
        // length zero. Bit 0x1000 (non-empty subtitle) later forces noPrice to be worked out.
        long subtitleFlags = dirtyFlags & 0x245L;
        boolean subtitleEmpty;
        if (subtitleFlags != 0L) {
            subtitleEmpty = (dataClassSubtitle != null ? dataClassSubtitle.length() : 0) == 0;
            if (subtitleFlags != 0L) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            subtitleEmpty = false;
        }

        long inStockFlags = dirtyFlags & 0x202L;
        String toastedDescription;
        Drawable toastedDrawable;
        if (inStockFlags != 0L) {
            if (inStockFlags != 0L) {
                if (dataClassInStock) {
                    dirtyFlags |= 0x2000000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x100000000L;
                }
            }
            // The active drawable is used when inStock is true. The description is picked the
            // other way round: true gives accessibility_untoasted and false gives
            // accessibility_toasted.
            if (dataClassInStock) {
                toastedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(plusView.getContext(), R.drawable.toasted_active);
            } else {
                toastedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(plusView.getContext(), R.drawable.toasted_inactive);
            }
            toastedDescription = plusView.getResources().getString(dataClassInStock
                    ? R.string.accessibility_untoasted : R.string.accessibility_toasted);
        } else {
            toastedDescription = null;
            toastedDrawable = null;
        }

        long priceFlags = dirtyFlags & 0x244L;
        boolean hasPrice;
        boolean noPrice;
        if (priceFlags != 0L) {
            // When a price is present, bits 0x800 and 0x20000 request the calories description and
            // text further down.
            hasPrice = dataClassPrice != null;
            noPrice = dataClassPrice == null;
            if (priceFlags != 0L) {
                if (hasPrice) {
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
            }
            // Bit 0x80000 marks a missing price, and the title-hiding rule reads it.
            if ((dirtyFlags & 0x1244L) != 0L) {
                if (noPrice) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            hasPrice = false;
            noPrice = false;
        }

        String expandedDescription;
        int plusViewVisibility;
        // Both expanded (0x8) and favorite (0x100) feed the spacer. Only 0x208 changes the pager
        // description and plusView.
        if ((dirtyFlags & 0x308L) != 0L) {
            if ((dirtyFlags & 0x208L) != 0L) {
                if (dataClassExpanded) {
                    dirtyFlags |= 0x8000L | 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                if (dataClassExpanded) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x208L) != 0L) {
                expandedDescription = dataClassExpanded
                        ? pager.getResources().getString(R.string.accessibility_bread_screen_opened)
                        : pager.getResources().getString(R.string.accessibility_wrap_screen_opened);
                // plusView is shown only when expanded is true; otherwise it is GONE.
                plusViewVisibility = dataClassExpanded ? View.VISIBLE : View.GONE;
            } else {
                expandedDescription = null;
                plusViewVisibility = View.VISIBLE;
            }
        } else {
            expandedDescription = null;
            plusViewVisibility = View.VISIBLE;
        }

        long availableFlags = dirtyFlags & 0x210L;
        Drawable paniniDrawable;
        String paniniDescription;
        if (availableFlags != 0L) {
            if (availableFlags != 0L) {
                if (dataClassAvailable) {
                    dirtyFlags |= 0x8000000L | 0x80000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x40000000L;
                }
            }
            if (dataClassAvailable) {
                paniniDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(quantityView.getContext(), R.drawable.panini_active);
            } else {
                paniniDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(quantityView.getContext(), R.drawable.panini_inactive);
            }
            paniniDescription = quantityView.getResources().getString(dataClassAvailable
                    ? R.string.accessibility_deselect_panini_press : R.string.accessibility_panini_press);
        } else {
            paniniDrawable = null;
            paniniDescription = null;
        }

        // Null options give null text for descriptionView.
        String modifierOptionsTranslatedName = (dirtyFlags & 0x220L) != 0L && modifierOptions != null
                ? modifierOptions.getTranslatedName() : null;

        long quantityFlags = dirtyFlags & 0x280L;
        int minusViewVisibility;
        if (quantityFlags != 0L) {
            // Example: a quantity of 1, 0 or less hides minusView; a quantity of 2 shows it.
            boolean severalItems = dataClassQuantity > 1;
            if (quantityFlags != 0L) {
                dirtyFlags |= severalItems ? 0x2000000000L : 0x1000000000L;
            }
            minusViewVisibility = severalItems ? View.VISIBLE : View.GONE;
        } else {
            minusViewVisibility = View.VISIBLE;
        }

        long favoriteFlags = dirtyFlags & 0x300L;
        int quantityViewVisibility;
        if (favoriteFlags != 0L) {
            if (favoriteFlags != 0L) {
                dirtyFlags |= dataClassFavorite ? 0x20000000000L : 0x10000000000L;
            }
            // Reads favorite before the spacer step below clears its local copy, so quantityView
            // follows favorite alone.
            quantityViewVisibility = dataClassFavorite ? View.VISIBLE : View.GONE;
        } else {
            quantityViewVisibility = View.VISIBLE;
        }

        int dividerVisibility;
        String caloriesText;
        String caloriesDescription;
        // Bits 0x20000 and 0x800 are set only when a price exists, and 0x1000 only when the
        // subtitle is non-empty. dividerVisibility is 0 (View.VISIBLE) on every path.
        if ((dirtyFlags & 0x21800L) != 0L) {
            if ((dirtyFlags & 0x20000L) != 0L) {
                dividerVisibility = 0;
                // Example: a price of 250.0 is formatted into bread_picker_calories and becomes
                // the title text.
                caloriesText = titleView.getResources().getString(R.string.bread_picker_calories, dataClassPrice);
            } else {
                dividerVisibility = 0;
                caloriesText = null;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                caloriesDescription = titleView.getResources()
                        .getString(R.string.accessibility_picker_section_calories, dataClassPrice);
            } else {
                caloriesDescription = null;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                // When only the subtitle changed, the price block above did not run. noPrice is
                // worked out here so the 0x80000 bit is right for the title rule.
                noPrice = dataClassPrice == null;
                if ((dirtyFlags & 0x1244L) != 0L) {
                    if (noPrice) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        } else {
            dividerVisibility = 0;
            caloriesDescription = null;
            caloriesText = null;
        }
        if ((dirtyFlags & 0x20000000L) != 0L && (dirtyFlags & 0x300L) != 0L) {
            dirtyFlags |= dataClassFavorite ? 0x20000000000L : 0x10000000000L;
        }

        String titleDescription;
        String titleText;
        if ((dirtyFlags & 0x244L) != 0L) {
            // With a price, the calories strings replace the label. Without one, the label is both
            // the text and the description.
            titleDescription = hasPrice ? caloriesDescription : dataClassLabel;
            titleText = !hasPrice ? dataClassLabel : caloriesText;
        } else {
            titleDescription = null;
            titleText = null;
        }

        long spacerFlags = dirtyFlags & 0x308L;
        int spacerVisibility;
        if (spacerFlags != 0L) {
            // Clearing the local favorite makes the spacer visible only when expanded and favorite
            // are both true; for example, expanded true with favorite false gives GONE. Anything
            // that reads favorite must stay above this step.
            if (!dataClassExpanded) {
                dataClassFavorite = false;
            }
            if (spacerFlags != 0L) {
                dirtyFlags |= dataClassFavorite ? 0x800000000L : 0x400000000L;
            }
            spacerVisibility = dataClassFavorite ? View.VISIBLE : View.GONE;
        } else {
            spacerVisibility = View.VISIBLE;
        }

        // the title is hidden when there is neither a price nor a label
        boolean hideTitle = (dirtyFlags & 0x80000L) != 0L && dataClassLabel == null;
        int titleVisibility;
        if ((dirtyFlags & 0x1244L) != 0L) {
            // Example: price null with label null gives GONE; price 4.0 with label null gives
            // VISIBLE.
            if (!noPrice) {
                hideTitle = false;
            }
            if ((dirtyFlags & 0x244L) != 0L) {
                dirtyFlags |= hideTitle ? 0x200000L : 0x100000L;
            }
            titleVisibility = (dirtyFlags & 0x244L) != 0L && hideTitle ? View.GONE : View.VISIBLE;
        } else {
            hideTitle = false;
            titleVisibility = View.VISIBLE;
        }

        long dividerFlags = dirtyFlags & 0x245L;
        int buttonDividerVisibility;
        if (dividerFlags != 0L) {
            // hideTitle is reused here, and an empty subtitle also forces it true. The divider is
            // therefore GONE when the subtitle is empty or the title is hidden; otherwise it takes
            // dividerVisibility, which is VISIBLE.
            if (subtitleEmpty) {
                hideTitle = true;
            }
            if (dividerFlags != 0L) {
                dirtyFlags |= hideTitle ? 0x800000L : 0x400000L;
            }
            buttonDividerVisibility = hideTitle ? View.GONE : dividerVisibility;
        } else {
            buttonDividerVisibility = View.VISIBLE;
        }

        // content descriptions are only applied from API level 4 on
        if ((dirtyFlags & 0x244L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                titleView.setContentDescription(titleDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
            titleView.setVisibility(titleVisibility);
        }
        // Fonts are applied only on a full pass (bit 0x200), not when a single value changes.
        if ((0x200L & dirtyFlags) != 0L) {
            FontUtils.applyFont(titleView, titleView.getResources().getString(R.string.book));
            FontUtils.applyFont(priceView, priceView.getResources().getString(R.string.book));
            FontUtils.applyFont(descriptionView, descriptionView.getResources().getString(R.string.medium));
            FontUtils.applyFont(addButton, addButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(quantityView, quantityView.getResources().getString(R.string.medium));
            FontUtils.applyFont(minusView, minusView.getResources().getString(R.string.medium));
            FontUtils.applyFont(plusView, plusView.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                pager.setContentDescription(expandedDescription);
            }
            // plusView's visibility follows expanded here, while its drawable follows inStock
            // further down.
            plusView.setVisibility(plusViewVisibility);
        }
        if ((0x201L & dirtyFlags) != 0L) {
            // priceView shows the subtitle, and is updated only on bit 0x1 or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceView, dataClassSubtitle);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, modifierOptionsTranslatedName);
        }
        if ((0x245L & dirtyFlags) != 0L) {
            buttonDivider.setVisibility(buttonDividerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            mSpacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(quantityView, paniniDrawable);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                quantityView.setContentDescription(paniniDescription);
            }
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            quantityView.setVisibility(quantityViewVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            minusView.setVisibility(minusViewVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(plusView, toastedDrawable);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                plusView.setContentDescription(toastedDescription);
            }
        }
    }
    // one bit per binding that still has to be applied
    public long mDirtyFlags = -1L;
}
