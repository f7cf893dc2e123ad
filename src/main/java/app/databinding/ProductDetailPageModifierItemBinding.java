/*
 * Pushes three variables into the single root TextView held in the inherited inputLabel field.
 * Each setter stores its value, sets its own dirty bit under the lock and requests a rebind, and
 * executeBindings then updates only the parts whose bits are set: 0x1 listener, 0x2 text, 0x4
 * enabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for layout product_detail_page_modifier_item, the option label that the modifier adapters cast to
 * BaseInputBinding: its root TextView shows the text, is selected while enabled and takes the click listener.
 */
public class ProductDetailPageModifierItemBinding extends BaseInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ProductDetailPageModifierItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ProductDetailPageModifierItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root TextView is passed up to become inputLabel, and its binding tag is cleared on
        // the next line.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.inputLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 is 0x1 | 0x2 | 0x4, so a full pass reapplies the listener, the text and the
            // selected state.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, then applied outside it, so a setter
        // called during the apply sets a fresh bit for the next pass. For example, setText then
        // setEnabled before a frame leave 0x6, so the text and selected state are set and the
        // listener is left as it is.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.inputLabel.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.inputLabel, mText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The enabled value drives the selected state, and the view's own enabled state is not
            // changed here.
            this.inputLabel.setSelected(mEnabled);
        }
    }
}
