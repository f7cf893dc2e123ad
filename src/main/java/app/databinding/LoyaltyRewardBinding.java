/*
 * Binds a loyalty reward card, passing its text views, layouts and seek bar to SeekBarCardBinding,
 * and binds one variable, a click listener for the value label. Two bits of mDirtyFlags drive
 * executeBindings: 512, set by setClickListener, and 1048576, set by invalidateAll. The
 * constructor calls invalidateAll, so the first pass sets fonts on four text views and attaches
 * whatever listener is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class LoyaltyRewardBinding extends SeekBarCardBinding {
    public View.OnClickListener clickListener;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only slots 5 to 7 are listed here. Slots 0 to 4 hold the card and the four text views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.layout_reward, 5);
        viewsWithIds.put(R.id.loyalty_tokens_layout, 6);
        viewsWithIds.put(R.id.progress_loyalty_token, 7);
    }

    public LoyaltyRewardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public LoyaltyRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card itself, the root of this layout, so no separate root field is kept.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[5], (RelativeLayout) bindings[6], (AppCompatSeekBar) bindings[7], (TextView) bindings[4], (CardView) bindings[0], (TextView) bindings[1], (TextView) bindings[3]);
        this.valueLabel.setTag((Object) null);
        this.tokenCountText.setTag((Object) null);
        this.card.setTag((Object) null);
        this.rewardsTotalText.setTag((Object) null);
        this.toGoText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit. The executeBindings masks
            // include this bit, so a pending listener change is still applied.
            this.mDirtyFlags = 1048576;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the lock is taken. The 512 bit set next is what makes executeBindings
        // apply this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickButtonListener = this.clickListener;
        // 1049088 is 1048576 plus 512, so the listener is attached on a full rebind and again
        // after each setClickListener. A listener change alone leaves the fonts untouched.
        if ((1049088 & dirtyFlags) != 0) {
            this.valueLabel.setOnClickListener(clickButtonListener);
        }
        // Fonts are only applied on a full rebind
        if ((1048576 & dirtyFlags) != 0) {
            FontUtils.applyFont(this.valueLabel, this.valueLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.tokenCountText, this.tokenCountText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.rewardsTotalText, this.rewardsTotalText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.toGoText, this.toGoText.getResources().getString(R.string.graphik_regular));
        }
    }
}
