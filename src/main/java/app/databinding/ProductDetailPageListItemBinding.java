/*
 * Maps a 30-slot layout, passes slots 1 to 29 to the CheckoutBinding2 base, keeps slot 0 as the
 * root and links the include at slot 23 as a contained binding. Setters that affect views write to
 * them at once on the calling thread rather than through executeBindings: setClickListener puts
 * the listener on the root, setCardHolder writes nameText, setEnabled toggles the include's
 * visibility and setEditable swaps cardInputLayout's background. executeBindings only clears the
 * dirty flag, and hasPendingBindings looks only at that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout product_detail_page_list_item: the views that CheckoutBinding2 declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values, but for enabled, which
 * shows the included card (the packaging option's, filled only when enabled is set), and editable, which marks the chosen
 * tile with the light green background the size tiles of product_details_size_item_horizontal take when chosen.
 */
public class ProductDetailPageListItemBinding extends CheckoutBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The view in slot 0 holds one include, placed in slot 23 and inflated from the named
        // layout; the table size 30 matches the slot count used in mapBindings.
        sIncludes.setIncludes(0, new String[] {"product_details_reusable_item_horizontal"}, new int[] {23}, new int[] {com.gallavex.mobile.emea.tuki.R.layout.product_details_reusable_item_horizontal});
    }
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;
    /**
     * Held in private fields rather than base-class fields; setCardHolder also shows its value in
     * nameText, while setSaveCardChecked only stores.
     */
    private String mCardHolder;
    private boolean mSaveCardChecked;

    public ProductDetailPageListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so every view reaches its slot through a binding tag or, for slot
        // 23, the include; none is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public ProductDetailPageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 29 go to the base constructor in order with a local field count of 0; slot 23
        // is cast to the include's binding type, not to a View, and any other cast must match the
        // layout's view type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (app.databinding.CardItemBinding) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.cardIconImage.setTag(null);
        this.cardClearIcon.setTag(null);
        this.cardInputLayout.setTag(null);
        this.cardNumberHint.setTag(null);
        this.expiryText.setTag(null);
        this.expiryCheckmark.setTag(null);
        this.expiryRow.setTag(null);
        this.cvvText.setTag(null);
        this.cvvHint.setTag(null);
        this.nameText.setTag(null);
        this.streetText.setTag(null);
        this.cityText.setTag(null);
        this.cityIcon.setTag(null);
        this.stateText.setTag(null);
        this.zipText.setTag(null);
        this.countryList.setTag(null);
        this.stateList.setTag(null);
        this.zipLayout.setTag(null);
        this.saveCardRow.setTag(null);
        this.saveCardText.setTag(null);
        this.saveCardDivider.setTag(null);
        // Slot 23 is a binding object, so instead of a tag reset it is linked as a child, which
        // routes its rebind requests through this binding.
        setContainedBinding(this.cardItem);
        this.checkmarkIcon.setTag(null);
        this.submitLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.loadingLayout.setTag(null);
        this.saveCardCheckBox.setTag(null);
        this.requiredText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only zero versus non-zero matters; the constructor's invalidateAll sets it to 0x1 and
     * executeBindings resets it.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's flag is consulted; the included card binding's pending state does not
     * affect the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setters that only assign a base field change nothing on screen and request no rebind.
     */
    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Besides storing the listener, sets it on the root at once, so taps on the row's root reach
     * it without any binding pass; passing null clears the root's listener.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.mboundView0.setOnClickListener(clickListener);
    }

    @Override
    public void setSaveCardVisible(boolean saveCardVisible) {
        this.saveCardVisible = saveCardVisible;
    }

    @Override
    public void setCvvVisible(boolean cvvVisible) {
        this.cvvVisible = cvvVisible;
    }

    @Override
    public void setExpiryVisible(boolean expiryVisible) {
        this.expiryVisible = expiryVisible;
    }

    @Override
    public void setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
    }

    @Override
    public void setStreetVisible(boolean streetVisible) {
        this.streetVisible = streetVisible;
    }

    @Override
    public void setCityVisible(boolean cityVisible) {
        this.cityVisible = cityVisible;
    }

    @Override
    public void setStateVisible(boolean stateVisible) {
        this.stateVisible = stateVisible;
    }

    @Override
    public void setZipVisible(boolean zipVisible) {
        this.zipVisible = zipVisible;
    }

    @Override
    public void setCardLength(int cardLength) {
        this.cardLength = cardLength;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * true makes the included card's root VISIBLE, false makes it GONE so it takes no space; for
     * example setEnabled(false) collapses the whole include.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.cardItem.getRoot().setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * true gives cardInputLayout the selected-item background, false the plain one; the drawable
     * applies immediately and replaces whatever background was set before.
     */
    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        this.cardInputLayout.setBackgroundResource(editable ? com.gallavex.mobile.emea.tuki.R.drawable.product_detail_page_selected_item_bg : com.gallavex.mobile.emea.tuki.R.drawable.plain_background);
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * nameText shows the value straight away; a null cardHolder makes TextView.setText show an
     * empty string.
     */
    @Override
    public void setCardHolder(String cardHolder) {
        this.mCardHolder = cardHolder;
        this.nameText.setText(cardHolder);
    }

    @Override
    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    @Override
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @Override
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * The value goes to the private field, not to a base-class field, and no view is changed.
     */
    @Override
    public void setSaveCardChecked(boolean saveCard) {
        this.mSaveCardChecked = saveCard;
    }

    /**
     * Views change through the setters above, not here, and this pass does not run the included
     * binding's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
