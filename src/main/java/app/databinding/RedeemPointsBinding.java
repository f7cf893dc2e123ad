/*
 * Binds a layout to a price label and a description held in its ProductOptionBinding superclass,
 * and drives an included picker binding stored in stepper. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then formats available_points_text from both
 * values, and on a full rebind (bit 0x8) it also applies fonts and fixed text. Each pass also runs
 * the stepper's pending bindings. hasPendingBindings and invalidateAll reach into the stepper too,
 * so the two bindings behave as one unit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.CurrencyFormatter;
import app.util.FontUtils;

public class RedeemPointsBinding extends app.databinding.ProductOptionBinding {

    /**
     * Scans root for 17 slots, indices 0 to 16, using sIncludes and sViewsWithIds.
     */
    public RedeemPointsBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        17,
                        sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setPriceLabel(String price) {

        // The price argument is stored in priceLabel, which becomes the first format argument of
        // available_points_text.
        this.priceLabel = price;
        synchronized (this) {
            // Bit 0x4 is part of mask 0xe, so the next pass rebuilds both the text and the content
            // description of priceText.
            mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // The description is stored in description, which becomes the second format argument.
        super.description = description;
        synchronized (this) {
            // Bit 0x2 is also in mask 0xe. setPointsBalance calls this setter, so both calls write
            // the same field and whichever runs later wins.
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(616);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = super.description;
        java.lang.String optionId = super.priceLabel;

        java.lang.String priceTextGetResourcesGetStringAvailablePointsTextOptionIdDescriptionAndroidOverringJavaLangStringPriceTextGetResourcesGetStringAvailablePointsTextOptionIdDescription7 = null;

        if ((dirtyFlags & 0xeL) != 0) {

            // For example, priceLabel "120" and description "500" are inserted into
            // available_points_text as its first and second arguments. A change to either one, or
            // a full rebind, recomputes the string.
            priceTextGetResourcesGetStringAvailablePointsTextOptionIdDescriptionAndroidOverringJavaLangStringPriceTextGetResourcesGetStringAvailablePointsTextOptionIdDescription7 = this.priceText.getResources().getString(R.string.available_points_text, optionId, description);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.headingText, this.headingText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_lcg_black));
            FontUtils.applyFont(this.addButton, this.addButton.getResources().getString(R.string.graphik_cond_medium));
            // This text depends on no setter: points_to_money_info is formatted with the
            // whole-amount currency string for 1, and it is set only on a full rebind.
            TextViewBindingAdapter.setText(this.descriptionText, String.format(this.descriptionText.getResources().getString(R.string.points_to_money_info), CurrencyFormatter.formatWholeAmount(1)));
            FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.totalText, this.totalText.getResources().getString(R.string.graphik_cond_medium));


        }

       if ((dirtyFlags & 0xeL) != 0) {
            // The content description is set only when the running SDK level is 4 or higher, while
            // the text on the next lines is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.priceText.setContentDescription(priceTextGetResourcesGetStringAvailablePointsTextOptionIdDescriptionAndroidOverringJavaLangStringPriceTextGetResourcesGetStringAvailablePointsTextOptionIdDescription7);
            }
            TextViewBindingAdapter.setText(this.priceText, priceTextGetResourcesGetStringAvailablePointsTextOptionIdDescriptionAndroidOverringJavaLangStringPriceTextGetResourcesGetStringAvailablePointsTextOptionIdDescription7);
        }

        // Runs the included picker's pending bindings on every pass, not only when this binding's
        // own bits are set.
        ViewDataBinding.executeBindingsOn(this.stepper);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included stepper also counts, so callers waiting for idle bindings
        // wait for both bindings.
        if (stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The stepper is invalidated as well, so a full rebind here also fully rebinds the
        // included layout.
        stepper.invalidateAll();
        requestRebind();
    }

    public RedeemPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (app.databinding.SeekBarBinding2) bindings[8]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.Button) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
        );
        this.priceText.setTag(null);
        // headingText is declared in this class rather than the superclass, so it is assigned here
        // from slot 5.
        this.headingText = (android.widget.TextView) bindings[5];
        this.headingText.setTag(null);
        this.labelText.setTag(null);
        // Registers stepper as a child binding of this one.
        setContainedBinding(this.stepper);
         this.coordinator.setTag(null);
        this.addButton.setTag(null);
        this.headerRow.setTag(null);
        this.descriptionText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which applies the fonts and the fixed description text.
        invalidateAll();

    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView headingText;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares one include: the layout reward_points_quantity_picker sits inside slot 1, and
        // its binding fills slot 8, which the constructor casts to SeekBarBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"reward_points_quantity_picker"},
                new int[]{8},
                new int[]{R.layout.reward_points_quantity_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 16 are resolved by resource id.
        sViewsWithIds.put(R.id.redeem_points_dialog, 9);
        sViewsWithIds.put(R.id.redeem_cardView, 10);
        sViewsWithIds.put(R.id.heading_layout, 11);
        sViewsWithIds.put(R.id.back_icon, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
        sViewsWithIds.put(R.id.reward_redeem_points, 14);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.overlay_view, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.map_container, 16);
    }

    /**
     * Fires property id 616 through setDescription rather than an id of its own.
     */
    @Override
    public void setPointsBalance(String pointsBalance) {
        // The balance is the second format argument of available_points_text
        setDescription(pointsBalance);
    }
}
