/*
 * Concrete binding for a menu-category tile that pushes a category name, a selected state and a
 * click handler into a card, its inner layout and a label. Each setter stores the value, marks a
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits in one step and updates only the views whose bits are set. The constructor calls
 * invalidateAll, which marks a full rebind, so the first pass sets every view and applies the
 * label font.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;

public class LocationMenuCategoryBinding extends LocationMenuCategoryBinding3 {
    public View.OnClickListener onClickHandler;
    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings fills its
     * three slots only with tagged bound views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    // Dirty bits: 1 category, 2 selected, 4 click handler, 8 full rebind.
    public long mDirtyFlags = -1;
    public final RelativeLayout relativeLayout;

    public LocationMenuCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the card, slot 1 the inner RelativeLayout and slot 2 the label handed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LocationMenuCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        // Removes the binding tags that mapBindings used to locate each bound view.
        this.cardView.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // The lock keeps this update from interleaving with executeBindings reading and
            // clearing the flags.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setOnClickHandler(View.OnClickListener onClickHandler) {
        this.onClickHandler = onClickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setCategory(LocationMenuCategoryDefinition category) {
        this.category = category;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass keeps
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LocationMenuCategoryDefinition categoryResponse = this.category;
        String category = null;
        Drawable cardViewBackgroundDrawable = null;
        boolean boolSelected = this.selected;
        View.OnClickListener onClickListener = this.onClickHandler;
        // Mask 9 is the category bit or full rebind; with a null category the label text is set to
        // null.
        if ((dirtyFlags & 9) != 0) {
            if (categoryResponse != null) {
                category = categoryResponse.getName();
            }
        }
        // Mask 10 is the selected bit or full rebind. For example, after only setSelected(true)
        // the flags are 2, so the background switches to the green-border drawable while the label
        // text, listeners and font are left untouched.
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if (boolSelected) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (boolSelected) {
                cardViewBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardView.getContext(), R.drawable.bg_button_white_background_green_border);
            } else {
                cardViewBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardView.getContext(), R.drawable.bg_button_white_background_no_border);
            }
        }
        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, cardViewBackgroundDrawable);
        }
        // Mask 12 is the click-handler bit or full rebind; the same listener goes on all three
        // views so a tap on any of them reaches it, and a null handler clears all three.
        if ((dirtyFlags & 12) != 0) {
            this.cardView.setOnClickListener(onClickListener);
            this.relativeLayout.setOnClickListener(onClickListener);
            this.label.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, category);
        }
        // No setter sets bit 8, so the font is applied only after invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            FontUtils.applyFont(this.label, this.label.getResources().getString(R.string.graphik_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has marked work that executeBindings has not yet
        // taken.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
