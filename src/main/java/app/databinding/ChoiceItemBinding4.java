/*
 * Binds one selectable choice row. Each setter stores a value, sets its bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and updates only the views
 * that depend on them. Bit 0x80000 is the full-rebind bit set by invalidateAll, and every mask
 * tested in executeBindings includes it, so the first pass after construction sets fonts,
 * listener, elevation, background, visibilities and text all at once. The bits are read and
 * cleared under the instance lock, while the view updates run outside it.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;

import app.util.FontUtils;

public class ChoiceItemBinding4 extends ChoiceItemBinding3 {
    public Choice choice;
    public ChoiceGroup choiceGroup;
    public View.OnClickListener clickListener;
    public boolean clickable;
    public boolean expanded;
    public String hint;
    public String label;
    public int position;
    public boolean selected;
    public boolean visible;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 13 to 17. Slots 0 to 12 aren't listed here and are filled
     * from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.item_image_and_details, 13);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.item_image, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.modifier_options, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.bottleDepositePrepackInfo, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reusable_packaging, 17);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80000
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView mExtraText;

    public ChoiceItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the binding array, slots 0 through 17, matching the highest index used
        // by the other constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ChoiceItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags mapBindings used to locate these views, now that each one is held in a
        // field.
        this.title.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        this.price.setTag(null);
        this.calories.setTag(null);
        this.description.setTag(null);
        this.quantity.setTag(null);
        // Slot 7 is kept in this class rather than passed to the superclass.
        this.mExtraText = (android.widget.TextView) bindings[7];
        this.mExtraText.setTag(null);
        this.footer.setTag(null);
        this.badge.setTag(null);
        this.caption.setTag(null);
        this.checkBox.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a setter running during this pass sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals after the lock is released; a later set changes the field
        // and sets a new dirty bit for the next pass.
        boolean visible = this.visible;
        Choice choice = this.choice;
        boolean clickable = this.clickable;
        boolean expanded = this.expanded;
        boolean selected = this.selected;
        String hint = this.hint;
        View.OnClickListener clickListener = this.clickListener;
        // Each dirty bit marks a changed variable; only the views depending on it are rebound.
        long visibleFlags = dirtyFlags & 0x80208L;
        if (visibleFlags != 0L && visibleFlags != 0L) {
            dirtyFlags |= visible ? 536870912L : 268435456L;
        }
        Drawable backgroundDrawable = null;
        // The name is read only when the choice bit 0x10 or the full bit is dirty. It stays null
        // for a null choice, so the quantity view then gets null text.
        String choiceName = (dirtyFlags & 0x80010L) != 0L && choice != null ? choice.getTranslatedName() : null;
        // 8 is View.GONE, used below as the hidden value for the extra text.
        int hiddenVisibility = 8;
        long expandedFlags = dirtyFlags & 0x81000L;
        int caloriesVisibility;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                dirtyFlags |= expanded ? 2147483648L : 1073741824L;
            }
            // Expanded hides the calories view: expanded true gives GONE, false gives VISIBLE.
            if (expanded) {
                caloriesVisibility = View.GONE;
            } else {
                caloriesVisibility = View.VISIBLE;
            }
        } else {
            caloriesVisibility = View.VISIBLE;
        }
        long selectedFlags = dirtyFlags & 0x82000L;
        float elevation;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                long drawableFlags;
                long dimenFlag;
                if (selected) {
                    drawableFlags = dirtyFlags | 0x2000000L;
                    dimenFlag = 134217728L;
                } else {
                    drawableFlags = dirtyFlags | 0x1000000L;
                    dimenFlag = 67108864L;
                }
                dirtyFlags = drawableFlags | dimenFlag;
            }
            // Only the selected state loads a background. When unselected, backgroundDrawable
            // stays null, so the footer background is set to null below.
            if (selected) {
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(footer.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.product_detail_page_selected_item_bg);
            }
            Resources resources;
            int elevationRes;
            // Selected cards take the margin_0dp dimension as elevation and unselected ones
            // margin_3dp; getDimension returns the value in pixels for the current display.
            if (selected) {
                resources = this.card.getResources();
                elevationRes = com.gallavex.mobile.emea.tuki.R.dimen.margin_0dp;
            } else {
                resources = this.card.getResources();
                elevationRes = com.gallavex.mobile.emea.tuki.R.dimen.margin_3dp;
            }
            elevation = resources.getDimension(elevationRes);
        } else {
            // Only reached when neither bit 0x2000 nor the full bit is dirty, and then the
            // elevation is never applied.
            elevation = 0.0F;
        }
        long hintFlags = dirtyFlags & 0x90000L;
        int descriptionVisibility;
        if (hintFlags != 0L) {
            // TextUtils.isEmpty is true for null or an empty string, so either one hides the
            // description.
            boolean hasHint = !TextUtils.isEmpty(hint);
            if (hintFlags != 0L) {
                dirtyFlags |= hasHint ? 2097152L : 1048576L;
            }
            if (!hasHint) {
                descriptionVisibility = View.GONE;
            } else {
                descriptionVisibility = View.VISIBLE;
            }
        } else {
            descriptionVisibility = View.VISIBLE;
        }
        long extraTextFlags = dirtyFlags & 0x80208L;
        int extraTextVisibility;
        if (extraTextFlags != 0L) {
            // Clickable is forced false locally when not visible, so the extra text shows only
            // when both are true. Visible and clickable both true gives 0 (VISIBLE); visible false
            // with clickable true gives 8 (GONE). The clickable field itself is left unchanged.
            if (!visible) {
                clickable = false;
            }
            if (extraTextFlags != 0L) {
                dirtyFlags |= clickable ? 8388608L : 4194304L;
            }
            extraTextVisibility = clickable ? 0 : hiddenVisibility;
        } else {
            extraTextVisibility = View.VISIBLE;
        }
        // Fonts depend on no variable, so they are applied only on a full rebind. Each call passes
        // the view and a font-name string resource to FontUtils.applyFont: graphik_medium for
        // quantity and note, book for the checkbox, graphik_regular for the rest.
        if ((dirtyFlags & 0x80000L) != 0L) {
            FontUtils.applyFont(title, title.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(price, price.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(calories, calories.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(description, description.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(quantity, quantity.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(mExtraText, mExtraText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(badge, badge.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(caption, caption.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(checkBox, checkBox.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.book));
            FontUtils.applyFont(note, note.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
        }
        // The card listener is reapplied when bit 0x20000 or the full bit is dirty.
        if ((0xa0000L & dirtyFlags) != 0L) {
            this.card.setOnClickListener(clickListener);
        }
        // Elevation and footer background share the selected bit, so both are updated together
        // from the values computed above.
        if ((dirtyFlags & 0x82000L) != 0L) {
            this.card.setCardElevation(elevation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footer, backgroundDrawable);
        }
        if ((dirtyFlags & 0x81000L) != 0L) {
            this.calories.setVisibility(caloriesVisibility);
        }
        if ((dirtyFlags & 0x90000L) != 0L) {
            this.description.setVisibility(descriptionVisibility);
        }
        if ((0x80010L & dirtyFlags) != 0L) {
            // Shows the choice's translated name in the quantity view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, choiceName);
        }
        if ((dirtyFlags & 0x80208L) != 0L) {
            this.mExtraText.setVisibility(extraTextVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True while any bit is left that executeBindings has not yet consumed.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits rather than adding to them; 0x80000 alone is enough
            // because every mask includes it.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
    }
    @Override
    public void setChoiceGroup(ChoiceGroup choiceGroup) {
        this.choiceGroup = choiceGroup;
    }
    @Override
    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * Each bound setter follows the same order: store the field, set its dirty bit under the lock,
     * notify property listeners with its id, then ask for a rebind that runs executeBindings
     * later.
     */
    @Override
    public void setChoice(Choice choice) {
        this.choice = choice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            // Bit 0x8 is paired with clickable's 0x200 in mask 0x80208, since the extra text's
            // visibility depends on both.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // Bit 0x1000 drives only the calories visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean selected) {
        // Despite the name setChecked, it writes the selected field and bit 0x2000, which drive
        // the card elevation and the footer background.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }
    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized(this) {
            // Bit 0x10000 drives only the description visibility.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

}
