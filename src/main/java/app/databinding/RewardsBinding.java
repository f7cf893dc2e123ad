/*
 * Binds a ten-view layout to the DetailBinding fields and routes its two clicks to the presenter
 * held in viewModel. On a full invalidation, executeBindings attaches two IndexedClickListener
 * instances, which call back into handleClick with index 1 or 2, and applies fonts to three views.
 * The presenter is read only at click time, so setDetail takes effect for the next click without
 * any view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.emea.tuki.R;

import app.belladex.BellaDexIntroPresenter;
import app.ui.listener.IndexedClickListener;
import app.util.FontUtils;

public class RewardsBinding extends DetailBinding implements IndexedClickListener.IndexedClickHandler {
    public BellaDexIntroPresenter viewModel;

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public long dirtyFlags = -1;

    public RewardsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, NUM_BINDINGS, includedLayouts, viewIdToIndex));
    }

    public RewardsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (LinearLayout) bindings[4],
                (NestedScrollView) bindings[5],
                (AppCompatImageView) bindings[8],
                (RelativeLayout) bindings[6],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[7],
                (Button) bindings[1]);
        // The root is not a parent constructor argument, so it is stored here. Indexes 0 to 3 have
        // no viewIdToIndex entry and are found by binding tags, so the tags on those four views
        // are cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);

        setRootTag(root);
        // The listeners must exist before executeBindings attaches them. Each is given its index,
        // which handleClick switches on, so the index chosen here decides which presenter call a
        // click makes.
        secondClickListener = new IndexedClickListener(this, 2);
        firstClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setDetail(BellaDexIntroPresenter detail) {
        this.viewModel = detail;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(487);
        super.requestRebind();
    }

    // Index 1 is the join button, index 2 the sign-up link.
    @Override
    public final void handleClick(int index, View view) {
        // Indexes other than 1 and 2 do nothing, and a click with no presenter set (or set to
        // null) is ignored rather than throwing.
        boolean detailNotNull = false;
        switch (index) {
            case 1:
                BellaDexIntroPresenter detail = this.viewModel;
                detailNotNull = (detail != null);
                if (detailNotNull) {
                    detail.onJoinNowClicked();
                }
                break;
            case 2:
                detail = this.viewModel;
                detailNotNull = (detail != null);
                if (detailNotNull) {
                    detail.closeFlow();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2, set by invalidateAll, is tested here. Bit 1 from setDetail is cleared
        // without touching any view, since the click handlers read viewModel directly.
        if((dirtyFlags & 2) != 0) {
            subtitle.setOnClickListener(secondClickListener);
            TextView signUpLink = this.subtitle;

            FontUtils.applyFont(signUpLink, subtitle.getResources().getString(R.string.graphik_cond_medium));

            AppCompatTextView subtitleView = this.subtitleText;

            FontUtils.applyFont(subtitleView, subtitleText.getResources().getString(R.string.graphik_bold));
            actionButton.setOnClickListener(firstClickListener);

            Button joinButton = this.actionButton;

            FontUtils.applyFont(joinButton, actionButton.getResources().getString(R.string.graphik_cond_medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped; nothing in executeBindings
            // depends on it.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final RelativeLayout rootLayout;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    private static final int NUM_BINDINGS = 10;
    static {
        viewIdToIndex.put(R.id.bottom_container_buttons, 4);
        viewIdToIndex.put(R.id.dashboard_scrollView, 5);
        viewIdToIndex.put(R.id.reward_earn_img_layout, 6);
        viewIdToIndex.put(R.id.reward_title_image_text, 7);
        viewIdToIndex.put(R.id.mvp_rewads_logo, 8);
        viewIdToIndex.put(R.id.reward_intro_secondary_text_view, 9);
    }
}
