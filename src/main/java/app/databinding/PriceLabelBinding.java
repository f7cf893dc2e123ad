/*
 * Binds an order summary row: one name string fills two text views, a phone string fills a third
 * view's text and content description, and two booleans switch two views between VISIBLE and GONE.
 * Each setter stores its value in a superclass field, ORs in one dirty bit, notifies observers and
 * requests a rebind. executeBindings later copies and clears mDirtyFlags under the lock and
 * touches only the views whose bits are set. Bit 0x1 is visible, 0x2 phone, 0x4 name, 0x8 active,
 * and 0x10 is the full rebind set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class PriceLabelBinding extends OrderInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;
    /**
     * The root LinearLayout at slot 0 is kept here because OrderInfoBinding receives only the
     * three text views.
     */
    public final LinearLayout container;

    public PriceLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container and 1 to 3 are the text views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public PriceLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.orderStatus.setTag(null);
        this.orderDate.setTag(null);
        this.orderTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(String orderName) {
        this.orderName = orderName;
        synchronized(this) {
            // Several setter calls before a rebind merge their bits: setName then setPhone leaves
            // 0x6, so one pass updates all three texts and skips fonts and visibility.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setPhone(String orderPhone) {
        this.orderPhone = orderPhone;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean orderVisible) {
        this.orderVisible = orderVisible;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean orderActive) {
        this.orderActive = orderActive;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(562);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, and the rest of the pass works only from these copies.
        boolean localVisible = orderVisible;
        java.lang.String localPhone = orderPhone;
        java.lang.String localName = orderName;
        boolean localActive = orderActive;
        int viewStatusVisibility = 0;
        int viewDateVisibility = 0;

        // 0x11 means the visible bit or the full-rebind bit; the branch bits 0x20 and 0x40 go only
        // into the local copy and never into mDirtyFlags.
        if ((dirtyFlags & 0x11L) != 0) {

                if (localVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }


                // read localVisible ? VISIBLE : GONE
                viewStatusVisibility = (localVisible) ? View.VISIBLE : View.GONE;

        if ((dirtyFlags & 0x18L) != 0) {

                if (localActive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }


                // read localActive ? VISIBLE : GONE
                viewDateVisibility = (localActive) ? View.VISIBLE : View.GONE;
        // Fonts depend on no property, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            FontUtils.applyFont(this.orderStatus, this.orderStatus.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.orderDate, this.orderDate.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.orderTotal, this.orderTotal.getResources().getString(R.string.graphik_cond_medium));
        }
        // 0x14 means the name changed or a full rebind is pending.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.orderStatus, localName);
            TextViewBindingAdapter.setText(this.orderDate, localName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.orderStatus.setVisibility(viewStatusVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.orderDate.setVisibility(viewDateVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The content description is set only when getBuildSdkInt reports level 4 or higher,
            // while the text is set in either case.
            if(getBuildSdkInt() >= 4) {
                this.orderTotal.setContentDescription(localPhone);
            }
            TextViewBindingAdapter.setText(this.orderTotal, localPhone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-rebind bit, and every mask in executeBindings includes it, so each
            // view is refreshed.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

}
