/*
 * Takes the eight tagged views of its layout and passes them to BaseTextBinding, keeping the root
 * here, in a nine-slot array from mapBindings. setLabel and setHint keep their values in private
 * fields and setSelected in an inherited one, but executeBindings reads none of them, so the views
 * keep what the layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout miam_bottom: the views that BaseTextBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class MiamBottomBinding extends BaseTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;
    /**
     * Written by setLabel and read nowhere in this class.
     */
    private String mLabel;
    /**
     * Written by setHint and read nowhere in this class.
     */
    private String mHint;

    public MiamBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the views at 1 to 8; there is no id table, so every view
        // comes from a layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MiamBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags through the parent's fields, which the super call above has just filled
        // from slots 1 to 8.
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        this.textLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setLabel(String title) {
        // The parameter is named title but lands in mLabel; no flag changes, so setting a null or
        // new label triggers no rebind.
        this.mLabel = title;
    }

    @Override
    public void setHint(String subtitle) {
        this.mHint = subtitle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
