/*
 * Binds a notification dialog layout of twelve views to the base class's fields and, on a full
 * invalidation, applies fonts to its description text and action button. The three-argument
 * constructor casts each slot, clears the tags of the three views located without ids, stores the
 * binding on the root and requests the first pass with bit 1 set. executeBindings takes and clears
 * the flags under the lock before it applies the fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class NotificationDialogBinding extends LottieCardBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // status
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.new_notification_layout, 3);
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.mvp_rewards_image, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.notification_title, 7);
        sViewsWithIds.put(R.id.get_notification, 8);
        sViewsWithIds.put(R.id.dismiss_cta, 9);
        sViewsWithIds.put(R.id.notification_condtiotion_tittle, 10);
        sViewsWithIds.put(R.id.notification_sub_description, 11);
    }

    public NotificationDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are 12 slots: slots 0 to 2 are views without ids (container, title, button), and
        // slots 3 to 11 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public NotificationDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts follow the base class's parameter order, not slot order. For example, slot 4,
        // the animation view, comes first, and slot 0, the root RelativeLayout, is seventh.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (ImageView) bindings[5]
                , (CardView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (Button) bindings[2]
                , (TextView) bindings[11]);
        // Clears the tags on the three views located by slot.
        this.header.setTag(null);
        this.descriptionText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag; any value other than 0 counts as pending.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the field inside the lock means a later invalidateAll always leads to one
            // more pass.
            this.dirtyFlags = 0;
        }
        // Both fonts are set only when bit 1 was pending, that is, after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.applyFont(this.descriptionText, this.descriptionText.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.actionButton, this.actionButton.getResources().getString(R.string.graphik_cond_medium));
        }
    }
}
