package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

/**
 * Binds the address footer layout onto the fields declared by AddressRowBinding. Each setter
 * writes a superclass field whose name differs from the setter's name, so keep the pairs below in
 * step with executeBindings.
 */
public class DetailFooterBinding extends app.databinding.AddressRowBinding {

    /**
     * Passes 6 so mapBindings fills slots 0 to 5. The separator and filler views use slots 4 and
     * 5, as set in the static block.
     */
    public DetailFooterBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds));
    }

    @Override
    public void setLine1(String line1) {
        // The argument is stored in city and marked with bit 0x4, so it ends up as the text of
        // line1Text.
        super.city = line1;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLine2(String line2) {
        // The argument is stored in postalCode and marked with bit 0x1, which drives the text of
        // line2Text.
        super.postalCode = line2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setDefault(boolean inDefault) {
        // Bit 0x2 drives line2Text visibility: it is VISIBLE only when isDefault is true.
        super.isDefault = inDefault;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(444);
        super.requestRebind();
    }

    @Override
    public void setCity(String city) {
        // The argument is stored in line2 and marked with bit 0x10. A value of "bottom", in any
        // letter case, is the only one that lets cityText show.
        super.line2 = city;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setPostalCode(String postalCode) {
        // The argument is stored in line1 and marked with bit 0x8, which drives both the text and
        // the visibility of cityText.
        super.line1 = postalCode;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so setters called during this pass
        // queue another rebind instead of being lost. Bit 0x20 is set only by invalidateAll and
        // makes every block below run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postalCode = super.postalCode;
        boolean isDefault = super.isDefault;
        java.lang.String city = super.city;
        boolean line1Shown = false;
        boolean bottom = false;
        java.lang.String line1 = super.line1;
        java.lang.String line2 = super.line2;

        int DefaultAddressLabelViewVISIBLEView3 = 0;
        int isEmptyLine3Level = 0;
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (isDefault) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            DefaultAddressLabelViewVISIBLEView3 = (isDefault) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x38L) != 0) {

            // A null line2 counts as not "bottom".
            bottom = line2 != null && line2.equalsIgnoreCase("bottom");
            if ((dirtyFlags & 0x38L) != 0) {
                if (bottom) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // A null line1 counts as having text here. For example, with line2 set to "bottom" and
            // line1 null, cityText becomes VISIBLE with no text. An empty line1 hides it.
            line1Shown = !(line1 != null ? line1.isEmpty() : false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The line 1 label is only shown at the bottom position and when it has text.
            if (!bottom) {
                line1Shown = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (line1Shown) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            isEmptyLine3Level = (line1Shown) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.line1Text, city);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Fonts are applied only on a full invalidation, not on each property change.
            FontUtils.applyFont(this.line1Text, this.line1Text.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.line2Text, this.line2Text.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.cityText, this.cityText.getResources().getString(R.string.graphik_regular));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.line2Text.setVisibility(DefaultAddressLabelViewVISIBLEView3);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.line2Text, postalCode);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.cityText.setVisibility(isEmptyLine3Level);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, line1);
        }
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
            // Replaces the flags instead of OR-ing them in; bit 0x20 alone selects every block in
            // executeBindings.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public DetailFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.line1Text.setTag(null);
        this.line2Text.setTag(null);
        this.cityText.setTag(null);
        // Slot 0 is the layout root. Clearing its tag and the label tags keeps mapBindings from
        // matching those views again.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Starts with all bits set until the constructor calls invalidateAll, which narrows the flags
     * to 0x20.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final android.widget.RelativeLayout root;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator_view, 4);
        sViewsWithIds.put(R.id.footer_filler_view, 5);
    }

}
