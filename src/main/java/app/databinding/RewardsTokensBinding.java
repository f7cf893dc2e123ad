/*
 * Binds a rewards and tokens detail layout that has no variables. The constructor maps fourteen
 * views, clears the tags of the root and eight text views, and requests a full rebind.
 * executeBindings then hands each of those text views a font string resource through
 * FontUtils.applyFont. After that pass mDirtyFlags is zero and hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class RewardsTokensBinding extends DetailItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_title, 9);
        sViewsWithIds.put(R.id.bonus_tokens_container, 10);
        sViewsWithIds.put(R.id.img_bonus_points, 11);
        sViewsWithIds.put(R.id.redeem_token_container, 12);
        sViewsWithIds.put(R.id.img_redeem_points, 13);
    }

    public final LinearLayout mboundView0;

    public RewardsTokensBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 to 8 are the tagged text views; slots 9 to 13 are the
        // views found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RewardsTokensBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // The root has no base-class field, so it is kept here and its tag is cleared like the
        // others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addressText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so this assignment alone schedules
                // the font pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the one in executeBindings, so this check never sees a half-finished
        // snapshot and clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a second call with no new
        // invalidation skips the font pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.addressText, this.addressText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.countText, this.countText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.dateText, this.dateText.getResources().getString(R.string.graphik_medium));
            // Price and quantity take the regular string resource, while every other text view
            // takes the medium one.
            FontUtils.applyFont(this.priceText, this.priceText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.quantityText, this.quantityText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.statusText, this.statusText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.titleText, this.titleText.getResources().getString(R.string.graphik_medium));
        }
    }
    // dirty flags: 0x1 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
