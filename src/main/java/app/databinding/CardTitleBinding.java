/*
 * Binds a card with a button, a title and a subtitle, and gives those three views fixed fonts. The
 * constructor maps four tagged views from the root, passes them to CardButtonBinding, clears their
 * tags and calls invalidateAll. invalidateAll sets dirty bit 0x1 and requests a rebind, and
 * executeBindings then consumes that bit once. mDirtyFlags is the state the three overridden
 * methods share, and each of them reads or writes it under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class CardTitleBinding extends CardButtonBinding {

    /**
     * Both are null: the layout includes no other layouts and gives no ids fixed slots, so
     * mapBindings fills the slots from view tags alone.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public long mDirtyFlags = -1L;

    public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 matches indices 0 to 3 cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.cardButton.setTag(null);
        this.cardView.setTag(null);
        this.cardTitle.setTag(null);
        this.cardSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only bit used here, and invalidateAll is the only method in this class
        // that sets it, so fonts are reapplied on each full invalidation and skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.cardButton, this.cardButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.cardTitle, this.cardTitle.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.cardSubtitle, this.cardSubtitle.getResources().getString(R.string.graphik_bold));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
