/*
 * Binds the error popup card. The constructor takes six slots, passes all of them to the parent
 * and flags a full refresh. No bindable property is declared here, and the only dirty bit read is
 * 2, set by invalidateAll. On that bit, executeBindings applies the condensed-medium font to both
 * buttons, regular to the title and bold to the subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class ErrorPopupBinding extends ErrorPopupLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2 is meaningful; it starts with every bit set until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ErrorPopupBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ErrorPopupBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 0 is the card view, slot 5 the close image, and the rest are the two buttons and
        // two text views.
        super(component, view, 0, (Button)objects[3], (Button)objects[4], (ImageView)objects[5], (CardView)objects[0], (TextView)objects[2], (TextView)objects[1]);
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.cardView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fonts are the only binding work, and they run only after invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.applyFont(this.primaryButton, this.primaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.graphik_bold));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing else here can set a bit, so pending means a full refresh is still queued.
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

	static {
        sViewsWithIds = new SparseIntArray();
        // Only the close image (slot 5) is found by id; it is also the one view whose tag is not
        // cleared in the constructor.
        sViewsWithIds.put(R.id.error_popup_image_close, 5);
	}

}
