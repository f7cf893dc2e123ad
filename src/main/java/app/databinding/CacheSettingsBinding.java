/*
 * Binds the cache settings screen. The constructor pulls ten views out of the mapped array, passes
 * seven to the parent binding, keeps three itself and flags a full refresh. setLoading sets bit 1
 * and asks for a rebind. executeBindings takes a snapshot of mDirtyFlags and clears them under the
 * object lock. On bit 1 or bit 2 it shows or hides the cache-interval container from loading, and
 * on bit 2 alone it applies the normal font to three text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class CacheSettingsBinding extends CacheSettingsLayoutBinding {

    /**
     * No layouts are included here, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView versionTextView;
	public final RelativeLayout cacheIntervalContainer;
    /**
     * Bit 1 means loading changed and bit 2 means a full refresh; 4 and 8 only record which
     * loading branch a pass took. The value starts with every bit set, and the constructor's
     * invalidateAll then narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public CacheSettingsBinding(DataBindingComponent component, View root) {
        // Ten slots: the root at 0 and nine child views at 1 to 9.
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    public CacheSettingsBinding(DataBindingComponent component, View view, Object[] objects) {
        // Each slot index must match the view type cast here and the order the parent constructor
        // expects, or the cast fails when the binding is built.
        super(component, view, 0, (EditText)objects[8], (Button)objects[7], (TextView)objects[6], (TextView)objects[3], (WebView)objects[9], (TextView)objects[2], (LinearLayout)objects[5]);
        // Views located by tag have that tag cleared once mapped; the views found by id (slots 5
        // to 9) are left as they are.
        this.messageView.setTag((Object)null);
        this.rootLayout = (LinearLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.versionTextView = (TextView)objects[1];
        this.versionTextView.setTag((Object)null);
        this.cacheIntervalContainer = (RelativeLayout)objects[4];
        this.cacheIntervalContainer.setTag((Object)null);
        this.footerView.setTag((Object)null);
        this.setRootTag(view);
        // Sets the full-refresh bit and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int cacheIntervalVisibility = 0;
        // Copying and resetting under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean loading = super.loading;
        // The test passes for bit 1 or bit 2. After the constructor, the flags are 2 and 2 & 3 =
        // 2, so the container gets GONE from the default false. After setLoading(true), the flags
        // are 1, the container becomes VISIBLE and the font block is skipped.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                if (loading){
                    dirtyFlags = (dirtyFlags | 8);
                } else {
                    dirtyFlags = (dirtyFlags | 4);
                }
            }

            if (loading){
                cacheIntervalVisibility = View.VISIBLE;
            } else {
                cacheIntervalVisibility = View.GONE;
            }
        }

        // Fonts depend on no property, so they are applied only on a full refresh.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.applyFont(this.messageView, this.messageView.getResources().getString(R.string.normal));
            FontUtils.applyFont(this.versionTextView, this.versionTextView.getResources().getString(R.string.normal));
            FontUtils.applyFont(this.footerView, this.footerView.getResources().getString(R.string.normal));
        }

        if ((dirtyFlags & 3) != 0) {
            this.cacheIntervalContainer.setVisibility(cacheIntervalVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // The value is written before the dirty bit is raised, so a pass that sees bit 1 reads the
        // new value.
        this.loading = loading;

        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property listeners with this property's id before scheduling the rebind.
        notifyPropertyChanged(289);
        super.requestRebind();
    }

	static {
        // Maps layout ids to slots of the array mapBindings fills; slots 0 to 4 are not listed and
        // are located by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_layout, 5);
        sViewsWithIds.put(R.id.cache_interval_text, 6);
        sViewsWithIds.put(R.id.cache_interval_save_button, 7);
        sViewsWithIds.put(R.id.cache_interval_edittext, 8);
        sViewsWithIds.put(R.id.terms_webview, 9);
	}

}
