/*
 * Binds a payment-method list row in which five inputs decide which sections show, whether the
 * select box is enabled and checked, and whether the set-default button is usable. Each setter
 * stores its argument, sets one bit in mDirtyFlags under the lock, notifies observers and requests
 * a rebind. executeBindings snapshots and clears the bits, computes values only for groups whose
 * bits are set, then writes those values to the views. Bits are 1 for selected, 2 for
 * paymentMethod, 4 for expiredFlag, 8 for defaultFlag and 16 for position; bit 32 is the full
 * rebind, which also applies fonts and is part of every group mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

public class PaymentCardRemoveBinding extends PaymentMethodItemBinding2 {
    /**
     * Boxed, so they may be null; executeBindings unboxes them with safeUnbox, where null reads as
     * false.
     */
    public Boolean defaultFlag;
    public Boolean expiredFlag;
    public final RelativeLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public PaymentCardRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-four views are mapped: indices 17 to 23 come from the id table below and the rest
        // from layout tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public PaymentCardRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices fix which view fills each superclass field, so any change to the
        // layout's tag order or to the id table must be matched here.
        super(
                bindingComponent,
                root,
                0,
                (CardView) bindings[22],
                (View) bindings[18],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[19],
                (TextView) bindings[1],
                (CardView) bindings[17],
                (CheckBox) bindings[7],
                (LinearLayout) bindings[20],
                (Switch) bindings[21],
                (LinearLayout) bindings[23],
                (Button) bindings[11],
                (Button) bindings[16],
                (TextView) bindings[14],
                (Button) bindings[15],
                (LinearLayout) bindings[10],
                (TextView) bindings[12]);
        nameText.setTag(null);
        numberText.setTag(null);
        expiryText.setTag(null);
        brandText.setTag(null);
        balanceText.setTag(null);
        selectCheckBox.setTag(null);
        // These five fields are declared in this class, so they are assigned here from indices 0,
        // 13, 4, 8 and 9 instead of going to the superclass.
        containerLayout = (RelativeLayout) bindings[0];
        containerLayout.setTag(null);
        fingerprintContainer = (RelativeLayout) bindings[13];
        fingerprintContainer.setTag(null);
        defaultCardLayout = (LinearLayout) bindings[4];
        defaultCardLayout.setTag(null);
        titleText = (TextView) bindings[8];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[9];
        subtitleText.setTag(null);
        removeButton.setTag(null);
        editButton.setTag(null);
        statusText.setTag(null);
        setDefaultButton.setTag(null);
        footerLayout.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because each group mask in executeBindings includes it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setDefault(Boolean expired) {
        // setDefault writes expiredFlag and bit 4, which drive the set-default button's alpha and
        // enabled state; setExpired below writes defaultFlag and bit 8, which drive
        // fingerprintContainer.
        this.expiredFlag = expired;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(356);
        super.requestRebind();
    }

    @Override
    public void setExpired(Boolean defaultValue) {
        this.defaultFlag = defaultValue;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }

    @Override
    public void setAutoPay(boolean selected) {
        // Writes selected and bit 1, which control the visibility of defaultCardLayout and
        // footerLayout.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Bit 2 drives expiryText visibility and the select box's enabled and checked state.
        this.paymentMethod = paymentMethod;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Bit 16 drives hintText visibility only.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(592);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean selected = false;
        PaymentMethod paymentMethod = null;
        int position = 0;
        Boolean expiredFlag = null;
        Boolean defaultFlag = null;
        int viewVisibility = 0;
        boolean checkBoxEnabled = false;
        boolean paymentMethodDefaultCard = false;
        int expiryTextVisibility = 0;
        boolean expiredFlagValue = false;
        float setDefaultButtonAlphaValue = 0;
        int fingerprintContainerVisibility = 0;
        int hintTextVisibility = 0;
        synchronized (this) {
            // Taken and cleared together under the lock; a setter that runs during the bind has
            // its bit handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        selected = this.selected;
        paymentMethod = this.paymentMethod;
        expiredFlag = this.expiredFlag;
        defaultFlag = this.defaultFlag;
        position = this.position;
        // Mask 33 is selected changed or a full rebind; false uses GONE, which also removes the
        // sections from layout.
        if ((dirtyFlags & 33) != 0) {
            if ((dirtyFlags & 33) != 0) {
                if (selected) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            viewVisibility = selected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 34) != 0) {
            // A null paymentMethod leaves paymentMethodDefaultCard false, so the box is enabled
            // and unchecked and expiryText is hidden.
            if (paymentMethod != null) {
                paymentMethodDefaultCard = paymentMethod.isDefaultCard();
            }
            if ((dirtyFlags & 34) != 0) {
                if (paymentMethodDefaultCard) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // For the default card the box is checked but disabled, so it cannot be unticked from
            // this row, and expiryText is shown.
            checkBoxEnabled = !paymentMethodDefaultCard;
            expiryTextVisibility = paymentMethodDefaultCard ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 36) != 0) {
            // Example: TRUE gives alpha 1 and an enabled button; FALSE or null gives alpha 0.4 and
            // a disabled one.
            expiredFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(expiredFlag);

            if ((dirtyFlags & 36) != 0) {
                if (expiredFlagValue) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }

            setDefaultButtonAlphaValue = expiredFlagValue ? 1f : 0.4f;
        }
        if ((dirtyFlags & 40) != 0) {
            // defaultFlag null or false hides fingerprintContainer, and true shows it.
            boolean defaultFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(defaultFlag);

            if ((dirtyFlags & 40) != 0) {
                if (defaultFlagValue) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            fingerprintContainerVisibility = defaultFlagValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 48) != 0) {

            if ((dirtyFlags & 48) != 0) {
                // Example: a position of 2 or more shows hintText, while 0, 1 and any negative
                // value hide it.
                if (position > 1) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }

            hintTextVisibility = position > 1 ? View.VISIBLE : View.GONE;
        }
        // Each view gets a fixed font resource, applied once per full rebind.
        if ((dirtyFlags & 32) != 0) {
            FontUtils.applyFont(nameText, nameText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(numberText, numberText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(expiryText, expiryText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(brandText, brandText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(balanceText, balanceText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(selectCheckBox, selectCheckBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.bold));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.book));
            FontUtils.applyFont(removeButton, removeButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(editButton, editButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(statusText, statusText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(setDefaultButton, setDefaultButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(hintText, hintText.getResources().getString(R.string.graphik_cond_medium));
        }
        // View writes use the same masks as the computations above, so a view is touched only when
        // a value it uses was recomputed in this pass.
        if ((dirtyFlags & 34) != 0) {
            expiryText.setVisibility(expiryTextVisibility);
            selectCheckBox.setEnabled(checkBoxEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(selectCheckBox, paymentMethodDefaultCard);
        }
        if ((dirtyFlags & 40) != 0) {
            fingerprintContainer.setVisibility(fingerprintContainerVisibility);
        }
        if ((dirtyFlags & 33) != 0) {
            defaultCardLayout.setVisibility(viewVisibility);
            footerLayout.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            // Only setAlpha is guarded by SDK level 11; setEnabled runs at every level, so a false
            // flag always disables the button.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                setDefaultButton.setAlpha(setDefaultButtonAlphaValue);
            }
            setDefaultButton.setEnabled(expiredFlagValue);
        }
        if ((dirtyFlags & 48) != 0) {
            hintText.setVisibility(hintTextVisibility);
        }
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, keyed by id to their array index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.card_background_color, 18);
        sViewsWithIds.put(R.id.card_image, 19);
        sViewsWithIds.put(R.id.fingerprint_layout, 20);
        sViewsWithIds.put(R.id.fingerprint_switch, 21);
        sViewsWithIds.put(R.id.bottom_action_button_container, 22);
        sViewsWithIds.put(R.id.layout_remove_card, 23);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 32.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout fingerprintContainer;
    public final LinearLayout defaultCardLayout;
}
