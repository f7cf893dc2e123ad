/*
 * Holds the views of a screen with an AppBarLayout header, a toolbar, two RecyclerViews, a card
 * and an embedded PromoCardBinding for an included layout. Balance, close, continue and transfer
 * views are added at the end of the field list. Its one bound variable is a
 * TransferBalanceFragment.SheetState: setState is abstract and getState reads the public state
 * field, so getState returns a set value only when the subclass stores it there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.giftcard.transfer.TransferBalanceFragment;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ImageView headerImage;
    public final RelativeLayout headerLayout;
    public final RecyclerView itemsList;
    public final CardView card;
    public final ImageView closeIcon;
    public final RelativeLayout titleLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView cardList;
    public final View divider;
    public final TextView titleText;
    /**
     * Child binding for an included layout; its own views are reached through it rather than as
     * fields of this class.
     */
    public final PromoCardBinding promoCard;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView footerText;
    public final TextView footerLabel;
    public final TextView footerAmount;
    /**
     * Starts null, because object fields start null, and getState returns it unchanged.
     */
    public TransferBalanceFragment.SheetState state;

    /**
     * Declared with the broad View or TextView types, so only those methods are reachable without
     * a cast.
     */
    public final android.widget.TextView balanceText;

    public final android.view.View closeButton;

    public final android.view.View continueButton;

    public final android.widget.TextView headerTitle;

    public final android.view.View transferButton;

    /**
     * Views are stored strictly by argument position. titleText, subtitleText, footerText,
     * footerLabel, footerAmount, balanceText and headerTitle are all TextViews, so a swapped pair
     * compiles but binds the wrong one.
     */
    public CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView headerImage, RelativeLayout headerLayout, RecyclerView itemsList, CardView card, ImageView closeIcon, RelativeLayout titleLayout, RelativeLayout contentLayout, RecyclerView cardList, View divider, TextView titleText, PromoCardBinding promoCard, Toolbar toolbar, TextView subtitleText, Button actionButton, TextView footerText, TextView footerLabel, TextView footerAmount, android.widget.TextView balanceText, android.view.View closeButton, android.view.View continueButton, android.widget.TextView headerTitle, android.view.View transferButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.card = card;
        this.closeIcon = closeIcon;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.cardList = cardList;
        this.divider = divider;
        this.titleText = titleText;
        this.promoCard = promoCard;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.footerAmount = footerAmount;
        this.balanceText = balanceText;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.headerTitle = headerTitle;
        this.transferButton = transferButton;
    }

    public abstract void setState(TransferBalanceFragment.SheetState state);

    public TransferBalanceFragment.SheetState getState() {
        return state;
    }
}
