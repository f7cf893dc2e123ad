/*
 * Binds one text label. setText and setClickListener store their values in the superclass, set a
 * dirty bit (0x4 for text, 0x2 for the listener) and request a rebind, and executeBindings applies
 * only what changed. invalidateAll sets bit 0x8, which makes the next pass reapply the text, the
 * listener and the condensed medium font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.FontUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 *  Binding for a single clickable text label
 */
public class LinkTextBinding extends ClickableTextBinding {

    /**
     * No included layouts and no id-mapped views; the single slot holds the label.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * One binding slot, slot 0, which holds the label.
     */
    public LinkTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        super.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        super.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(434);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock keeps bits from setters called during the pass for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = super.mClickListener;
        String text = super.mText;
        // The mask 0xc matches a text change or a full rebind. The text is also used as the
        // content description, which is only set when ViewDataBinding.getBuildSdkInt() returns 4 or more.
        if ((dirtyFlags & 0xcL) != 0) {
           if (ViewDataBinding.getBuildSdkInt() >= 4) {
               label.setContentDescription(text);
           }
           TextViewBindingAdapter.setText(this.label, text);
        }
        // Mask 0xa is a listener change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
               label.setOnClickListener(clickListener);
        }
        // The font is applied only on a full rebind, since nothing else here sets bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
                TextView textView = label;
            FontUtils.applyFont(textView, textView.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any pending bits with 0x8, which all three masks in executeBindings include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public LinkTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[0]);

        // Clears the label's tag and links the root to this binding before the first full rebind.
        label.setTag( null);
        setRootTag(root);

        invalidateAll();
    }

    public long mDirtyFlags = -1;
}
