/*
 * Binds a card layout that shows a formatted balance line and a formatted header line. setTitle
 * stores into mSubtitle and sets bit 1, setSubtitle stores into mTitle and sets bit 2, and
 * invalidateAll sets bit 4. executeBindings turns those bits into text and font updates on
 * mTitleView and mBadge.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ObleBexBinding extends PromoCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no includes. Three views with resource ids fill slots 3 to 5 of the 6-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.transfer_balance_to, 4);
        sViewsWithIds.put(R.id.ic_subway, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ObleBexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ObleBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2] //balance
                , (androidx.cardview.widget.CardView) bindings[3] //cardView
                , (android.widget.ImageView) bindings[5] //imageView
                , (android.widget.TextView) bindings[1] //label
                , (android.widget.RelativeLayout) bindings[4]);
        this.mTitleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mBadge.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        // The title argument is stored in mSubtitle, which executeBindings formats into the
        // balance text on mTitleView.
        this.mSubtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The subtitle argument is stored in mTitle, which executeBindings formats into the header
        // text on mBadge.
        this.mTitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(411);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String regular = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String balance = mSubtitle;
        String label = mTitle;
        String detailHeader = null;
        // Mask 5 is bits 1 and 4, so the balance text is rebuilt after setTitle or a full
        // invalidate. Example: flags 1 formats mSubtitle into subway_card_balance and sets only
        // mTitleView, leaving the fonts and mBadge alone.
        long balanceString = dirtyFlags & 5L;
        if (balanceString != 0L) {
            detailHeader = String.format(mTitleView.getResources().getString(R.string.subway_card_balance), balance);
        }
        // Mask 6 is bits 2 and 4, covering setSubtitle and a full invalidate.
        long balanceHeader = dirtyFlags & 6L;
        if (balanceHeader != 0L) {
            regular = String.format(mBadge.getResources().getString(R.string.subway_card_detail_header), label);
        }
        if (balanceString != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, detailHeader);
        }
        // Fonts are applied only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils.applyFont(this.mTitleView, this.mTitleView.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.mBadge, this.mBadge.getResources().getString(R.string.graphik_medium));
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mBadge, regular);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits 1 and 2. Bit 4 alone still rebuilds both texts
            // because it is part of masks 5 and 6.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
