/*
 * Takes its views from two sources: fourteen tagged views go to the BaseCheckoutBinding
 * constructor, and five views found by id are kept in fields here. mapBindings fills a 20-slot
 * array in which slot 0 is the root, slots 1 to 14 are the tagged views and slots 15 to 19 are the
 * id table's entries. The state setters write fields of the parent class but leave mDirtyFlags
 * alone, so after the first pass hasPendingBindings stays false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout locator_product_unavailable_dialog: the views that BaseCheckoutBinding declares, each tagged in the layout, and the
 * root. No expression of this layout reads a variable, so the setters only store their values.
 */
public class LocatorProductUnavailableDialogBinding extends BaseCheckoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array, and mapBindings looks the
        // id up while walking the tree, so these numbers must match the casts below; for example,
        // the dismiss button's id goes to slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.header_view, 15);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.dismiss_button, 16);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.replace_cart_button, 17);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.switch_store_button, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.cancel_button, 19);
    }
    @NonNull
    public final android.view.View mboundView0;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.widget.Button dismissButton;
    @NonNull
    public final android.widget.Button replaceCartButton;
    @NonNull
    public final android.widget.Button switchStoreButton;
    @NonNull
    public final android.widget.Button cancelButton;

    public LocatorProductUnavailableDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot, 19, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public LocatorProductUnavailableDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters; if a slot holds
        // a view of another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Views reached only by id carry no binding tag, so unlike slots 1 to 14 they are not
        // cleared below.
        this.headerView = (android.view.View) bindings[15];
        this.dismissButton = (android.widget.Button) bindings[16];
        this.replaceCartButton = (android.widget.Button) bindings[17];
        this.switchStoreButton = (android.widget.Button) bindings[18];
        this.cancelButton = (android.widget.Button) bindings[19];
        // Removes the marker tags the layout gave the tagged views, leaving each view's tag free.
        this.headerText.setTag(null);
        this.checkoutButton.setTag(null);
        this.headerIcon.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.itemsLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.divider.setTag(null);
        this.footerText.setTag(null);
        this.promoLayout.setTag(null);
        this.payButton.setTag(null);
        this.summaryLayout.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any non-zero value means a pass is pending; 0x1 is the only bit this class sets.
     */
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
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
