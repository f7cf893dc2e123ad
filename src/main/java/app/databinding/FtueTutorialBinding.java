/*
 * Binds the tutorial video screen from two values: a click handler, applied under mask 5 (bits 1
 * and 4), and a playing flag, applied under mask 6 (bits 2 and 4). Bit 4 is the full refresh set
 * by invalidateAll, and because it lies in both masks, a full refresh redoes every step.
 * executeBindings attaches the one handler to the play button and the body text. It sets the body
 * caption to skip-tutorial while playing and got-it otherwise, and applies the bold font only on
 * bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class FtueTutorialBinding extends VideoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

	public FtueTutorialBinding(DataBindingComponent component, View root) {
        // Six slots: three located by tag (0 to 2) and three by id (3 to 5).
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public FtueTutorialBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (ImageButton)objects[2], (RelativeLayout)objects[3], (ImageView)objects[5], (VideoView)objects[4], (TextView)objects[1]);
        this.playButton.setTag((Object)null);
        this.rootLayout = (RelativeLayout)objects[0];
        this.rootLayout.setTag((Object)null);
        this.bodyView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener clickHandler;
        boolean playing;
        String caption;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both values are read once, after the flags snapshot, so a change made during the pass
        // waits for the next one.
        clickHandler = super.mClickHandler;
        playing = super.mPlaying;

        // Example: with playing true and bit 2 set, the caption is the skip_tutorial string; with
        // playing false, it is got_it. Bits 16 and 8 only record the branch.
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (playing){
                    dirtyFlags = (dirtyFlags | 16);
                } else {
                    dirtyFlags = (dirtyFlags | 8);
                }
            }

            if (playing){
                caption = bodyView.getResources().getString(R.string.skip_tutorial);
            } else {
                caption = bodyView.getResources().getString(R.string.got_it);
            }

        } else {
            // This null is never written, because the setText step below uses the same 6 mask.
            caption = null;
        }

        if ((dirtyFlags & 5) != 0) {
            // The button and the body share one listener; a null handler removes the listener from
            // both.
            this.playButton.setOnClickListener(clickHandler);
            this.bodyView.setOnClickListener(clickHandler);
        }

        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, caption);
        }

        if ((dirtyFlags & 4) != 0) {
           // Bold is applied only on a full refresh; the caption may change on later passes
           // without restyling.
           FontUtils.applyFont(this.bodyView, this.bodyView.getResources().getString(R.string.bold));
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
            this.mDirtyFlags = 0x4;
        }

        this.requestRebind();
    }

	static {
        // Slots 3 to 5 are found by id; slots 0 to 2 come from tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        FtueTutorialBinding.sViewsWithIds.put(R.id.container, 3);
        FtueTutorialBinding.sViewsWithIds.put(R.id.ftueTutorial, 4);
        FtueTutorialBinding.sViewsWithIds.put(R.id.ftueHelpIcon, 5);
	}

}
