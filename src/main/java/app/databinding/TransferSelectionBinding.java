/*
 * Binds a collapsing-header screen for choosing a transfer card, switching which views show from a
 * TransferBalanceFragment.SheetState. setState stores the state, sets dirty bit 0x4 and requests a
 * rebind. invalidateAll sets bit 0x10 and also invalidates the nested promo card binding.
 * executeBindings takes and clears the flags under the lock and recomputes visibility and content
 * descriptions when either bit is set. It applies fonts only on a full rebind, then runs the promo
 * card's own bindings.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.giftcard.transfer.TransferBalanceFragment;
import app.util.FontUtils;

public class TransferSelectionBinding extends CollapsingHeaderBinding {

    /**
     * The view at index 5 hosts an included list_item_subway_card layout, whose binding lands in
     * slot 11 and is later cast to PromoCardBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final TextView headerView;
    public final CoordinatorLayout rootLayout;
    public final TextView titleView;

    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(5, new String[] { "list_item_subway_card" }, new int[] { 11 }, new int[] { R.layout.list_item_subway_card });

        // Views known only by android id get slots 12 to 25, so the constructor can reach them
        // even though no expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.back_arrow, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.ic_subway, 16);
        sViewsWithIds.put(R.id.layout_card_transfer_from, 17);
        sViewsWithIds.put(R.id.overlay, 18);
        sViewsWithIds.put(R.id.bottom_sheet, 19);
        sViewsWithIds.put(R.id.bottom_sheet_card_list, 20);
        sViewsWithIds.put(R.id.balance_text, 21);
        sViewsWithIds.put(R.id.close_button, 22);
        sViewsWithIds.put(R.id.continue_button, 23);
        sViewsWithIds.put(R.id.header_title, 24);
        sViewsWithIds.put(R.id.transfer_button, 25);
    }

    public TransferSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 26 slots cover indices 0 to 25: 0 is the root CoordinatorLayout, 1 to 10 are tagged
        // views, 11 is the included binding, and 12 to 25 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public TransferSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[12], (ImageView) bindings[14], (RelativeLayout) bindings[19],
                (RecyclerView) bindings[20], (CardView) bindings[15], (ImageView) bindings[16],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[17], (RecyclerView) bindings[8],
                (View) bindings[18], (TextView) bindings[3], (PromoCardBinding) bindings[11],
                (Toolbar) bindings[13], (TextView) bindings[1], (Button) bindings[9],
                (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            );
        titleLayout.setTag(null);
        cardList.setTag(null);
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        headerView = (TextView) bindings[2];
        headerView.setTag(null);
        titleView = (TextView) bindings[7];
        titleView.setTag(null);
        titleText.setTag(null);
        // Registers the included binding as a child of this one, so executeBindings can drive it
        // through executeBindingsOn.
        setContainedBinding(promoCard);
        subtitleText.setTag(null);
        actionButton.setTag(null);
        footerText.setTag(null);
        footerLabel.setTag(null);
        footerAmount.setTag(null);
        setRootTag(root);
        // The constructor ends by setting bit 0x10, so the first pass applies both fonts and
        // visibility.
        invalidateAll();
    }

    @Override
    public void setState(TransferBalanceFragment.SheetState state) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new state.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying the state into a local lets the whole pass use one value even if setState runs
        // meanwhile.
        TransferBalanceFragment.SheetState state = this.state;
        int listVisibility = 0;
        String titleDescription = null;
        int cardVisibility = 0;
        boolean stateCardTransferTo = false;
        boolean stateCardSelectTransferTo = false;
        String subtitleDescription = null;

        // 0x4 is set by a state change, 0x10 by a full rebind
        if ((dirtyFlags & 0x14L) != 0) {
            // With SELECT_FROM_LIST, stateCardSelectTransferTo is true and stateCardTransferTo
            // false. The list and title show, the promo card and action button are GONE, and both
            // descriptions use accessibility_transfer_to. SELECTED_CARD reverses the visibility
            // and uses accessibility_selected_transfer_to. A null state makes both false, hiding
            // list, title, promo card and button together.
            stateCardTransferTo = state == TransferBalanceFragment.SheetState.SELECTED_CARD;
            stateCardSelectTransferTo = state == TransferBalanceFragment.SheetState.SELECT_FROM_LIST;
            if ((dirtyFlags & 0x14L) != 0) {
                if(stateCardTransferTo)
                    dirtyFlags |= 0x1000L;
                else
                    dirtyFlags |= 0x800L;
            }
            if((dirtyFlags & 0x14) != 0) {
                if(stateCardSelectTransferTo)
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                else
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
            }
        // Card visibility follows only SELECTED_CARD, separately from list visibility, so both
        // groups can be GONE at once.
        if(stateCardTransferTo)
            cardVisibility = View.VISIBLE;
        else
            cardVisibility = View.GONE;
            Resources res = footerAmount.getResources();

            subtitleDescription = stateCardSelectTransferTo ? res.getString(R.string.accessibility_transfer_to) : res.getString(R.string.accessibility_selected_transfer_to);
            listVisibility = stateCardSelectTransferTo ? View.VISIBLE : View.GONE;
            Resources titleRes = titleView.getResources();
            titleDescription = stateCardSelectTransferTo ? titleRes.getString(R.string.accessibility_transfer_to) : titleRes.getString(R.string.accessibility_selected_transfer_to);
        }
        // Visibility and descriptions are applied on a state change and on a full rebind, using
        // the values computed just above.
        if ((dirtyFlags & 0x14) != 0)
        {
            cardList.setVisibility(listVisibility);
            titleView.setVisibility(listVisibility);
            (promoCard.getRoot()).setVisibility(cardVisibility);
            actionButton.setVisibility(cardVisibility);
            // Content descriptions are set only when getBuildSdkInt() returns at least 4.
            // Visibility is set either way.
            if (getBuildSdkInt() >= 4)
            {
                titleView.setContentDescription(titleDescription);
                footerAmount.setContentDescription(subtitleDescription);
            }
        }

        // Fonts do not depend on state, so they are reapplied only after invalidateAll sets 0x10,
        // not on each setState.
        if ((dirtyFlags & 0x10) != 0)
        {
            FontUtils.applyFont(headerView, headerView.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(titleView, titleView.getResources().getString(R.string.book));
            FontUtils.applyFont(titleText, titleText.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(subtitleText, subtitleText.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(actionButton, actionButton.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(footerText, footerText.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(footerLabel, footerLabel.getResources().getString(R.string.medium));
            FontUtils.applyFont(footerAmount, footerAmount.getResources().getString(R.string.graphik_bold));
        }
        // Runs on every pass whatever the flags, so pending changes inside the promo card are
        // flushed along with this binding.
        executeBindingsOn(promoCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, so a dirty promo card alone keeps this binding
        // pending.
        if (promoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the included binding as well makes its next executeBindingsOn call do a
        // full pass.
        promoCard.invalidateAll();
        requestRebind();
    }
}
