/*
 * Abstract binding base for an order card screen. It holds many views, among them a card, an app
 * bar, a web view, a recycler view and several layouts, plus three fields typed as other bindings:
 * two StoreHeaderBinding and one StoreInfoBinding3. Abstract setters for the click listener,
 * loading, selection, expansion, in-store state, payment methods and three more booleans are left
 * to the concrete subclass. The constructor only stores views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public abstract class OrderCardBindingBase extends androidx.databinding.ViewDataBinding {

    public boolean flag;

    /**
     * A raw List, so element types are not checked at compile time; setPaymentMethods also takes a
     * raw List.
     */
    public List items;

    public View.OnClickListener clickListener;

    public boolean flag2;

    public boolean flag3;

    public boolean flag4;

    public final LinearLayout linearLayout;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final CardView cardView;

    public final TextView textView;

    public final FrameLayout frameLayout;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final RelativeLayout relativeLayout;

    /**
     * storeHeaderBinding and storeHeaderBinding2 share a type, so only their order in the
     * constructor call decides which is which.
     */
    public final StoreHeaderBinding storeHeaderBinding;

    public final Button button;

    public final StoreHeaderBinding storeHeaderBinding2;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final RecyclerView recyclerView;

    public final TextView textView2;

    public final TextView textView3;

    public final RelativeLayout relativeLayout4;

    public final StoreInfoBinding3 storeInfoBinding3;

    public final TextView textView4;

    public final AppBarLayout appBarLayout;

    public final TextView textView5;

    public final WebView webView;

    /**
     * actionView, footerLayout, headerLayout and skipButton are typed only as View, so callers
     * need a cast for any subtype method.
     */
    public final android.view.View actionView;

    public final android.view.View footerLayout;

    public final android.view.View headerLayout;

    public final android.view.View skipButton;

    /**
     * mShowAddButton, mShowPayAtRegister and mViewState sit beside abstract setters with matching
     * names, and this class never writes them.
     */
    public boolean mShowAddButton;

    public boolean mShowPayAtRegister;

    public boolean mViewState;

    /**
     * Twenty-seven views and bindings are assigned in declaration order after the superclass
     * constructor runs. Same-typed neighbours such as the four ImageViews mean a swapped argument
     * still compiles.
     */
    public OrderCardBindingBase(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, CardView cardView, TextView textView, FrameLayout frameLayout, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, StoreHeaderBinding storeHeaderBinding, Button button, StoreHeaderBinding storeHeaderBinding2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RecyclerView recyclerView, TextView textView2, TextView textView3, RelativeLayout relativeLayout4, StoreInfoBinding3 storeInfoBinding3, TextView textView4, AppBarLayout appBarLayout, TextView textView5, WebView webView, android.view.View actionView, android.view.View footerLayout, android.view.View headerLayout, android.view.View skipButton) {
        super(obj, view, i);
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.cardView = cardView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.relativeLayout = relativeLayout;
        this.storeHeaderBinding = storeHeaderBinding;
        this.button = button;
        this.storeHeaderBinding2 = storeHeaderBinding2;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.relativeLayout4 = relativeLayout4;
        this.storeInfoBinding3 = storeInfoBinding3;
        this.textView4 = textView4;
        this.appBarLayout = appBarLayout;
        this.textView5 = textView5;
        this.webView = webView;
        this.actionView = actionView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.skipButton = skipButton;
    }

    /**
     * setIsInStore, setIsLoading, setIsSelected and setIsExpanded have no field with a matching
     * name in this class, so the subclass decides where their values are kept.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setIsInStore(boolean isInStore);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setIsSelected(boolean isSelected);

    public abstract void setPaymentMethods(List list);

    public abstract void setIsExpanded(boolean isExpanded);

    public abstract void setShowAddButton(boolean showAddButton);

    public abstract void setShowPayAtRegister(boolean showPayAtRegister);

    public abstract void setViewState(boolean viewState);
}
