/*
 * Binds a container holding a title, a subtitle and an action button to three variables: an item
 * list, a hidden flag and a click listener. Each setter stores its value, ORs its own bit into
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose inputs changed. Bit 1 is hidden, 2 is items, 4 is
 * the listener and 8 is the full refresh set by invalidateAll, which the constructor calls so the
 * first pass applies everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.emea.tuki.R;

import java.util.List;

import app.util.FontUtils;

public class CheckoutButtonBinding extends CheckoutButtonBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, then the constructor's call to invalidateAll replaces it with 8.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView mTitleView;
    public final MaterialTextView mSubtitleView;

    public CheckoutButtonBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 4-slot array: container at 0, title at 1, subtitle at 2 and action
        // button at 3, which the second constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItems(List items) {
        mItems = items;
        synchronized (this) {
            // executeBindings reads and clears the flag word under this same lock, so a bit set
            // here is either seen by the running pass or kept for the next one.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(View.OnClickListener listener) {
        mActionClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setHidden(boolean hidden) {
        mHidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(417);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen together, so a setter called after this point sets a fresh bit
        // and schedules another pass rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean hidden = mHidden;
        List items = mItems;
        View.OnClickListener listener = mActionClickListener;
        int containerVisibility = 0;
        // 0xb covers hidden (1), items (2) and full refresh (8); the listener bit 4 has no effect
        // on visibility.
        long itemFlags = dirtyFlags & 0xbL;
        int hasItems;
        if (itemFlags != 0L) {
            // A null list and an empty list both count as having no items; a list of 3 gives
            // hasItems 1.
            if ((items != null ? items.size() : 0) > 0) {
                hasItems = 1;
            } else {
                hasItems = 0;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= hasItems != 0 ? 32L : 16L;
            }
        } else {
            hasItems = 0;
        }
        long visibilityFlags = dirtyFlags & 0xbL;
        if (visibilityFlags != 0L) {
            // A non-empty list forces hidden to true, so the container is GONE when items exist or
            // hidden is set, and stays VISIBLE (0) only for a null or empty list with hidden
            // false; items of size 2 with hidden false still gives GONE.
            if (hasItems != 0) {
                hidden = true;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hidden ? 128L : 64L;
            }
            if (hidden) {
                containerVisibility = View.GONE;
            }
        }
        // A listener-only change leaves the container's visibility untouched.
        if ((dirtyFlags & 0xbL) != 0L) {
            mContainer.setVisibility(containerVisibility);
        }
        // Fonts are applied only on a full refresh: the first bind or a call to invalidateAll.
        if ((8L & dirtyFlags) != 0L) {
            MaterialTextView titleView = mTitleView;
            FontUtils.applyFont(titleView, titleView.getResources().getString(R.string.graphik_bold));
            MaterialTextView subtitleView = mSubtitleView;
            FontUtils.applyFont(subtitleView, subtitleView.getResources().getString(R.string.graphik_regular));
            Button actionButton = mActionButton;
            FontUtils.applyFont(actionButton, actionButton.getResources().getString(R.string.graphik_cond_medium));
        }
        // 0xc means the listener changed or a full refresh is pending; a null listener is passed
        // to the button as is.
        if ((dirtyFlags & 0xcL) != 0L) {
            mActionButton.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the word.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with 8; every mask tested in
            // executeBindings includes 8, so all views are rewritten.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public CheckoutButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives the container (slot 0) and action button (slot 3) and exposes them as
        // mContainer and mActionButton; 0 is the count of observed local fields.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (Button) bindings[3]);
        // Clears the binding tags that mapBindings used to locate each view.
        mContainer.setTag(null);
        mTitleView = (MaterialTextView) bindings[1];
        mTitleView.setTag(null);
        mSubtitleView = (MaterialTextView) bindings[2];
        mSubtitleView.setTag(null);
        mActionButton.setTag(null);
        setRootTag(view);
        // Leaves bit 8 pending so the first pass applies fonts, visibility and the listener.
        invalidateAll();
    }
}
