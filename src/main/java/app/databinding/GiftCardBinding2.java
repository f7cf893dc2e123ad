/*
 * Holds the views of a layout with an app bar, toolbar, several Material text inputs and their
 * layouts, faceplate images, a faceplate pager, two recycler lists and pricing and summary texts.
 * It also declares abstract setters for step, terms acceptance, send enablement, loading, error
 * visibility, page index and payment method. Public fields keep related state, and isFormValid is
 * the one getter. formValid has no setter here, so only direct assignment changes it. The
 * constructor gives its first three arguments to ViewDataBinding and then stores each view once in
 * a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.ui.payment.oblebex.sendegiftcard.CydeRoFaceplatesViewPager;

/**
 * Abstract, so a subclass must implement the seven setters declared below as well as
 * ViewDataBinding's own abstract methods.
 */
public abstract class GiftCardBinding2 extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.Button sendButton;
    public final android.widget.Button cancelButton;
    public final android.widget.Button saveButton;
    public final androidx.cardview.widget.CardView cardPreview;
    public final TextView recipientNameText;
    public final TextView recipientEmailText;
    public final android.widget.ImageView faceplateOneImage;
    public final android.widget.ImageView faceplateTwoImage;
    public final android.widget.ImageView faceplateThreeImage;
    public final android.widget.ImageView faceplateFourImage;
    public final RelativeLayout amountLayout;
    public final com.google.android.material.textfield.TextInputLayout recipientInputLayout;
    public final TextView amountLabelText;
    public final RelativeLayout messageLayout;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText messageInput;
    public final com.google.android.material.textfield.TextInputEditText amountInput;
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final android.widget.LinearLayout summaryLayout;
    public final RelativeLayout optionsLayout;
    public final TextView summaryTotalText;
    public final TextView summaryFeeText;
    public final android.widget.LinearLayout footerLayout;
    public final com.google.android.material.textfield.TextInputEditText dateInput;
    public final TextView dateLabelText;
    public final TextView expiryText;
    public final CydeRoFaceplatesViewPager faceplatesPager;
    public final TextView previewText;
    public final com.google.android.material.textfield.TextInputLayout messageInputLayout;
    public final android.widget.LinearLayout pricingLayout;
    public final android.widget.ImageView faceplateImageView;
    public final TextView priceText;
    public final TextView taxText;
    public final com.google.android.material.textfield.TextInputLayout codeInputLayout;
    public final RelativeLayout cardLayout;
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    public final RelativeLayout stepLayout;
    public final androidx.recyclerview.widget.RecyclerView faceplateList;
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final android.widget.ScrollView scrollView;
    public final TextView errorText;
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    public final RelativeLayout progressLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView titleText;

    /**
     * The constructor takes a long positional list with many repeated types: six
     * TextInputEditTexts, five TextInputLayouts, several ImageViews, RelativeLayouts and
     * TextViews. A misordered argument of the same type compiles and silently binds the wrong
     * view. No argument is null-checked.
     */
    public GiftCardBinding2(
            Object bindingComponent,
            View view,
            int bindingIndex,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.ImageView backButton,
            android.widget.LinearLayout actionsLayout,
            android.widget.Button sendButton,
            android.widget.Button cancelButton,
            android.widget.Button saveButton,
            androidx.cardview.widget.CardView cardPreview,
            TextView recipientNameText,
            TextView recipientEmailText,
            android.widget.ImageView faceplateOneImage,
            android.widget.ImageView faceplateTwoImage,
            android.widget.ImageView faceplateThreeImage,
            android.widget.ImageView faceplateFourImage,
            RelativeLayout amountLayout,
            com.google.android.material.textfield.TextInputLayout recipientInputLayout,
            TextView amountLabelText,
            RelativeLayout messageLayout,
            com.google.android.material.textfield.TextInputEditText nameInput,
            com.google.android.material.textfield.TextInputEditText emailInput,
            com.google.android.material.textfield.TextInputEditText messageInput,
            com.google.android.material.textfield.TextInputEditText amountInput,
            com.google.android.material.textfield.TextInputEditText codeInput,
            android.widget.LinearLayout summaryLayout,
            RelativeLayout optionsLayout,
            TextView summaryTotalText,
            TextView summaryFeeText,
            android.widget.LinearLayout footerLayout,
            com.google.android.material.textfield.TextInputEditText dateInput,
            TextView dateLabelText,
            TextView expiryText,
            CydeRoFaceplatesViewPager faceplatesPager,
            TextView previewText,
            com.google.android.material.textfield.TextInputLayout messageInputLayout,
            android.widget.LinearLayout pricingLayout,
            android.widget.ImageView faceplateImageView,
            TextView priceText,
            TextView taxText,
            com.google.android.material.textfield.TextInputLayout codeInputLayout,
            RelativeLayout cardLayout,
            com.google.android.material.textfield.TextInputLayout emailInputLayout,
            RelativeLayout stepLayout,
            androidx.recyclerview.widget.RecyclerView faceplateList,
            androidx.recyclerview.widget.RecyclerView optionList,
            android.widget.ScrollView scrollView,
            TextView errorText,
            com.google.android.material.textfield.TextInputLayout nameInputLayout,
            RelativeLayout progressLayout,
            androidx.appcompat.widget.Toolbar toolbar,
            TextView titleText) {
        // ViewDataBinding treats the third argument as its count of observed local fields,
        // whatever the parameter is called.
        super(bindingComponent, view, bindingIndex);

        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.actionsLayout = actionsLayout;
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.cardPreview = cardPreview;
        this.recipientNameText = recipientNameText;
        this.recipientEmailText = recipientEmailText;
        // The four faceplate images are separate fields of the same type, kept apart from the
        // single faceplateImageView stored further down.
        this.faceplateOneImage = faceplateOneImage;
        this.faceplateTwoImage = faceplateTwoImage;
        this.faceplateThreeImage = faceplateThreeImage;
        this.faceplateFourImage = faceplateFourImage;
        this.amountLayout = amountLayout;
        this.recipientInputLayout = recipientInputLayout;
        this.amountLabelText = amountLabelText;
        this.messageLayout = messageLayout;
        // nameInput, emailInput, messageInput, amountInput and codeInput share one type, so only
        // their position in the call tells them apart.
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.summaryLayout = summaryLayout;
        this.optionsLayout = optionsLayout;
        this.summaryTotalText = summaryTotalText;
        this.summaryFeeText = summaryFeeText;
        this.footerLayout = footerLayout;
        this.dateInput = dateInput;
        this.dateLabelText = dateLabelText;
        this.expiryText = expiryText;
        // The pager is the one view here of a project-specific type, and it is stored exactly as
        // passed.
        this.faceplatesPager = faceplatesPager;
        this.previewText = previewText;
        this.messageInputLayout = messageInputLayout;
        this.pricingLayout = pricingLayout;
        this.faceplateImageView = faceplateImageView;
        this.priceText = priceText;
        this.taxText = taxText;
        this.codeInputLayout = codeInputLayout;
        this.cardLayout = cardLayout;
        this.emailInputLayout = emailInputLayout;
        this.stepLayout = stepLayout;
        this.faceplateList = faceplateList;
        this.optionList = optionList;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.nameInputLayout = nameInputLayout;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * This setter and setPageIndex take ints with no range check declared here. Any bounds, such
     * as a step below 0, fall to the implementation.
     */
    public abstract void setStep(int step);
    public abstract void setTermsAccepted(boolean termsAccepted);
    public abstract void setSendEnabled(boolean sendEnabled);
    public abstract void setLoading(boolean loading);
    public abstract void setErrorVisible(boolean errorVisible);
    public abstract void setPageIndex(int pageIndex);
    /**
     * Takes the PaymentMethod object itself. The abstract declaration says nothing of null, so
     * whether null is accepted depends on the implementing subclass.
     */
    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    /**
     * currentStep and pageIndex default to 0, and nothing in this class writes them.
     */
    public int currentStep;
    public boolean isTermsAccepted;
    public boolean isSendEnabled;
    /**
     * formValid defaults to false. No setter exists for it, so it becomes true only when some code
     * assigns the field directly.
     */
    public boolean formValid;
    public boolean isMessageShown;
    public int pageIndex;
    /**
     * Starts as null. setPaymentMethod is abstract and does not write it here.
     */
    public PaymentMethod selectedPaymentMethod;

    /**
     * Returns the stored flag without looking at any input view. For example, after formValid =
     * true it returns true even if every text input is empty.
     */
    public boolean isFormValid() {
        return formValid;
    }
}
