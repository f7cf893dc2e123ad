/*
 * Stores the views of a layout with an app bar, toolbar, three recycler lists, a clearable search
 * input, buttons and several amount, fee and total texts. It declares abstract setters for
 * loading, payment method, save enablement, editability and deleting. Public fields hold selection
 * and display state, and isCardSelected is the one getter. The constructor gives its first three
 * arguments to ViewDataBinding and then assigns every view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

/**
 * Abstract, so the five setters below and ViewDataBinding's abstract methods must be implemented
 * by a subclass.
 */
public abstract class PaymentSelectionBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.ImageView backButton;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView paymentMethodList;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final RelativeLayout emptyStateLayout;
    public final TextView titleText;
    public final com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText searchInput;
    public final android.widget.ImageView clearButton;
    public final TextView subtitleText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final View divider;
    public final RelativeLayout footerLayout;
    public final android.widget.ImageView iconImage;
    public final RelativeLayout progressLayout;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    public final androidx.recyclerview.widget.RecyclerView tertiaryList;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout actionLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView headerTitleText;
    public final TextView summaryText;
    public final TextView amountText;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView noteText;
    public final TextView hintText;

    /**
     * Parameter order is the only thing that matches views to fields. The three RecyclerViews, the
     * many RelativeLayouts and the ten TextViews can be swapped without a compile error.
     */
    public PaymentSelectionBinding(
            Object bindingComponent,
            View view,
            int bindingIndex,
            RelativeLayout rootLayout,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.ImageView backButton,
            RelativeLayout headerLayout,
            RelativeLayout contentLayout,
            androidx.recyclerview.widget.RecyclerView paymentMethodList,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            RelativeLayout emptyStateLayout,
            TextView titleText,
            com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText searchInput,
            android.widget.ImageView clearButton,
            TextView subtitleText,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            View divider,
            RelativeLayout footerLayout,
            android.widget.ImageView iconImage,
            RelativeLayout progressLayout,
            androidx.recyclerview.widget.RecyclerView secondaryList,
            androidx.recyclerview.widget.RecyclerView tertiaryList,
            RelativeLayout bottomLayout,
            RelativeLayout actionLayout,
            androidx.appcompat.widget.Toolbar toolbar,
            TextView headerTitleText,
            TextView summaryText,
            TextView amountText,
            TextView feeText,
            TextView totalText,
            TextView noteText,
            TextView hintText) {
        // The third argument is the count ViewDataBinding uses for its observed local fields.
        super(bindingComponent, view, bindingIndex);

        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.paymentMethodList = paymentMethodList;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyStateLayout = emptyStateLayout;
        this.titleText = titleText;
        // searchInput has a project-specific EditText type and is stored as given.
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        // divider is typed as a plain View, so any view subclass passed here is accepted.
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.progressLayout = progressLayout;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.toolbar = toolbar;
        this.headerTitleText = headerTitleText;
        this.summaryText = summaryText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.hintText = hintText;
    }

    /**
     * All five setters are abstract. None of them writes the public fields below in this class.
     */
    public abstract void setLoading(boolean loading);
    public abstract void setPaymentMethod(PaymentMethod paymentMethod);
    public abstract void setSaveEnabled(boolean saveEnabled);
    public abstract void setEditable(boolean editable);
    public abstract void setDeleting(boolean deleting);

    /**
     * isCardSelected is both a field and a method name, which Java allows. The method returns this
     * field, which defaults to false.
     */
    public boolean isCardSelected;
    public boolean isBalanceVisible;
    /**
     * isDeleting and isSaveEnabled default to false, even though setDeleting and setSaveEnabled
     * exist. A value reaches these fields only through direct assignment or the subclass.
     */
    public boolean isDeleting;
    public boolean isSaveEnabled;
    /**
     * Starts as null until assigned.
     */
    public PaymentMethod selectedPaymentMethod;

    public boolean isCardSelected() {
        return isCardSelected;
    }
}
