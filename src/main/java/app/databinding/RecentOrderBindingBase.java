/*
 * Abstract binding base for a large screen that combines lists, cards, scroll containers, shimmer
 * placeholders, a toggle button and two fields typed as bindings (ImageBinding and
 * ScrollableDetailBinding). The constructor only stores the views it receives. State arrives
 * through abstract setters implemented by the concrete subclass, and four getters read matching
 * public fields back. Variables such as paymentMethod, visibleState, editable, pageIndex and
 * selectedIndex start at their Java defaults (null, false, 0) because nothing here assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;
import com.gallavex.mobile.subwayapp03.utils.CustomScrollView;

public abstract class RecentOrderBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * A public field with a matching abstract setter and no getter.
     */
    public PaymentMethod paymentMethod;

    /**
     * flag, index and index2 have neither a getter nor a setter in this class.
     */
    public boolean flag;

    public boolean visibleState;

    public boolean editable;

    /**
     * The int variables default to 0, so getPageIndex and getSelectedIndex return 0 until their
     * setters have written a value.
     */
    public int index;

    public int index2;

    public int pageIndex;

    public int selectedIndex;

    public final Button button;

    public final Button button2;

    /**
     * Typed as a binding rather than a view; like scrollableDetailBinding, it exposes its own
     * fields instead of a single widget.
     */
    public final ImageBinding imageBinding;

    public final AppCompatTextView appCompatTextView;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView recyclerView;

    public final TextView textView;

    /**
     * view2, view3 and view4 are plain View references, so callers need a cast to use any subtype
     * method.
     */
    public final View view2;

    public final View view3;

    public final View view4;

    public final ImageView imageView;

    public final TextView textView2;

    public final FrameLayout frameLayout;

    public final ImageView imageView2;

    public final RelativeLayout relativeLayout;

    public final LinearLayout linearLayout;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final LinearLayout linearLayout3;

    public final ConstraintLayout constraintLayout2;

    public final CardView cardView;

    public final TextView textView3;

    public final NestedScrollView nestedScrollView;

    public final TextView textView4;

    public final ImageView imageView3;

    public final TextView textView5;

    public final ImageView imageView4;

    public final CardView cardView2;

    public final LinearLayout linearLayout4;

    public final CardView cardView3;

    public final ScrollableDetailBinding scrollableDetailBinding;

    public final TextView textView6;

    public final ImageView imageView5;

    public final RelativeLayout relativeLayout4;

    public final RelativeLayout relativeLayout5;

    public final RelativeLayout relativeLayout6;

    public final TextView textView7;

    public final RelativeLayout relativeLayout7;

    /**
     * The binding only holds the CustomScrollView and the two ShimmerFrameLayout references; it
     * never configures them.
     */
    public final CustomScrollView customScrollView;

    /**
     * shimmerFrameLayout and shimmerFrameLayout2 share a type, so only their position in the
     * constructor call decides which field gets which view.
     */
    public final ShimmerFrameLayout shimmerFrameLayout;

    public final ShimmerFrameLayout shimmerFrameLayout2;

    public final LinearLayout linearLayout5;

    public final ToggleButton toggleButton;

    public final TextView textView8;

    /**
     * The eight views from accessibilityTarget to scanLayout come after the older fields in both
     * the field list and the constructor's parameters. Five of them are typed only as View.
     */
    public final android.view.View accessibilityTarget;

    public final android.view.View emptyOffersView;

    public final android.view.View errorView;

    public final android.widget.TextView payingWithText;

    public final android.widget.TextView payingWithTitle;

    public final android.widget.TextView redeemedText;

    public final android.view.View resetButton;

    public final android.view.View scanLayout;

    /**
     * A public field next to setCheckedState; this class neither reads nor writes it.
     */
    public boolean mCheckedState;

    /**
     * Fifty-three views and bindings are assigned one to one in declaration order. Among the
     * earlier ones there are five ImageViews, seven RelativeLayouts and eight TextViews, so a
     * misplaced argument compiles and silently rewires a field.
     */
    public RecentOrderBindingBase(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, ImageBinding imageBinding, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, View view2, View view3, View view4, ImageView imageView, TextView textView2, FrameLayout frameLayout, ImageView imageView2, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, LinearLayout linearLayout3, ConstraintLayout constraintLayout2, CardView cardView, TextView textView3, NestedScrollView nestedScrollView, TextView textView4, ImageView imageView3, TextView textView5, ImageView imageView4, CardView cardView2, LinearLayout linearLayout4, CardView cardView3, ScrollableDetailBinding scrollableDetailBinding, TextView textView6, ImageView imageView5, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView7, RelativeLayout relativeLayout7, CustomScrollView customScrollView, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, LinearLayout linearLayout5, ToggleButton toggleButton, TextView textView8, android.view.View accessibilityTarget, android.view.View emptyOffersView, android.view.View errorView, android.widget.TextView payingWithText, android.widget.TextView payingWithTitle, android.widget.TextView redeemedText, android.view.View resetButton, android.view.View scanLayout) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.imageBinding = imageBinding;
        this.appCompatTextView = appCompatTextView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.frameLayout = frameLayout;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout3 = linearLayout3;
        this.constraintLayout2 = constraintLayout2;
        this.cardView = cardView;
        this.textView3 = textView3;
        this.nestedScrollView = nestedScrollView;
        this.textView4 = textView4;
        this.imageView3 = imageView3;
        this.textView5 = textView5;
        this.imageView4 = imageView4;
        this.cardView2 = cardView2;
        this.linearLayout4 = linearLayout4;
        this.cardView3 = cardView3;
        this.scrollableDetailBinding = scrollableDetailBinding;
        this.textView6 = textView6;
        this.imageView5 = imageView5;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.textView7 = textView7;
        this.relativeLayout7 = relativeLayout7;
        this.customScrollView = customScrollView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerFrameLayout2 = shimmerFrameLayout2;
        this.linearLayout5 = linearLayout5;
        this.toggleButton = toggleButton;
        this.textView8 = textView8;
        this.accessibilityTarget = accessibilityTarget;
        this.emptyOffersView = emptyOffersView;
        this.errorView = errorView;
        this.payingWithText = payingWithText;
        this.payingWithTitle = payingWithTitle;
        this.redeemedText = redeemedText;
        this.resetButton = resetButton;
        this.scanLayout = scanLayout;
    }

    /**
     * Plain reads of pageIndex, editable, visibleState and selectedIndex; each returns the field
     * as last written, with nothing recomputed.
     */
    public int getPageIndex() {
        return this.pageIndex;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isVisibleState() {
        return this.visibleState;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * setSelectedCount, setMaxCount and setVisible have no field with a matching name here.
     * setVisible and setVisibleState are separate setters, so calling one does not set the other
     * in this class.
     */
    public abstract void setSelectedCount(int selectedCount);

    public abstract void setMaxCount(int maxCount);

    public abstract void setVisible(boolean visible);

    public abstract void setVisibleState(boolean visibleState);

    public abstract void setEditable(boolean editable);

    public abstract void setPageIndex(int pageIndex);

    public abstract void setPaymentMethod(PaymentMethod paymentMethod);

    public abstract void setSelectedIndex(int selectedIndex);

    public abstract void setCheckedState(boolean checkedState);
}
