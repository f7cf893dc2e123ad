/*
 * Concrete binding for a payment entry form. The constructor maps the inflated view tree into a
 * 60-slot array, hands most views to CheckoutFormBinding4 and keeps eight group layouts itself.
 * The setters for required, loading, focused and touched store the value, set one bit in
 * mDirtyFlags under the object lock, notify observers and request a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views tied to them. Bit 0x100 means
 * everything is dirty; invalidateAll sets it, so the first pass also applies fonts, which no
 * setter reapplies.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.common.NoMenuEditText;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentAddFormBinding extends CheckoutFormBinding4  {
    public boolean mEditable;
    public boolean mFocused;
    public String mHelperText;
    public boolean mLoading;
    public boolean mRequired;
    public boolean mTouched;

    /**
     * Null tells mapBindings that there are no included layouts to create nested bindings for.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding slots 24 to 59 for views that mapBindings finds by id; slots below
     * 24 are filled from the views' binding tags.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        includedLayouts = null;
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.bottom_action_button_container, 24);
        viewIdIndex.put(R.id.scrollview, 25);
        viewIdIndex.put(R.id.firstname_input, 26);
        viewIdIndex.put(R.id.checkmark_first_name, 27);
        viewIdIndex.put(R.id.first_name_error_text, 28);
        viewIdIndex.put(R.id.lastname_input, 29);
        viewIdIndex.put(R.id.checkmark_lastname, 30);
        viewIdIndex.put(R.id.lastname_error_text, 31);
        viewIdIndex.put(R.id.card_input_rl, 32);
        viewIdIndex.put(R.id.card_input, 33);
        viewIdIndex.put(R.id.checkmark_card_number, 34);
        viewIdIndex.put(R.id.card_number_error_text, 35);
        viewIdIndex.put(R.id.expiration_input, 36);
        viewIdIndex.put(R.id.checkmark_expiry, 37);
        viewIdIndex.put(R.id.ccv_input, 38);
        viewIdIndex.put(R.id.checkmark_cvv, 39);
        viewIdIndex.put(R.id.expiry_error_text, 40);
        viewIdIndex.put(R.id.cvv_error_text, 41);
        viewIdIndex.put(R.id.country_input, 42);
        viewIdIndex.put(R.id.checkmark_country, 43);
        viewIdIndex.put(R.id.state_input, 44);
        viewIdIndex.put(R.id.checkmark_state, 45);
        viewIdIndex.put(R.id.country_error_text, 46);
        viewIdIndex.put(R.id.state_error_text, 47);
        viewIdIndex.put(R.id.address_input, 48);
        viewIdIndex.put(R.id.checkmark_billing_street, 49);
        viewIdIndex.put(R.id.street_error_text, 50);
        viewIdIndex.put(R.id.address_two_input, 51);
        viewIdIndex.put(R.id.checkmark_billing_street_two, 52);
        viewIdIndex.put(R.id.street_error_text_two, 53);
        viewIdIndex.put(R.id.city_input, 54);
        viewIdIndex.put(R.id.checkmark_city, 55);
        viewIdIndex.put(R.id.checkmark_zip, 56);
        viewIdIndex.put(R.id.city_error_text, 57);
        viewIdIndex.put(R.id.zip_error_text, 58);
        viewIdIndex.put(R.id.state_hint, 59);
    }
    public final RelativeLayout containerLayout;
    public final LinearLayout cardDetailsLayout;
    public final RelativeLayout countryGroupLayout;
    public final RelativeLayout addressGroupLayout;
    public final LinearLayout cityGroupLayout;
    public final LinearLayout zipGroupLayout;
    public final RelativeLayout cvvGroupLayout;
    public final RelativeLayout extraGroupLayout;
    /**
     * Every bit is set at first. The constructor's invalidateAll replaces that with 0x100, so
     * hasPendingBindings is true from construction until the first executeBindings runs. Read and
     * write this field only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public PaymentAddFormBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 60 must be at least one more than the highest slot used, which is 59
        // (state_hint in viewIdIndex).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, includedLayouts, viewIdIndex));
    }
    public PaymentAddFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by position, so the argument order must match the superclass
        // constructor's parameters. A mismatch throws ClassCastException, or, when the types
        // happen to agree, silently puts the wrong view behind a field. A local field count of 0
        // means this binding observes no observable fields.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[16]
            , (TextInputLayout) bindings[48]
            , (TextInputEditText) bindings[18]
            , (TextInputLayout) bindings[51]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[8]
            , (TextInputLayout) bindings[33]
            , (RelativeLayout) bindings[32]
            , (TextInputEditText) bindings[9]
            , (TextView) bindings[35]
            , (TextInputEditText) bindings[11]
            , (TextInputLayout) bindings[38]
            , (ImageView) bindings[49]
            , (ImageView) bindings[52]
            , (ImageView) bindings[34]
            , (ImageView) bindings[55]
            , (ImageView) bindings[43]
            , (ImageView) bindings[39]
            , (ImageView) bindings[37]
            , (ImageView) bindings[27]
            , (ImageView) bindings[30]
            , (ImageView) bindings[45]
            , (ImageView) bindings[56]
            , (AppCompatEditText) bindings[20]
            , (TextView) bindings[57]
            , (TextInputLayout) bindings[54]
            , (AppCompatEditText) bindings[13]
            , (TextView) bindings[46]
            , (TextInputLayout) bindings[42]
            , (TextView) bindings[41]
            , (NoMenuEditText) bindings[10]
            , (TextInputLayout) bindings[36]
            , (TextView) bindings[40]
            , (TextView) bindings[3]
            , (TextView) bindings[28]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[26]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[31]
            , (TextInputLayout) bindings[29]
            , (ScrollView) bindings[25]
            , (AppCompatEditText) bindings[14]
            , (TextView) bindings[47]
            , (TextInputLayout) bindings[44]
            , (TextView) bindings[50]
            , (TextView) bindings[53]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (TextInputEditText) bindings[22]
            , (TextView) bindings[58]
            , (TextInputLayout) bindings[21]
            , (android.view.View) bindings[59]
            );
        // Clears the binding tag on each view that was located through it, so the tag no longer
        // carries the layout's binding marker.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.infoIcon.setTag(null);
        this.phoneInput.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.stateInput.setTag(null);
        this.countryInput.setTag(null);
        this.genderLabel.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        // The eight group layouts come from slots 0, 4, 6, 12, 15, 17, 19 and 23, all below
        // viewIdIndex's range. They are kept here so executeBindings can hide them as a set.
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.cardDetailsLayout = (LinearLayout) bindings[12];
        this.cardDetailsLayout.setTag(null);
        this.countryGroupLayout = (RelativeLayout) bindings[15];
        this.countryGroupLayout.setTag(null);
        this.addressGroupLayout = (RelativeLayout) bindings[17];
        this.addressGroupLayout.setTag(null);
        this.cityGroupLayout = (LinearLayout) bindings[19];
        this.cityGroupLayout.setTag(null);
        this.zipGroupLayout = (LinearLayout) bindings[23];
        this.zipGroupLayout.setTag(null);
        this.cvvGroupLayout = (RelativeLayout) bindings[4];
        this.cvvGroupLayout.setTag(null);
        this.extraGroupLayout = (RelativeLayout) bindings[6];
        this.extraGroupLayout.setTag(null);
        this.noteInput.setTag(null);
        this.submitButton.setTag(null);
        this.resetButton.setTag(null);
        this.confirmInput.setTag(null);
        this.confirmLayout.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later; invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a setter on another thread. Replacing the value
        // instead of OR-ing into it is enough, because 0x100 alone satisfies every mask tested in
        // executeBindings (0x102, 0x108, 0x140, 0x180 and 0x100).
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1, so the check does not need to
            // know which bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHelperText(String helperText) {
        this.mErrorMessage = helperText;
    }
    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }
    @Override
    public void setRequired(boolean required) {
        // Bit 0x40 shares mask 0x140 with the all-bit, so the next pass recomputes alpha and
        // enabled state for both buttons; the number given to notifyPropertyChanged identifies the
        // property to registered callbacks.
        this.mRequired = required;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // Bit 0x80 falls under mask 0x180, which only drives submitButton's visibility.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public void setFocused(boolean focused) {
        // Bit 0x8 falls under mask 0x108, which drives two hints, both button labels and the
        // visibility of infoIcon and seven group layouts.
        this.mFocused = focused;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    @Override
    public void setTouched(boolean touched) {
        // Bit 0x2 falls under mask 0x102, which only drives confirmLayout's hint.
        this.mTouched = touched;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }
    @Override
    public void setStepCount(int stepCount) {
        this.mStepCount = stepCount;
    }

    // Applies the bound values to the views whose dirty bits are set
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value changed mid-pass is applied
        // either now or by the follow-up pass its setter requested.
        boolean touched = this.mTouched;
        boolean required = this.mRequired;
        boolean focused = this.mFocused;
        boolean loading = this.mLoading;
        // Each default below is written to a view only under the same mask that computed it, so a
        // default never reaches a view.
        String zipHint = null;
        String expiryHint = null;
        float buttonAlpha = 0f;
        String saveButtonText = null;
        int formVisibility = 0;
        int removeButtonVisibility = 0;
        String removeButtonText = null;
        String ccvHint = null;

        // For example, setTouched(true) leaves flags at 0x2, and 0x2 & 0x102 is nonzero, so
        // zipHint takes the first string. The block at the end of this method then sets that
        // string as confirmLayout's hint.
        if ((dirtyFlags & 0x102L) != 0) {



                if (touched) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            
            zipHint = ((touched) ? (confirmLayout.getResources().getString(R.string.payment_add_postal_code)) : (confirmLayout.getResources().getString(R.string.payment_add_zip_code)));
        }
        // All four strings and formVisibility depend only on focused, so they are computed
        // together under one mask and applied together further down.
        if ((dirtyFlags & 0x108L) != 0) {



                if (focused) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }


                expiryHint = ((focused) ? (countryInput.getResources().getString(R.string.payment_add_expiry_date)) : (countryInput.getResources().getString(R.string.payment_add_expiration_on)));
            saveButtonText = ((focused) ? (resetButton.getResources().getString(R.string.finland_save_card)) : (resetButton.getResources().getString(R.string.add_save_payment_method)));
            removeButtonText = ((focused) ? (submitButton.getResources().getString(R.string.finland_remove_card)) : (submitButton.getResources().getString(R.string.payment_add_remove_payment_method)));
            ccvHint = ((focused) ? (cityInput.getResources().getString(R.string.payment_add_ccv)) : (cityInput.getResources().getString(R.string.payment_add_ccv_code)));

                if (!focused) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                // With focused true, formVisibility is GONE, which hides infoIcon and the seven
                // group layouts; with focused false, they are shown.
                formVisibility = ((!focused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x140L) != 0) {



                if (required) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            // With required true, both buttons get alpha 1.0 and are enabled further down; with
            // required false, they get 0.5 and are disabled.
            buttonAlpha = ((required) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x180L) != 0) {



                if (loading) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            // With loading true, submitButton is VISIBLE; with loading false, it is GONE.
            removeButtonVisibility = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the all-bit reaches this block, so fonts are set on the first pass after
        // construction and after any later invalidateAll, never because of a setter. Twelve text
        // fields share one font name string and the two buttons share another.
        if ((dirtyFlags & 0x100L) != 0) {
            FontUtils.applyFont(firstNameInput, firstNameInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(lastNameInput, lastNameInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(phoneInput, phoneInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(cityInput, cityInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(zipInput, zipInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(stateInput, stateInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(countryInput, countryInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(genderLabel, genderLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(emailInput, emailInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(passwordInput, passwordInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(noteInput, noteInput.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(submitButton, submitButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(resetButton, resetButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(confirmInput, confirmInput.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.infoIcon.setVisibility(formVisibility);
            this.cityInput.setHint(ccvHint);
            this.countryInput.setHint(expiryHint);
            this.cardDetailsLayout.setVisibility(formVisibility);
            this.countryGroupLayout.setVisibility(formVisibility);
            this.addressGroupLayout.setVisibility(formVisibility);
            this.cityGroupLayout.setVisibility(formVisibility);
            this.zipGroupLayout.setVisibility(formVisibility);
            this.cvvGroupLayout.setVisibility(formVisibility);
            this.extraGroupLayout.setVisibility(formVisibility);


            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a repeated focused value does not reset the labels.
            TextViewBindingAdapter.setText(this.submitButton, removeButtonText);
            TextViewBindingAdapter.setText(this.resetButton, saveButtonText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                submitButton.setAlpha(buttonAlpha);
                resetButton.setAlpha(buttonAlpha);
            }
            this.submitButton.setEnabled(required);
            this.resetButton.setEnabled(required);

        }
        if ((dirtyFlags & 0x180L) != 0) {

            // submitButton takes its visibility from loading here, while the focused block sets
            // its label; the two are driven by separate masks and do not override each other.
            this.submitButton.setVisibility(removeButtonVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.confirmLayout.setHint(zipHint);
        }
    }

}
