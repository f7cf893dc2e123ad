/*
 * Binds a form layout of thirteen views, eight reached by tag and five by id, to five plain
 * fields: a remember-me flag and four strings. invalidateAll sets the full-rebind bit and requests
 * a rebind. executeBindings swaps the flags out under the lock and then touches only the views
 * whose mask intersects them. The flag drives forgotText's visibility and inputLayout's border,
 * the strings become the text of signupText, titleText, subtitleText and submitButton, and fonts
 * are applied only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Login form binding. The email, password, helper, error and remember-me fields are
 * declared, but no setters exist here.
 * Its bits are rememberMe 0x1, password 0x2, helperText 0x4, errorMessage 0x8,
 * email 0x10, and a full rebind 0x20.
 */
public class LoginFormBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These five ids place views without binding tags into slots 8 through 12 of the array
        // mapBindings returns. Slots 0 to 7 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_phone_number_card, 8);
        sViewsWithIds.put(R.id.update_phone_number_card_bg, 9);
        sViewsWithIds.put(R.id.phone_linear_layout, 10);
        sViewsWithIds.put(R.id.phone_rl, 11);
        sViewsWithIds.put(R.id.checkmark_phone, 12);
    }

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is one more than the highest slot index, 12, which the casts below rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, and the this(...) call passes them in constructor
        // parameter order, so slot 12 becomes logo and slot 0 becomes header. Reordering either
        // side without the other miswires views or throws ClassCastException.
        this(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            );
        // Only the eight views found by tag are cleared; the five found by id keep their tags.
        this.forgotText.setTag(null);
        this.signupText.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.header.setTag(null);
        this.submitButton.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must follow so the first
        // pass applies fonts, border and text.
        setRootTag(root);
        invalidateAll();
    }

    public final ImageView logo;
    public final TextView forgotText;
    public final TextView signupText;
    public final EditText inputField;
    public final TextInputLayout inputLayout;
    public final LinearLayout buttonRow;
    public final RelativeLayout formContainer;
    public final CardView card;
    public final RelativeLayout footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout header;
    public final Button submitButton;
    /**
     * These fields have no change tracking: assigning one neither sets its dirty bit nor requests
     * a rebind. The views change only when something else, such as invalidateAll, leads to
     * executeBindings.
     */
    public String email;
    public String helperText;
    public String errorMessage;
    public String password;
    public boolean rememberMe;

    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo,
                            TextView forgotText, TextView signupText,
                            EditText inputField, TextInputLayout inputLayout,
                            LinearLayout buttonRow, RelativeLayout formContainer,
                            CardView card, RelativeLayout footer, TextView titleText,
                            TextView subtitleText, RelativeLayout header,
                            Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.buttonRow = buttonRow;
        this.formContainer = formContainer;
        this.card = card;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.header = header;
        this.submitButton = submitButton;
    }
    /**
     * The value -1 marks all bits until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several invalidations coalesce into one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets any bit set during this pass survive
            // into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // rememberMe
        boolean rememberMe = this.rememberMe;
        // password
        java.lang.String password = this.password;
        // helperText
        java.lang.String helperText = this.helperText;
        // errorMessage
        java.lang.String errorMessage = this.errorMessage;
        // email
        java.lang.String email = this.email;
        // rememberMe ? View.VISIBLE : View.GONE
        int rememberMeViewVISIBLEViewGONE = 0;
        // rememberMe ? R.drawable.error_editview_border : R.drawable.delivery_details_editview_border
        android.graphics.drawable.Drawable inputLayoutRememberMeR_drawable_error_editview_borderR_drawable_delivery_details_editview_border = null;

        // The mask 0x21 is the remember-me bit plus full rebind. It is still hit after
        // invalidateAll's 0x20, so the pass uses the field's current value, which is false by
        // default.
        if((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(rememberMe) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read rememberMe ? View.VISIBLE : View.GONE
            rememberMeViewVISIBLEViewGONE = (rememberMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


            // read rememberMe ? R.drawable.error_editview_border : R.drawable.delivery_details_editview_border
            inputLayoutRememberMeR_drawable_error_editview_borderR_drawable_delivery_details_editview_border = rememberMe ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(inputLayout.getContext(), R.drawable.error_editview_border)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(inputLayout.getContext(), R.drawable.delivery_details_editview_border));
        }
        // With rememberMe true, forgotText is shown and inputLayout gets the error border
        // drawable. With false, forgotText is GONE and the delivery-details border is used. Both
        // drawables are loaded through AppCompatResources from inputLayout's context.
        if ((dirtyFlags & 0x21L) != 0) {
            this.forgotText.setVisibility(rememberMeViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputLayout, inputLayoutRememberMeR_drawable_error_editview_borderR_drawable_delivery_details_editview_border);
        }
        // Font names are looked up from each view's own Resources and never change with the
        // fields, so only a full rebind applies them. subtitleText and submitButton get different
        // font names from the other four.
        if ((dirtyFlags & 0x20L) != 0) {
            app.util.FontUtils.applyFont(this.forgotText, this.forgotText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.signupText, this.signupText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.inputField, this.inputField.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_regular));
            app.util.FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_bold));
            app.util.FontUtils.applyFont(this.submitButton, this.submitButton.getResources().getString(R.string.graphik_cond_medium));
        }
        // helperText feeds signupText under mask 0x24, meaning bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupText, helperText);
        }
        // Under mask 0x22, password becomes both titleText's content description and its text.
        if ((dirtyFlags & 0x22L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(password);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, password);
        }
        // The mask 0x30 is the email bit plus full rebind; email sets both the text and the
        // content description of subtitleText.
        if ((dirtyFlags & 0x30L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(email);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, email);
        }
        // errorMessage goes to submitButton's text and content description under mask 0x28.
        if ((dirtyFlags & 0x28L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.submitButton.setContentDescription(errorMessage);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, errorMessage);
        }
    }
}
