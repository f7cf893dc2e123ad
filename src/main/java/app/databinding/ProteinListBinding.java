/*
 * Binds a card holding a RecyclerView: the parent's checked value sets the card's elevation, and
 * its onClickListener is attached to the card. invalidateAll sets bit 0x800000, which is part of
 * both masks in executeBindings, so the first pass applies both. After that, the elevation follows
 * bit 0x1 and the listener follows bit 0x80000.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

public class ProteinListBinding extends ListBinding4 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by view id; slots 0 and 1, the container and the card,
        // are kept in this class.
        sViewsWithIds.put(R.id.proteinRecyclerView, 2);
    }

    public final CardView cardView;

    public long mDirtyFlags = -1L;

    public ProteinListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ProteinListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,

        (RecyclerView) objArr[2]
    );
        containerLayout = (LinearLayout)objArr[0];
        containerLayout.setTag(null);
        cardView = (CardView)objArr[1];
        cardView.setTag(null
        );

        setRootTag(view);
        invalidateAll();
    }

    public final LinearLayout containerLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-rebind bit, so the first pass sets both the
            // elevation and the listener.
            mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float cardElevation = 0f;
        boolean checked = this.checked;
        View.OnClickListener listener = this.onClickListener;


        // Example: checked true gives the margin_0dp elevation and false gives margin_3dp; both
        // are read from dimension resources in pixels.
        if (((dirtyFlags & 0x800001L) != 0)) {
            if((dirtyFlags & 0x800001L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            // A checked card lies flat, an unchecked one is raised
            cardElevation = checked ? cardView.getResources().getDimension(R.dimen.margin_0dp) : cardView.getResources().getDimension(R.dimen.margin_3dp);

        }


        // The listener is passed even when null, and a null listener removes the one previously
        // set on the card.
        if ((dirtyFlags & 0x880000L) != 0) {
            this.cardView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x800001L) != 0) {
            this.cardView.setCardElevation(cardElevation);
        }
    }
}
