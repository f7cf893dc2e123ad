/*
 * Binds a layout holding a save image, a name edit field and a text button, and sets the button's
 * font from a string resource. Construction maps the views, clears their tags and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings later copies and clears
 * the flags under the object lock, and applies the font only when that bit is set.
 */
package app.databinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FavoriteNameBinding extends SearchFieldBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnSaveFavorite, 2);
        sViewsWithIds.put(R.id.editFavName, 3);
    }
    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView bookButton;

    public FavoriteNameBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills four slots. Slots 2 and 3 are looked up by the ids in sViewsWithIds,
        // and the constructor below casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FavoriteNameBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.saveButton.setTag(null);
        this.bookButton = (android.widget.TextView) bindings[1];
        this.bookButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.bookButton, this.bookButton.getResources().getString(R.string.book));
        }
    }
}
