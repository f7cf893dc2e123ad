/*
 * Binds a gift card screen layout in which three visibility booleans decide which sections show,
 * and which nests an included layout whose binding becomes footerView. Each setter stores its
 * value, ORs its own bit (0x2, 0x4 or 0x8) into the flags and requests a rebind. invalidateAll
 * instead sets bit 0x20, which every mask in executeBindings contains, and also invalidates
 * footerView. executeBindings takes and clears the flags under the lock, computes a visibility for
 * each changed boolean, applies fonts only on a full rebind, and finally runs footerView's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class GiftCardBinding extends CollapsingToolbarBinding {
    public boolean addCardVisible;
    public boolean listVisible;
    public boolean sendCardVisible;

    /**
     * The root (index 0) includes one layout, placed in slot 6 of the 16-slot bindings array,
     * where mapBindings stores its binding.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;

    // views
    public final TextView labelText;
    public final LinearLayout contentLayout;
    public final RelativeLayout addGiftCardLayout;

    // status
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"subway_giftcard_zero_state"}, new int[] {6}, new int[] {R.layout
                .subway_giftcard_zero_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.back_arrow, 9);
        sViewsWithIds.put(R.id.oblebex_recyclerView, 10);
        sViewsWithIds.put(R.id.rl_add_giftcard_layout, 11);
        sViewsWithIds.put(R.id.add_giftcard_layout_cardview, 12);
        sViewsWithIds.put(R.id.add_giftcard_layout, 13);
        sViewsWithIds.put(R.id.add_giftcard_layout_cardview2, 14);
        sViewsWithIds.put(R.id.send_giftcard_layout, 15);
    }

    public GiftCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 16 slots: 0 to 5 are located without ids, 6 holds the include, and 7 to 15 come from the
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x2. Example: setListVisible(false) alone leaves the flags at 0x2, so the next pass sets
     * footerView's root to GONE and skips the font block.
     */
    public void setListVisible(boolean value) {
        this.listVisible = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 631 before the rebind is scheduled.
        notifyPropertyChanged(631);
        super.requestRebind();
    }

    /**
     * The sense is inverted: true hides contentLayout and false shows it.
     */
    public void setAddCardVisible(boolean value) {
        this.addCardVisible = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Drives addGiftCardLayout in slot 2, which is shown when the value is true.
     */
    public void setSendCardVisible(boolean value) {
        this.sendCardVisible = value;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(389);
        super.requestRebind();
    }

    public GiftCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // footerView's binding comes from slot 6, the include declared in the static block.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[13]
                , (CardView) bindings[12]
                , (MaterialCardView) bindings[14]
                , (TextView) bindings[4]
                , (AppBarLayout) bindings[7]
                , (ImageView) bindings[9]
                , (MaterialCardBinding) bindings[6]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[10]
                , (Toolbar) bindings[8]
                , (TextView) bindings[3]);
        this.title.setTag(null);
        // Links footerView to this binding as its container before the views are used.
        setContainedBinding(this.footerView);
        // contentLayout is the root view in slot 0, and it is the view that addCardVisible hides.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.addGiftCardLayout = (RelativeLayout) bindings[2];
        this.addGiftCardLayout.setTag(null);
        this.subtitle.setTag(null);
        this.headerTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit shared by masks 0x22, 0x24 and 0x28 and by the font test, so a
            // full pass recomputes all three visibilities. The child is invalidated too, because
            // its flags are kept separately.
            dirtyFlags = 32L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has bits set or footerView has work of its own; the child is
            // asked outside the lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean listVisible = this.listVisible;
        final boolean addCardVisible = this.addCardVisible;
        final boolean sendCardVisible = this.sendCardVisible;
        int bindingVariable0 = 0;
        int bindingVariable1 = 0;
        int bindingVariable2 = 0;
        // Computes footerView's root visibility from listVisible; it runs for bit 0x2 or on a full
        // rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if (listVisible) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            bindingVariable0 = listVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (addCardVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Inverse mapping: addCardVisible true gives GONE.
            bindingVariable1 = addCardVisible ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (sendCardVisible) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // sendCardVisible true gives VISIBLE for addGiftCardLayout.
            bindingVariable2 = sendCardVisible ? View.VISIBLE : View.GONE;
        }
        // fonts are only applied on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.applyFont(this.title, this.title.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.labelText, this.labelText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.headerTitle, this.headerTitle.getResources().getString(R.string.graphik_bold));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.footerView.getRoot().setVisibility(bindingVariable0);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.contentLayout.setVisibility(bindingVariable1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.addGiftCardLayout.setVisibility(bindingVariable2);
        }
        // Runs footerView's pending bindings after this binding's own on every pass, whichever
        // bits were set.
        executeBindingsOn(this.footerView);
    }

    @Override
    public void setCollapsed(boolean collapsed) {
        // Stores the value only; no bit is set and no rebind is requested.
        this.isCollapsed = collapsed;
    }

    @Override
    public void setScrollable(boolean scrollable) {
        // Plain store into enableScroll, with no rebind.
        this.enableScroll = scrollable;
    }

    @Override
    public void setElevated(boolean elevated) {
        // Plain store into enableElevationOnScroll, with no rebind.
        this.enableElevationOnScroll = elevated;
    }
}
