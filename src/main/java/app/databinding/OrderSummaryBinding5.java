/*
 * Declares the views and bindable state of an order summary screen: an app bar, a toolbar, an
 * animation view, buttons, labels, a custom list, a recycler and an included picker layout held
 * through its own binding. Eight boolean fields, a raw item list and a click listener hold the
 * bound state. Five abstract setters cover the items, the click listener, loading and two further
 * flags; rendering them is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;

import java.util.List;

import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding5 extends ViewDataBinding {

    public final ImageView mIcon;
    public final LottieAnimationView mLottie;
    public final TextView mTitle;
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;
    public final ImageView mIconA;
    public final ImageView mIconB;
    /**
     * The included layout is kept as its binding, so its views are reached through that object
     * rather than as direct children here.
     */
    public final BaseListBinding2 mPicker;
    /**
     * A custom recycler view subclass, distinct from the plain RecyclerView in mRecycler; each
     * needs its own adapter.
     */
    public final MaxHeightRestrictedRecyclerView mList;
    public final View mDivider;
    public final TextView mTextA;
    public final TextView mTextB;
    public final LinearLayout mLayoutA;
    public final CoordinatorLayout mCoordinator;
    public final RecyclerView mRecycler;
    public final Button mButtonB;
    public final TextView mLabelA;
    public final LinearLayout mRowA;
    public final RelativeLayout mRowB;
    public final TextView mLabelB;
    public final RelativeLayout mRowC;
    public final MaterialTextView mLabelC;
    public final Toolbar mToolbar;
    public final AppBarLayout mAppBar;
    public final TextView mLabelD;
    public final ImageView mIconC;
    public final TextView mLabelE;
    public final TextView mLabelF;
    public boolean mIsLoading;
    /**
     * A raw List with no element type, so the compiler does not check what is stored in it; it is
     * null until assigned.
     */
    public List mItems;
    public View.OnClickListener mClickListener;
    public boolean mFlagB;
    public boolean mFlagC;
    public boolean mFlagD;
    public boolean mFlagE;
    public boolean mFlagF;
    public boolean mFlagG;
    public boolean mFlagH;

    /**
     * Fields are filled strictly in parameter order. The buttons, icons and text views come in
     * runs of the same type, so an argument out of place compiles and binds the wrong view.
     */
    public OrderSummaryBinding5(Object bindingComponent, View root, int localFieldCount,
                                ImageView icon, LottieAnimationView lottie, TextView title,
                                Button primaryButton, Button secondaryButton, ImageView iconA,
                                ImageView iconB, BaseListBinding2 picker,
                                MaxHeightRestrictedRecyclerView list, View divider,
                                TextView textA, TextView textB, LinearLayout layoutA,
                                CoordinatorLayout coordinator, RecyclerView recycler,
                                Button buttonB, TextView labelA, LinearLayout rowA,
                                RelativeLayout rowB, TextView labelB, RelativeLayout rowC,
                                MaterialTextView labelC, Toolbar toolbar,
                                AppBarLayout appBar, TextView labelD, ImageView iconC,
                                TextView labelE, TextView labelF) {
        super(bindingComponent, root, localFieldCount);
        this.mIcon = icon;
        this.mLottie = lottie;
        this.mTitle = title;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mIconA = iconA;
        this.mIconB = iconB;
        this.mPicker = picker;
        this.mList = list;
        this.mDivider = divider;
        this.mTextA = textA;
        this.mTextB = textB;
        this.mLayoutA = layoutA;
        this.mCoordinator = coordinator;
        this.mRecycler = recycler;
        this.mButtonB = buttonB;
        this.mLabelA = labelA;
        this.mRowA = rowA;
        this.mRowB = rowB;
        this.mLabelB = labelB;
        this.mRowC = rowC;
        this.mLabelC = labelC;
        this.mToolbar = toolbar;
        this.mAppBar = appBar;
        this.mLabelD = labelD;
        this.mIconC = iconC;
        this.mLabelE = labelE;
        this.mLabelF = labelF;
    }

    public abstract void setItems(List items);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLoadingState(boolean isLoading);

    /**
     * Which flag field each of these two setters updates is fixed by the implementing subclass,
     * not by the parameter name.
     */
    public abstract void setFlagShown(boolean flagH);

    public abstract void setEmptyState(boolean flagD);

}
