/*
 * Declares the view references and bindable variables for a checkout form built from an app bar, a
 * toolbar, a header, cards, labels and several text input layouts with their edit fields, one of
 * them clearable. Because the class is abstract, it is created through a subclass that passes in
 * views already located. Callers then push data through the three abstract setters for the payment
 * method, the order body and a count. The view fields are final and fixed at construction, while
 * the three variable fields stay mutable and start as null or zero until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.body.EgiftPlaceOrderBody;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.ui.common.ClearableTextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class EgiftCheckoutBinding extends ViewDataBinding {

    public final AppBarLayout mAppBar;
    public final ImageView mLogo;
    public final LinearLayout mHeader;
    public final Button mActionButton;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final CardView mCard;
    public final TextView mLabelA;
    public final TextView mLabelB;
    public final TextView mLabelC;
    public final TextInputLayout mInputLayoutA;
    public final TextInputEditText mInputA;
    public final LinearLayout mRowA;
    public final ImageView mIconA;
    public final LinearLayout mRowB;
    public final ClearableTextInputEditText mClearableInput;
    public final TextView mLabelD;
    public final LinearLayout mRowC;
    public final TextView mLabelE;
    public final ImageView mIconB;
    public final TextInputEditText mInputB;
    public final TextInputLayout mInputLayoutB;
    public final TextInputEditText mInputC;
    public final TextInputLayout mInputLayoutC;
    public final TextInputEditText mInputD;
    public final TextInputLayout mInputLayoutD;
    public final Toolbar mToolbar;
    public final TextView mFooterLabel;
    public final CardView mFooterCard;
    /**
     * These are mutable bound variables: null for the two objects and 0 for the count until set.
     * Since the setters are abstract, the subclass decides whether setting them refreshes any
     * view.
     */
    public PaymentMethod mPaymentMethod;
    public EgiftPlaceOrderBody mEgiftOrder;
    public int mCount;

    /**
     * These three views come last in the constructor, after the footer card, so a caller must pass
     * them in that trailing order. The edit-card entry is typed as a plain View, so only View
     * methods are available on it.
     */
    public final android.widget.TextView mCharacterCount;

    public final android.widget.TextView mDateText;

    public final android.view.View mEditCardButton;

    /**
     * Assigns each argument to the field of the same role in declaration order. Swapping two
     * arguments of the same type, such as two of the TextInputEditText fields, would still compile
     * and silently wire the wrong view.
     */
    public EgiftCheckoutBinding(Object bindingComponent, View root, int localFieldCount,
                                AppBarLayout appBar, ImageView logo, LinearLayout header,
                                Button actionButton, TextView title, TextView subtitle,
                                CardView card, TextView labelA, TextView labelB, TextView labelC,
                                TextInputLayout inputLayoutA, TextInputEditText inputA,
                                LinearLayout rowA, ImageView iconA, LinearLayout rowB,
                                ClearableTextInputEditText clearableInput, TextView labelD,
                                LinearLayout rowC, TextView labelE, ImageView iconB,
                                TextInputEditText inputB, TextInputLayout inputLayoutB,
                                TextInputEditText inputC, TextInputLayout inputLayoutC,
                                TextInputEditText inputD, TextInputLayout inputLayoutD,
                                Toolbar toolbar, TextView footerLabel, CardView footerCard, android.widget.TextView mCharacterCount, android.widget.TextView mDateText, android.view.View mEditCardButton) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = appBar;
        this.mLogo = logo;
        this.mHeader = header;
        this.mActionButton = actionButton;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mCard = card;
        this.mLabelA = labelA;
        this.mLabelB = labelB;
        this.mLabelC = labelC;
        this.mInputLayoutA = inputLayoutA;
        this.mInputA = inputA;
        this.mRowA = rowA;
        this.mIconA = iconA;
        this.mRowB = rowB;
        this.mClearableInput = clearableInput;
        this.mLabelD = labelD;
        this.mRowC = rowC;
        this.mLabelE = labelE;
        this.mIconB = iconB;
        this.mInputB = inputB;
        this.mInputLayoutB = inputLayoutB;
        this.mInputC = inputC;
        this.mInputLayoutC = inputLayoutC;
        this.mInputD = inputD;
        this.mInputLayoutD = inputLayoutD;
        this.mToolbar = toolbar;
        this.mFooterLabel = footerLabel;
        this.mFooterCard = footerCard;
        this.mCharacterCount = mCharacterCount;
        this.mDateText = mDateText;
        this.mEditCardButton = mEditCardButton;
    }

    /**
     * The three setters are abstract; each implementation decides how the value is stored and
     * which views are rebound.
     */
    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    public abstract void setEgiftOrder(EgiftPlaceOrderBody egiftOrder);

    /**
     * Takes a plain int, so unlike the other two setters it cannot receive null.
     */
    public abstract void setCount(int count);

}
