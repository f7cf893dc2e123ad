/*
 * Declares the view references and bound state for a form screen. It has email, password, phone,
 * zip, code, confirmation and name inputs with their TextInputLayout wrappers, status icons, a
 * scrollable container, a list and a submit button. The constructor only stores each view it
 * receives, and a concrete subclass must pass them in the declared order. Five state fields change
 * through abstract setters. Two included layouts are reached through the nested bindings picker
 * and nestedHeader rather than as plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    public final RelativeLayout headerRow;
    public final RelativeLayout emailRow;
    public final RelativeLayout passwordRow;
    /**
     * The TextInputLayout wrappers and their EditText inputs are separate fields: hint and error
     * text belong to the layout, and typed text is read from the input.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final ImageView showIcon;
    public final ImageView hideIcon;
    public final ImageView checkIcon;
    public final ImageView errorIcon;
    public final ImageView infoIcon;
    public final TextInputLayout phoneLayout;
    public final RelativeLayout phoneRow;
    public final EditText emailInput;
    public final FrameLayout scrollContainer;
    /**
     * Written with the fully qualified NestedScrollView name even though the class is imported;
     * both refer to the same type.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final EditText phoneInput;
    public final EditText zipInput;
    public final RelativeLayout zipRow;
    public final AppCompatTextView titleView;
    public final EditText codeInput;
    public final TextView hintView;
    public final TextView helperView;
    public final RelativeLayout buttonRow;
    public final TextView labelView;
    public final TextView captionView;
    public final RelativeLayout footerRow;
    public final Button submitButton;
    /**
     * The binding of an included layout, not a View; its own views are reached through this
     * object's fields.
     */
    public final StoreFinderBinding2 picker;
    public final RelativeLayout listRow;
    public final RecyclerView recycler;
    public final View divider;
    public final TextInputLayout confirmLayout;
    public final LinearLayout linearContainer;
    public final EditText confirmInput;
    public final EditText nameInput;
    /**
     * The included toolbar layout, held as a ToolbarBinding2, so its container, icons, title and
     * Toolbar are reached as nestedHeader.title and so on.
     */
    public final ToolbarBinding2 nestedHeader;
    public final TextInputLayout nameLayout;

    /**
     * State written by the abstract setters below; this class reads only loading, through
     * isLoading.
     */
    public String email;
    public String password;
    public boolean emailValid;
    public boolean loading;
    public boolean rememberMe;

    public CheckoutFormBinding(Object bindingComponent, View root, int localFieldCount,
                               RelativeLayout headerRow,
                               RelativeLayout emailRow, RelativeLayout passwordRow,
                               TextInputLayout emailLayout, TextInputLayout passwordLayout,
                               ImageView showIcon, ImageView hideIcon, ImageView checkIcon,
                               ImageView errorIcon, ImageView infoIcon,

                               TextInputLayout phoneLayout, RelativeLayout phoneRow,
                               EditText emailInput, FrameLayout scrollContainer,
                               androidx.core.widget.NestedScrollView scrollView, EditText phoneInput,
                               EditText zipInput, RelativeLayout zipRow,
                               AppCompatTextView titleView, EditText codeInput,
                               TextView hintView, TextView helperView,
                               RelativeLayout buttonRow, TextView labelView, TextView captionView,
                               RelativeLayout footerRow, Button submitButton,
                               StoreFinderBinding2 picker, RelativeLayout listRow, RecyclerView recycler,
                               View divider, TextInputLayout confirmLayout,
                               LinearLayout linearContainer, EditText confirmInput, EditText nameInput,
                               ToolbarBinding2 nestedHeader, TextInputLayout nameLayout) {
        // localFieldCount tells the base class how many observable local fields the subclass will
        // track, while the views themselves are fixed references.
        super(bindingComponent, root, localFieldCount);
        this.headerRow = headerRow;
        this.emailRow = emailRow;
        this.passwordRow = passwordRow;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.checkIcon = checkIcon;
        this.errorIcon = errorIcon;
        this.infoIcon = infoIcon;
        this.phoneLayout = phoneLayout;
        this.phoneRow = phoneRow;
        this.emailInput = emailInput;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.phoneInput = phoneInput;
        this.zipInput = zipInput;
        this.zipRow = zipRow;
        this.titleView = titleView;
        this.codeInput = codeInput;
        this.hintView = hintView;
        this.helperView = helperView;
        this.buttonRow = buttonRow;
        this.labelView = labelView;
        this.captionView = captionView;
        this.footerRow = footerRow;
        this.submitButton = submitButton;
        this.picker = picker;
        this.listRow = listRow;
        this.recycler = recycler;
        this.divider = divider;
        this.confirmLayout = confirmLayout;
        this.linearContainer = linearContainer;
        this.confirmInput = confirmInput;
        this.nameInput = nameInput;
        this.nestedHeader = nestedHeader;
        this.nameLayout = nameLayout;
    }

    /**
     * Abstract, so a concrete subclass decides how each value reaches the views, for example by
     * setting a dirty bit and requesting a rebind as FontLabelsBinding does.
     */
    public abstract void setEmail(String email);
    public abstract void setPassword(String password);
    public abstract void setEmailValid(boolean emailValid);
    public abstract void setLoading(boolean loading);
    public abstract void setRememberMe(boolean rememberMe);

    /**
     * Returns the field as last written; nothing in this class writes it, so the result reflects
     * what the subclass's setLoading stores, and false before any call.
     */
    public boolean isLoading() {
        return loading;
    }
}
