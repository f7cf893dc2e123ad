/*
 * Applies fonts to the text views and button of a rewards screen held in a scroll view. There are
 * no variables, so the only dirty bit is 0x1, set by invalidateAll. The constructor maps 18 views,
 * passes all but the root to SummaryItemBinding, and calls invalidateAll so the first pass sets
 * every font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RewardsBinding2 extends SummaryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are found by id into slots 11 to 17; slots 0 to 10 come from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_rewards, 11);
        sViewsWithIds.put(R.id.earn_tokens_layout, 12);
        sViewsWithIds.put(R.id.earn_tokens_image, 13);
        sViewsWithIds.put(R.id.receive_surprises_image, 14);
        sViewsWithIds.put(R.id.collect_rewards_layout, 15);
        sViewsWithIds.put(R.id.collect_rewards_image, 16);
        sViewsWithIds.put(R.id.special_offer_image, 17);
    }

    public final ScrollView scrollView;
    /**
     * The constructor's invalidateAll replaces this with 1, and no other code here sets a bit.
     */
    public long dirtyFlags = -1L;

    public RewardsBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags in one locked step, so an invalidateAll during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fonts come from string resources, so they are applied only after invalidateAll, for
        // example once right after construction.
        if ((dirtyFlags & 0x1L) != 0L) {
            FontUtils.applyFont(this.textViewx, this.textViewx.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewA, this.textViewA.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textViewB, this.textViewB.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewE, this.textViewE.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.textViewF, this.textViewF.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewH, this.textViewH.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.buttonI, this.buttonI.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.textViewJ, this.textViewJ.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.textViewK, this.textViewK.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.textViewM, this.textViewM.getResources().getString(R.string.graphik_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only between invalidateAll and the next executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public RewardsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // The casts follow SummaryItemBinding's parameter order; slot 0, the ScrollView root, is
        // kept in this class instead.
        super(bindingComponent, view, 0, (ImageView) objects[11], (TextView) objects[7], (ImageView) objects[16],
                (LinearLayout) objects[15], (TextView) objects[6], (TextView) objects[3], (ImageView) objects[13],
                (LinearLayout) objects[12], (TextView) objects[2], (TextView) objects[5], (ImageView) objects[14],
                (TextView) objects[4], (Button) objects[10], (TextView) objects[1], (TextView) objects[9],
                (ImageView) objects[17], (TextView) objects[8]);
        // Clears the tags of the ten tagged children that receive fonts; the images and layouts
        // found by id in slots 11 to 17 are not touched.
        this.textViewx.setTag(null);
        this.textViewA.setTag(null);
        this.textViewB.setTag(null);
        this.textViewE.setTag(null);
        this.scrollView = (ScrollView) objects[0];
        this.scrollView.setTag(null);
        this.textViewF.setTag(null);
        this.textViewH.setTag(null);
        this.buttonI.setTag(null);
        this.textViewJ.setTag(null);
        this.textViewK.setTag(null);
        this.textViewM.setTag(null);
        // Attaches the binding to the root view and schedules the first font pass.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
