/*
 * Concrete data binding for a product option row. Each setter stores its value, sets a dirty bit
 * under the object lock and requests a rebind; executeBindings later snapshots and clears the
 * bits, derives extra bits from null checks and the selected and enabled flags, and updates only
 * the views whose masks overlap the snapshot. Bit 0x80 is in every mask, so invalidateAll, called
 * at the end of construction, refreshes every view and applies the fonts. Several views depend on
 * inputs combined: the subtitle uses price or name, the size text uses a description formatted
 * when the row is unselected, and title visibility combines description, price and name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductOption;

import app.util.FontUtils;

public class OptionItemBinding extends ProductOptionBinding2  {
    /**
     * Setter bits: enabled 0x1, description 0x2, price 0x8, name 0x10, selected 0x20. Model has no
     * setter here; its name is read when bit 0x40 or 0x80 is set.
     */
    public String Description;
    public boolean Enabled;
    public ProductOption Model;
    public String Name;
    public Double Price;
    public boolean Selected;

    /**
     * Null because mapBindings is given no included layouts for this row.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits of the values changed since the last binding pass; all set until the first one
    public long mDirtyFlags = -1L;
    // views
    public final View separator;

    static {
        // Indices 11 to 25 are views found by id; slots 0 to 10 are not in this map, and the
        // constructor clears the tags of the views placed there.
        sViewsWithIds.put(R.id.ingredient_cal_price, 11);
        sViewsWithIds.put(R.id.selector_layout, 12);
        sViewsWithIds.put(R.id.option1_layout, 13);
        sViewsWithIds.put(R.id.option1_layout_1, 14);
        sViewsWithIds.put(R.id.option1_image, 15);
        sViewsWithIds.put(R.id.option1_text, 16);
        sViewsWithIds.put(R.id.option2_layout, 17);
        sViewsWithIds.put(R.id.option2_layout_2, 18);
        sViewsWithIds.put(R.id.option2_image, 19);
        sViewsWithIds.put(R.id.option2_text, 20);
        sViewsWithIds.put(R.id.option3_layout, 21);
        sViewsWithIds.put(R.id.option3_layout_3, 22);
        sViewsWithIds.put(R.id.option3_image, 23);
        sViewsWithIds.put(R.id.option3_text, 24);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottom_text, 25);
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array, one slot for each index 0 to 25 used by the array
        // constructor; a new view needs a larger count and its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPrice(Double Price) {
        // The field is written first, then bit 0x8 is set under the lock executeBindings uses to
        // snapshot and clear the flags, so the change lands either in the current pass or in the
        // next one.
        this.Price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property observers are told separately from the rebind request, which is what leads to
        // executeBindings running.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setName(String Name) {
        // Bit 0x10 reaches masks 0x98 and 0x9a, so a name change touches subtitle text and title
        // visibility.
        this.Name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        // Bit 0x2 reaches masks 0x9a, 0xa2 and 0x82: title visibility, size text and size text
        // visibility.
        this.Description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x20 reaches only mask 0xa2, so selection changes the size text but not its
        // visibility.
        this.Selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
        synchronized(this) {
            // Bit 0x1 is enabled; only mask 0x81 includes it, so it drives only separator and
            // removeButton visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setter called later in this pass sets bits
            // in the cleared value and its rebind request leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied into locals once, so later writes by setters do not change the values
        // this pass uses.
        boolean enabled = this.Enabled;
        String description = this.Description;
        Double price = this.Price;
        String name = this.Name;
        boolean selected = this.Selected;
        ProductOption model = this.Model;
        // When the mask is clean the VISIBLE default goes unused, because the separator update
        // further down checks the same 0x81 mask.
        long enabledDirty = dirtyFlags & 0x81L;
        int separatorVisibility;
        if (enabledDirty != 0L) {
            if (enabledDirty != 0L) {
                dirtyFlags |= enabled ? 8388608L : 4194304L;
            }
            if (!enabled) {
                separatorVisibility = View.GONE;
            } else {
                separatorVisibility = View.VISIBLE;
            }
        } else {
            separatorVisibility = View.VISIBLE;
        }
        // hasDescription is 1 only for a non-null description; bits 0x8000 and 0x4000 record the
        // outcome for the gates that follow.
        long descriptionDirty = dirtyFlags & 0x9aL;
        int hasDescription;
        if (descriptionDirty != 0L) {
            if (description != null) {
                hasDescription = 1;
            } else {
                hasDescription = 0;
            }
            if (descriptionDirty != 0L) {
                if (hasDescription != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            hasDescription = 0;
        }
        int hasPrice;
        // A non-null price sets 0x800 and 0x20000, which later build the two calories strings; a
        // null price sets 0x400 and 0x10000 instead.
        if ((dirtyFlags & 0x98L) != 0L) {
            if (price != null) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
        } else {
            hasPrice = 0;
        }
        // Selected sets 0x2000 and unselected sets 0x1000; only 0x1000 leads to the formatted
        // description.
        long selectedDirty = dirtyFlags & 0xa2L;
        if (selectedDirty != 0L && selectedDirty != 0L) {
            if (selected) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // Stays null when model is null or neither 0x40 nor 0x80 is dirty; it becomes the
        // priceText view's text.
        String modelName = (dirtyFlags & 0xc0L) != 0L && model != null ? model.name : null;
        int descriptionNotEmpty;
        String formattedDescription;
        // descriptionNotEmpty needs bit 0x8000 (non-null) and a length above zero, so an empty
        // string counts like null.
        if ((dirtyFlags & 0xb000L) != 0L) {
            if ((dirtyFlags & 0x8000L) != 0L && (description != null ? description.length() : 0) > 0) {
                descriptionNotEmpty = 1;
            } else {
                descriptionNotEmpty = 0;
            }
            formattedDescription = (dirtyFlags & 0x1000L) != 0L
                    ? this.sizeText.getResources().getString(R.string.customizer_amount_picker_price, description)
                    : null;
        } else {
            formattedDescription = null;
            descriptionNotEmpty = 0;
        }
        // Example: with description "Bacon" and the row unselected, sizeText shows
        // customizer_amount_picker_price formatted with "Bacon"; when selected it shows "Bacon"
        // unchanged.
        if ((dirtyFlags & 0xa2L) != 0L) {
            if (!selected) {
                description = formattedDescription;
            }
        } else {
            description = null;
        }
        // A null description forces descriptionNotEmpty to 0, so sizeText goes GONE whenever mask
        // 0x82 is dirty and the description is null or empty.
        long labelDirty = dirtyFlags & 0x9aL;
        int selectorLabelVisibility;
        if (labelDirty != 0L) {
            if (hasDescription == 0) {
                descriptionNotEmpty = 0;
            }
            if (labelDirty != 0L) {
                if (descriptionNotEmpty != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= descriptionNotEmpty != 0 ? 33554432L : 16777216L;
            }
            selectorLabelVisibility = (dirtyFlags & 0x82L) != 0L && descriptionNotEmpty == 0 ? View.GONE : View.VISIBLE;
        } else {
            selectorLabelVisibility = View.VISIBLE;
            descriptionNotEmpty = 0;
        }
        // Bit 0x80000 (non-empty description) repeats the price null check and marks 0x200 or
        // 0x100; the title visibility below reads 0x100.
        long priceDirty = dirtyFlags & 0x80000L;
        if (priceDirty != 0L) {
            if (price != null) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            if (priceDirty != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x98L) != 0L) {
                if (hasPrice != 0) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                }
            }
        }
        // Both strings format the price through resources: the accessibility string becomes the
        // subtitle's content description and the grid string its visible text.
        String caloriesDescription = (dirtyFlags & 0x20000L) != 0L
                ? this.subtitleText.getResources().getString(R.string.accessibility_picker_section_calories, price)
                : null;
        String caloriesText = (dirtyFlags & 0x800L) != 0L
                ? this.subtitleText.getResources().getString(R.string.ingredient_grid_item_calories, price)
                : null;
        // Trace after invalidateAll with description "Extra", price null and name "Cheese":
        // 0x80000 and 0x100 are set, 0x10500 overlaps and name is non-null, so the value is 1 and
        // titleText is VISIBLE. With price 250.0 it is 1 whatever the name. With an empty
        // description 0x80000 stays clear, the value is 0 and titleText is GONE.
        int showNameLabel = (0x10500L & dirtyFlags) != 0L && (dirtyFlags & 0x100L) != 0L && name != null ? 1 : 0;
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (hasPrice != 0) {
                showNameLabel = 1;
            }
        } else {
            showNameLabel = 0;
        }
        String priceText;
        // A null price makes the subtitle show the name and keeps the name as its content
        // description. For example, name "Cheese" yields "Cheese" for both.
        if ((dirtyFlags & 0x98L) != 0L) {
            priceText = hasPrice != 0 ? caloriesText : name;
            if (hasPrice != 0) {
                name = caloriesDescription;
            }
        } else {
            priceText = null;
            name = null;
        }
        long nameLabelDirty = dirtyFlags & 0x9aL;
        int nameLabelVisibility;
        if (nameLabelDirty != 0L) {
            if (descriptionNotEmpty == 0) {
                showNameLabel = 0;
            }
            if (nameLabelDirty != 0L) {
                dirtyFlags |= showNameLabel != 0 ? 2097152L : 1048576L;
            }
            nameLabelVisibility = showNameLabel != 0 ? View.VISIBLE : View.GONE;
        } else {
            nameLabelVisibility = View.VISIBLE;
        }
        if ((0x9aL & dirtyFlags) != 0L) {
            this.titleText.setVisibility(nameLabelVisibility);
        }
        // Fonts are applied only when bit 0x80 is set, which happens on the first pass and after
        // invalidateAll, not after each setter.
        if ((0x80L & dirtyFlags) != 0L) {
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.addButton, this.addButton.getResources().getString(R.string.bold));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.sizeText, this.sizeText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.valueSubtext, this.valueSubtext.getResources().getString(R.string.book));
            FontUtils.applyFont(this.extraSubtext, this.extraSubtext.getResources().getString(R.string.book));
            FontUtils.applyFont(this.removeButton, this.removeButton.getResources().getString(R.string.bold));
        }
        if ((dirtyFlags & 0x98L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, priceText);
            // Content descriptions are set only when the build SDK value is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(name);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, description);
            if (getBuildSdkInt() >= 4) {
                this.sizeText.setContentDescription(description);
            }
        }
        // The separate 0x82 mask means a selection-only change leaves sizeText visibility alone.
        if ((dirtyFlags & 0x82L) != 0L) {
            this.sizeText.setVisibility(selectorLabelVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, modelName);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.separator.setVisibility(separatorVisibility);
            // removeButton shares the separator's visibility, so both hide when disabled.
            this.removeButton.setVisibility(separatorVisibility);
        }
    }

    /**
     * Only the shared flags are checked; bits derived inside executeBindings live in its local
     * copy and never count here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending setter bits with 0x80 alone; because 0x80 is in every mask, the
            // next pass still refreshes every view.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * separator is a field of this class, not a parent parameter, so it is taken from slot 9 after
     * the super call.
     */
    public OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices must match the rootLayout's view order; a wrong index casts the wrong view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[24]
            , (Button) bindings[8]
            , (LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags on the mapped views and calling setRootTag ties the root to this
        // binding; invalidateAll then schedules the first full pass.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.addButton.setTag(null);
        this.subtitleText.setTag(null);
        this.sizeText.setTag(null);
        this.priceText.setTag(null);
        this.separator = (View) bindings[9];
        this.separator.setTag(null);
        this.labelText.setTag(null);
        this.valueSubtext.setTag(null);
        this.extraSubtext.setTag(null);
        this.removeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
