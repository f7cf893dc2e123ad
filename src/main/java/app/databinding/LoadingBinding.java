/*
 * Binds a loading layout with an animation view, a title and a subtitle, and applies the text
 * fonts whenever the binding is fully invalidated. Construction locates four views, three without
 * ids and the animation by id, then invalidateAll sets bit 1 and requests the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class LoadingBinding extends LottieEmptyStateBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the progress spinner is found by id, in slot 3; slots 0 to 2 are the layout and the two
     * text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress_spinner, 3);
    }

    public LoadingBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LoadingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]);
        // Clears the tags on the three views located by slot.
        this.contentLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags together under the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each font name is read from a string resource, and both are set only when bit 1 was
        // pending.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.graphik_regular));
        }
    }
}
