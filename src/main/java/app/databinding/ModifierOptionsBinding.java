/*
 * Concrete binding for a modifier-option row that turns an option's type flags, a price value, a
 * description, a group label, a required flag, a selection flag and image fields into view
 * visibility, text, alpha and an image load. Every setter stores its value in a backing field,
 * marks one dirty bit under the object lock and requests a rebind. executeBindings takes and
 * clears the bits, derives display values only for the dirty groups, and applies each view update
 * behind a mask of its input bits plus the full-rebind bit 1024. The constructor ends with
 * invalidateAll, so the first pass sets every view and font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;
import app.util.ViewUtils;

public class ModifierOptionsBinding extends ModifierOptionsItemBinding {
    /**
     * Backing fields do not match their setters: setPrice writes calories, setDescription writes
     * caloriesText, setName writes description2, setDisplayName writes displayName2,
     * setHasSelection writes highlighted, setGroup writes price2, setRequired writes selected,
     * setImageUrl writes subtitle2 and setSubtitle writes title.
     */
    public Double calories;
    public String caloriesText;
    public String description2;
    public String displayName2;
    public boolean highlighted;
    public ModifierOptions modifierOptions;
    public String price2;
    public boolean selected;
    public String subtitle2;
    public String title;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without bound data are listed here, at indexes 9 to 12. The remaining indexes up
     * to 8 are bound views tagged in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 subtitle, 2 group, 4 modifier options, 8 required, 16 price, 32 name,
    // 64 image url, 128 selection, 256 description, 512 display name, 1024 full rebind.
    public long mDirtyFlags = -1;
    /**
     * Slot 0 of the mapped bindings; its alpha drops to 0.3 when the required flag is set.
     */
    public final FrameLayout rootLayout;
    /**
     * Slot 2; shown and hidden together with nameText.
     */
    public final View divider;

    static {
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.delete_layout, 10);
        sViewsWithIds.put(R.id.data_layout, 11);
        sViewsWithIds.put(R.id.icon_background, 12);
    }

    public ModifierOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 13 must cover the highest slot, 12, used by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ModifierOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except 0 and 2 is handed positionally to the superclass; those two are kept
        // here as rootLayout and divider.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (RelativeLayout) bindings[11], (ImageView) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[6], (View) bindings[12]);
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.checkIcon.setTag(null);
        this.removeIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.editIcon.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with just bit 1024, so hasPendingBindings stays true until the
        // first pass.
        invalidateAll();
    }

    /**
     * The value goes to description2, which executeBindings passes as the first text argument of
     * loadImageWithFallback rather than to any text view.
     */
    @Override
    public void setName(String name) {
        this.description2 = name;
        synchronized(this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setPrice(Double price) {
        // A null price selects the description-based text path in executeBindings; a non-null one
        // selects the price strings.
        this.calories = price;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // The description becomes the nameText content only while no price is set.
        this.caloriesText = description;
        synchronized(this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setModifierOptions(ModifierOptions modifierOptions) {
        this.modifierOptions = modifierOptions;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setGroup(String group) {
        // Shown as priceText's text and content description under mask 1026.
        this.price2 = group;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setHasSelection(boolean hasSelection) {
        this.highlighted = hasSelection;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName2 = displayName;
        synchronized(this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(418);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.subtitle2 = imageUrl;
        synchronized(this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(528);
        super.requestRebind();
    }

    @Override
    public void setRequired(boolean required) {
        // A true value dims the whole row to alpha 0.3.
        this.selected = required;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(546);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together so a setter running mid-pass keeps its bit for
        // the next pass. Larger bits ORed into this local copy below record which branch each
        // derived value took and are tested only later in the same pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = this.title;
        String group = this.price2;
        ModifierOptions modifierOptions = this.modifierOptions;
        boolean required = this.selected;
        Double price = this.calories;
        String description = this.description2;
        String imageUrl = this.subtitle2;
        boolean hasSelection = this.highlighted;
        String text = this.caloriesText;
        String displayName = this.displayName2;
        int arrowViewVisibility = 0;
        int removeIconVisibility = 0;
        float alpha = 0;
        int questionMarkViewVisibility = 0;
        String string = null;
        String priceText = null;
        String priceText2 = null;
        String priceText3 = null;
        int priceTextVisibility = 0;
        boolean egg = false;
        boolean bread = false;
        boolean protein = false;
        boolean hasPrice = false;
        boolean noPrice = false;
        boolean hideText = false;
        // Mask 1028 is the modifier-options bit or full rebind. A null modifierOptions leaves egg,
        // bread and protein false, so the edit and remove icons are hidden and the arrow is shown.
        if ((dirtyFlags & 1028) != 0) {
            if (modifierOptions != null) {
                egg = modifierOptions.isEgg();
                bread = modifierOptions.isBread();
            }
            if ((dirtyFlags & 1028) != 0) {
                if (egg) {
                    dirtyFlags |= 67108864;
                } else {
                    dirtyFlags |= 33554432;
                }
            }
            if ((dirtyFlags & 1028) != 0) {
                if (bread) {
                    dirtyFlags |= 268435456;
                } else {
                    dirtyFlags |= 134217728;
                }
            }
            // Decided from the option's own bread flag, before protein is folded into bread
            // further down, so only bread options show the edit icon.
            if (bread) {
                questionMarkViewVisibility = View.VISIBLE;
            } else {
                questionMarkViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 1032) != 0) {
            if ((dirtyFlags & 1032) != 0) {
                // Mask 1032 is the required bit or full rebind.
                if (required) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if (required) {
                alpha = 0.3f;
            } else {
                alpha = 1.0f;
            }
        }
        // Mask 1296 covers price, description and full rebind, because the shown text depends on
        // both. A non-null price marks bits 4096 and 4194304 for the price strings; a null price
        // marks 2048 and 2097152 for the description strings and 65536 for the hide check.
        if ((dirtyFlags & 1296) != 0) {
            hasPrice = price != null;
            noPrice = price == null;
            if ((dirtyFlags & 1296) != 0) {
                if (hasPrice) {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 2097152;
                }
            }
            if ((dirtyFlags & 1296) != 0) {
                if (noPrice) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
        }
        // Entered whenever one of the price branches above was marked; with a price present only
        // hideText is reset here.
        if ((dirtyFlags & 2166784) != 0) {
            if ((dirtyFlags & 2097152) != 0) {
                priceText = this.nameText.getResources().getString(R.string.ingredient_grid_item_calories_string, text);
            }
            // Only a missing price together with a missing description can hide the text; for
            // example setPrice(null) plus setDescription(null) makes hideText true and later hides
            // nameText and divider.
            hideText = (dirtyFlags & 65536) != 0 && text == null;
            if ((dirtyFlags & 2048) != 0) {
                string = this.nameText.getResources().getString(R.string.accessibility_calories, text);
            }
        }
        // Example: after setPrice(250.0), nameText shows ingredient_grid_item_calories formatted
        // with 250.0 and its content description becomes accessibility_picker_section_calories
        // formatted with 250.0.
        if ((dirtyFlags & 4194304) != 0) {
            priceText2 = this.nameText.getResources().getString(R.string.ingredient_grid_item_calories, price);
        }
        // Bit 33554432 means the option is not an egg, so isProtein is asked only then; an egg is
        // counted as protein in the block below anyway.
        if ((dirtyFlags & 33554432) != 0 && modifierOptions != null) {
            protein = modifierOptions.isProtein();
        }
        if ((dirtyFlags & 4096) != 0) {
            priceText3 = this.nameText.getResources().getString(R.string.accessibility_picker_section_calories, price);
        }
        if ((dirtyFlags & 1296) != 0) {
            if (hasPrice) {
                string = priceText3;
            }
            if (!noPrice) {
                hideText = false;
            }
            if (hasPrice) {
                priceText = priceText2;
            }
            if ((dirtyFlags & 1296) != 0) {
                if (hideText) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if (hideText) {
                priceTextVisibility = View.GONE;
            }
        } else {
            // These values are dropped when mask 1296 is clean, since nameText is updated only
            // under that same mask.
            priceText = null;
            string = null;
        }
        // Protein ends up as egg or isProtein(); the remove icon keeps its default visibility only
        // for those options and is GONE otherwise.
        if ((dirtyFlags & 1028) != 0) {
            if (egg) {
                protein = true;
            }
            if ((dirtyFlags & 1028) != 0) {
                if (protein) {
                    dirtyFlags |= 16777216;
                    dirtyFlags |= 1073741824;
                } else {
                    dirtyFlags |= 8388608;
                    dirtyFlags |= 536870912;
                }
            }
            if (!protein) {
                removeIconVisibility = View.GONE;
            }
        } else {
            protein = false;
        }
        // Folding protein into bread hides the arrow for bread, egg and protein options, so only
        // other options keep it visible.
        if ((dirtyFlags & 1028) != 0) {
            if (protein) {
                bread = true;
            }
            if ((dirtyFlags & 1028) != 0) {
                if (bread) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if (bread) {
                arrowViewVisibility = View.GONE;
            }
        }
        // Mask 1152 is the selection bit or full rebind.
        if ((dirtyFlags & 1152) != 0) {
            CustomizerAdapter.setBadgeMargin(this.icon, hasSelection);
        }
        if ((dirtyFlags & 1028) != 0) {
            this.arrow.setVisibility(arrowViewVisibility);
            this.removeIcon.setVisibility(removeIconVisibility);
            this.editIcon.setVisibility(questionMarkViewVisibility);
        }
        // nameText and divider share one visibility: visible unless both price and description are
        // null.
        if ((dirtyFlags & 1296) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, priceText);
            this.nameText.setVisibility(priceTextVisibility);
            this.divider.setVisibility(priceTextVisibility);
            // Content descriptions are set only when ViewDataBinding.getBuildSdkInt() is at least 4, and alpha only when it
            // is at least 11.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.nameText.setContentDescription(string);
            }
        }
        // The fonts depend on no setter, so they are applied only on a full rebind.
        if ((dirtyFlags & 1024) != 0) {
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.book));
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.medium));
        }
        // Mask 1026 is the group bit or full rebind.
        if ((dirtyFlags & 1026) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, group);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.priceText.setContentDescription(group);
            }
        }
        // Mask 1633 combines the subtitle, name, image url and display-name bits with full rebind;
        // any one of them reloads checkIcon with all four values in the order description2, title,
        // subtitle2, displayName2.
        if ((dirtyFlags & 1633) != 0) {
            ViewUtils.loadImageWithFallback(this.checkIcon, description, subtitle, imageUrl, displayName);
        }
        if ((dirtyFlags & 1032) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including from the constructor's invalidateAll until the
            // first pass runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1024 is part of every mask that guards a view update in executeBindings, so a
            // full rebind refreshes every view.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }
}
