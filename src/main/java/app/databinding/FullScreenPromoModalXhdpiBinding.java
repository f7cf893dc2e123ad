/*
 * Binds the xhdpi variant of a promo modal layout, whose ten tagged children fill the layout,
 * text, icon and button fields inherited from CardListItemBinding. mapBindings collects the root
 * and the children into an eleven-slot array by tag. The constructor casts each slot to the
 * parent's parameter type, clears every tag and registers the binding on the root. A single dirty
 * bit is set by invalidateAll and cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout layout-xhdpi/full_screen_promo_modal: the views that CardListItemBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class FullScreenPromoModalXhdpiBinding extends CardListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.view.View mboundView0;

    public FullScreenPromoModalXhdpiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root in slot 0 plus ten children in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FullScreenPromoModalXhdpiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 9 and 10 are LinearLayouts; every cast must match both the view in this
        // layout and the parent's parameter at that position, or construction throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that will call executeBindings.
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
