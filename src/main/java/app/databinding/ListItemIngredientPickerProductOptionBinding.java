/*
 * Copies the values the adapter sets into fields of BaseModifierOptionBinding and pushes them to
 * the row's views in one pass. Most setters go through changed(), which marks the binding dirty
 * and asks for a rebind, so several calls in a row collapse into one executeBindings. That pass
 * rewrites every bound view whichever value changed, so a single dirty bit is enough. The root
 * view mapped at slot 0 is the option card itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.ui.customizer.ingredients.list.AttributesModifierSeekbar;

/**
 * Binding for layout list_item_ingredient_picker_product_option, the ingredient picker's option row that
 * IngredientPickerAdapter casts to BaseModifierOptionBinding: the option's name, the title, its calories, the
 * badge's and the price's rows, the description and the attribute slider shown by their flags, the card
 * checked and the row taking the click while selectable.
 */
public class ListItemIngredientPickerProductOptionBinding extends BaseModifierOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ListItemIngredientPickerProductOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are mapped. Index 0, the root, is the card view, and the others are
        // passed to the parent in the order its constructor takes them, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ListItemIngredientPickerProductOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (AttributesModifierSeekbar) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            );
        // Clears the tag mapBindings read on all thirteen mapped views, root included, before
        // setRootTag puts this binding on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single bit is used: 1 means some value changed since the last pass, and 0 means the views
     * match the fields.
     */
    public long mDirtyFlags = -1L;

    /**
     * Shared by the setters and invalidateAll. Setting the flag under the lock before
     * requestRebind means hasPendingBindings already reports true while the pass is queued.
     */
    private void changed() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void setShowQuantity(boolean showQuantity) {
        this.showQuantity = showQuantity;
        changed();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mName = title;
        changed();
    }

    @Override
    public void setPrice(@Nullable Double price) {
        this.mPrice = price;
        changed();
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.mEnabled = selectable;
        changed();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
    }

    @Override
    public void setChecked(boolean selected) {
        this.mSelected = selected;
        changed();
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        changed();
    }

    @Override
    public void setShowSeekbar(boolean showSeekbar) {
        this.showSeekbar = showSeekbar;
        changed();
    }

    @Override
    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
        changed();
    }

    @Override
    public void setQuantity(int quantity) {
        this.mQuantity = quantity;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        changed();
    }

    @Override
    public void setModifierOptions(@Nullable ModifierOptions modifierOptions) {
        this.mModifierOptions = modifierOptions;
        changed();
    }

    @Override
    public void setDefaultPrice(@Nullable Double defaultPrice) {
        this.mDefaultPrice = defaultPrice;
        changed();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a setter called during the pass marks
        // the binding dirty again and queues another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TextViewBindingAdapter.setText(nameLabel, mModifierOptions != null ? mModifierOptions.getTranslatedName() : null);
        TextViewBindingAdapter.setText(titleLabel, mName);
        // mPrice is shown as a calorie count. For example, 250.7 becomes intValue 250 and fills
        // the calories string, while null or exactly 0 leaves the label with null text.
        TextViewBindingAdapter.setText(defaultLabel, mPrice != null && mPrice != 0
                ? defaultLabel.getResources().getString(R.string.ingredient_grid_item_calories, String.valueOf(mPrice.intValue())) : null);
        // Visibility flags map to VISIBLE or GONE, so hidden parts take no space. The price row
        // follows mDefaultPrice being non-null, so a default price of 0.0 still shows it.
        quantityLabel.setVisibility(showQuantity ? View.VISIBLE : View.GONE);
        priceLayout.setVisibility(mDefaultPrice != null ? View.VISIBLE : View.GONE);
        descriptionLabel.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        seekbarLayout.setVisibility(showSeekbar ? View.VISIBLE : View.GONE);
        optionCard.setSelected(mSelected);
        // While mEnabled is false the listener is detached, so an unselectable row ignores taps
        // but keeps mClickListener for when it becomes selectable again.
        optionLayout.setOnClickListener(mEnabled ? mClickListener : null);
    }
}
