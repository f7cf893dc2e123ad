/*
 * Maps the root and eight child views of a card layout into the fields CardItemBinding declares,
 * then clears each view's binding tag. Its dirty flag has a single bit that invalidateAll sets and
 * executeBindings clears. Its setters neither set that bit nor request a rebind, so changing a
 * title or a listener alters no view by itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout product_details_reusable_item_horizontal: the views that CardItemBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class ProductDetailsReusableItemHorizontalBinding extends CardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;
    private View.OnClickListener mOnClickListener;
    private String mSubtitle;
    private String mTitle;

    public ProductDetailsReusableItemHorizontalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root at slot 0 and the eight children; with sViewsWithIds null,
        // each view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ProductDetailsReusableItemHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 go to the superclass in order, each cast to the type its parameter expects;
        // a view of another type at any slot would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings located each view by its tag, and once the view is held in its field that
        // tag is cleared.
        this.cardVieww.setTag(null);
        this.textViewx.setTag(null);
        this.imageViewy.setTag(null);
        this.linearLayoutz.setTag(null);
        this.imageViewA.setTag(null);
        this.textViewB.setTag(null);
        this.textViewC.setTag(null);
        this.relativeLayoutD.setTag(null);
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
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setFlagF(boolean flagF) {
        // flagF is an inherited field, and setting it here schedules no pass.
        this.flagF = flagF;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
