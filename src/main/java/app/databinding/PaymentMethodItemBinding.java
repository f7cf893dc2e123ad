/*
 * Binds six views to a PaymentMethod and the inherited selected flag. setPaymentMethod stores the
 * object, sets dirty bit 0x1 and requests a rebind; selection uses bit 0x2, and invalidateAll's
 * full rebind uses 0x4. executeBindings snapshots and clears the bits and shows nameText only for
 * a default card. It sets the card's alpha and the container's clickability from selection, and
 * applies fonts only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

public class PaymentMethodItemBinding extends PaymentMethodCardBinding {
    public PaymentMethod mPaymentMethod;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 5. Slots 0 to 4 come from tags, and the slot count
        // of 6 passed to mapBindings covers slot 5.
        viewsWithIds.put(R.id.payment_icon, 5);
    }

    public final LinearLayout iconLayout;
    public final TextView nameText;
    public long dirtyFlags = -1;

    public PaymentMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public PaymentMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
        );
        this.cardView.setTag(null);
        this.container.setTag(null);
        // iconLayout and nameText belong to this class and are taken from slots 0 and 3 after the
        // superclass stores the other four views.
        this.iconLayout = (LinearLayout) bindings[0];
        this.iconLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.labelView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentMethod paymentMethod = mPaymentMethod;
        boolean selected = this.selected;
        boolean selectedFlag = false;
        int paymentMethodIsDefaultCardViewVISIBLEViewGONE;
        float selectedAndroidViewViewGROUPALPHADISABLEDAndroidViewViewGROUPALPHAENABLED1;

        if ((dirtyFlags & 0x5L) != 0L) {
            boolean defaultCard;
            // A null paymentMethod counts as not default, so nameText becomes GONE and nothing
            // throws.
            if (paymentMethod != null) {
                defaultCard = paymentMethod.isDefaultCard();
            } else {
                defaultCard = false;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= defaultCard ? 0x100L : 0x80L;
            }
            paymentMethodIsDefaultCardViewVISIBLEViewGONE = defaultCard ? View.VISIBLE : View.GONE;
        } else {
            // Neither this value nor the 0.0F alpha below is ever written to a view, because each
            // write sits behind the same mask as its computation.
            paymentMethodIsDefaultCardViewVISIBLEViewGONE = View.VISIBLE;
        }
        // For example, selected true gives alpha 0.4 and clickable false, while selected false
        // gives alpha 1.0 and clickable true.
        if ((dirtyFlags & 0x6L) != 0L) {
            if ((dirtyFlags & 0x6L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            selectedFlag = !selected;
            // A selected card is dimmed and no longer clickable
            selectedAndroidViewViewGROUPALPHADISABLEDAndroidViewViewGROUPALPHAENABLED1 = selected ? 0.4F : 1.0F;
        } else {
            selectedAndroidViewViewGROUPALPHADISABLEDAndroidViewViewGROUPALPHAENABLED1 = 0.0F;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // setAlpha needs API 11, so older devices keep full opacity while clickability still
            // updates.
            if (getBuildSdkInt() >= 11) {
                this.cardView.setAlpha(selectedAndroidViewViewGROUPALPHADISABLEDAndroidViewViewGROUPALPHAENABLED1);
            }
            this.container.setClickable(selectedFlag);
        }
        // Fonts depend on no bound value, so only a full rebind (0x4) applies them.
        if ((dirtyFlags & 0x4L) != 0L) {
            FontUtils.applyFont(this.nameText, this.nameText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.labelView, this.labelView.getResources().getString(R.string.graphik_medium));
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.nameText.setVisibility(paymentMethodIsDefaultCardViewVISIBLEViewGONE);
        }
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
}
