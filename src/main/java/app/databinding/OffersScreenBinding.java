/*
 * Declares typed references to the views of an offers screen: a coordinator with an app bar and a
 * toolbar, an animation view, three recycler views, a button, many labels, icons, rows and
 * relative layouts, and one included layout exposed through its own binding. It has no bindable
 * variables or setters, so it only makes views reachable; whoever holds the instance fills the
 * lists and texts. Because the class is abstract, a subclass creates it and supplies every
 * reference in constructor order.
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

import androidx.databinding.ViewDataBinding;

public abstract class OffersScreenBinding extends ViewDataBinding {

    public final TextView mTitle;
    public final AppBarLayout mAppBar;
    /**
     * Nothing here loads or starts an animation on this view.
     */
    public final LottieAnimationView mAnimation;
    public final TextView mSubtitle;
    /**
     * These are three separate recycler views, each needing its own adapter; nothing in this class
     * sets one.
     */
    public final RecyclerView mRecyclerOne;
    public final Button mButton;
    public final RelativeLayout mContainer;
    public final TextView mLabelA;
    /**
     * These dividers are typed only as View, so no widget-specific methods are available on them.
     */
    public final View mDivider;
    public final ImageView mIconA;
    public final RecyclerView mRecyclerTwo;
    public final ImageView mIconB;
    public final ImageView mIconC;
    public final ImageView mIconD;
    public final RelativeLayout mLayoutA;
    public final LinearLayout mRowA;
    public final TextView mLabelB;
    public final ImageView mIconE;
    public final View mDividerTwo;
    public final ImageView mIconF;
    public final CoordinatorLayout mCoordinator;
    public final LinearLayout mRowB;
    public final RelativeLayout mLayoutB;
    public final RecyclerView mRecyclerThree;
    public final RelativeLayout mLayoutC;
    public final TextView mLabelC;
    public final TextView mLabelD;
    /**
     * The included layout is held as its binding, not as a View, so its own views are reached
     * through that binding's fields.
     */
    public final CheckoutItemBinding mPresenter;
    public final LinearLayout mRowC;
    public final TextView mLabelE;
    public final ImageView mIconG;
    public final RelativeLayout mLayoutD;
    public final ImageView mIconH;
    public final ImageView mIconI;
    public final RelativeLayout mLayoutE;
    public final Toolbar mToolbar;
    public final TextView mLabelF;
    public final TextView mLabelG;
    public final TextView mLabelH;
    public final RelativeLayout mLayoutF;
    public final LinearLayout mRowD;

    /**
     * Assigns the parameters to fields one to one in the order listed. Many neighbouring
     * parameters share a type, for example the nine ImageView icons, so a misordered call still
     * compiles and attaches views to the wrong fields.
     */
    public OffersScreenBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView title, AppBarLayout appBar,
                               LottieAnimationView animation, TextView subtitle,
                               RecyclerView recyclerOne, Button button,
                               RelativeLayout container, TextView labelA, View divider,
                               ImageView iconA, RecyclerView recyclerTwo, ImageView iconB,
                               ImageView iconC, ImageView iconD,
                               RelativeLayout layoutA, LinearLayout rowA,
                               TextView labelB, ImageView iconE, View dividerTwo,
                               ImageView iconF, CoordinatorLayout coordinator,
                               LinearLayout rowB, RelativeLayout layoutB,
                               RecyclerView recyclerThree, RelativeLayout layoutC,
                               TextView labelC, TextView labelD,
                               CheckoutItemBinding presenter, LinearLayout rowC,
                               TextView labelE, ImageView iconG,
                               RelativeLayout layoutD, ImageView iconH, ImageView iconI,
                               RelativeLayout layoutE, Toolbar toolbar, TextView labelF,
                               TextView labelG, TextView labelH,
                               RelativeLayout layoutF, LinearLayout rowD) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
        this.mAppBar = appBar;
        this.mAnimation = animation;
        this.mSubtitle = subtitle;
        this.mRecyclerOne = recyclerOne;
        this.mButton = button;
        this.mContainer = container;
        this.mLabelA = labelA;
        this.mDivider = divider;
        this.mIconA = iconA;
        this.mRecyclerTwo = recyclerTwo;
        this.mIconB = iconB;
        this.mIconC = iconC;
        this.mIconD = iconD;
        this.mLayoutA = layoutA;
        this.mRowA = rowA;
        this.mLabelB = labelB;
        this.mIconE = iconE;
        this.mDividerTwo = dividerTwo;
        this.mIconF = iconF;
        this.mCoordinator = coordinator;
        this.mRowB = rowB;
        this.mLayoutB = layoutB;
        this.mRecyclerThree = recyclerThree;
        this.mLayoutC = layoutC;
        this.mLabelC = labelC;
        this.mLabelD = labelD;
        this.mPresenter = presenter;
        this.mRowC = rowC;
        this.mLabelE = labelE;
        this.mIconG = iconG;
        this.mLayoutD = layoutD;
        this.mIconH = iconH;
        this.mIconI = iconI;
        this.mLayoutE = layoutE;
        this.mToolbar = toolbar;
        this.mLabelF = labelF;
        this.mLabelG = labelG;
        this.mLabelH = labelH;
        this.mLayoutF = layoutF;
        this.mRowD = rowD;
    }

}
