/*
 * Holds references to the twenty-three views of one layout, along with five bound values. The
 * views range from an AppBarLayout with a CollapsingToolbarLayout to a CustomizerRecyclerView, an
 * AmountPickerView and a CountingTextView. The constructor only stores views and neither reads nor
 * sets any bound value. The three abstract setters are the entry points a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.AmountPickerView;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerRecyclerView;
import com.gallavex.mobile.subwayapp03.ui.dashboard.CountingTextView;

public abstract class CustomizerBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout footer;
    public final LinearLayout topRow;
    public final TextView caloriesText;
    public final View divider;
    public final TextView priceText;
    public final TextView titleText;
    public final LinearLayout bottomRow;
    public final ImageView checkIcon;
    public final CustomizerRecyclerView optionsList;
    public final RelativeLayout header;
    public final TextView helpText;
    public final TextView summaryText;
    public final ImageView heroImage;
    public final LinearLayout contentLayout;
    public final TextView subtitleText;
    public final AppBarLayout appBar;
    public final ImageView closeIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AmountPickerView amountPicker;
    public final ImageView icon;
    public final TextView totalText;
    public final ImageView arrowIcon;
    public final CountingTextView requirements;
    /**
     * Bound values are plain public fields with no change tracking of their own. A direct
     * assignment alters nothing on screen by itself.
     */
    public String itemName;
    public String categoryName;
    /**
     * Both flags default to false, and the String fields are null until assigned.
     */
    public boolean selected;
    public boolean expanded;
    /**
     * Null until assigned; the constructor does not set it.
     */
    public View.OnClickListener clickHandler;

    /**
     * The argument order is fixed and unrelated to field order, with requirements last. Swapping
     * two arguments of the same type, such as the many TextViews or ImageViews, compiles but wires
     * the wrong view.
     */
    public CustomizerBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                             RelativeLayout header, LinearLayout contentLayout, TextView titleText,
                             TextView subtitleText, AmountPickerView amountPicker,
                             ImageView icon, CollapsingToolbarLayout collapsingToolbar, ImageView heroImage,
                             ImageView closeIcon, RelativeLayout footer, ImageView arrowIcon,
                             LinearLayout topRow, LinearLayout bottomRow, View divider,
                             CustomizerRecyclerView optionsList, TextView priceText,
                             TextView caloriesText, TextView totalText, ImageView checkIcon,
                             TextView helpText, TextView summaryText, CountingTextView requirements) {
        // ViewDataBinding uses localFieldCount to size its listener slots for observable fields;
        // zero means none.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.header = header;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountPicker = amountPicker;
        this.icon = icon;
        this.collapsingToolbar = collapsingToolbar;
        this.heroImage = heroImage;
        this.closeIcon = closeIcon;
        this.footer = footer;
        this.arrowIcon = arrowIcon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.divider = divider;
        this.optionsList = optionsList;
        this.priceText = priceText;
        this.caloriesText = caloriesText;
        this.totalText = totalText;
        this.checkIcon = checkIcon;
        this.helpText = helpText;
        this.summaryText = summaryText;
        this.requirements = requirements;
    }

    /**
     * Concrete subclasses must implement this setter and the two below it, since this type gives
     * no default.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setCategoryName(String categoryName);

    public abstract void setExpanded(boolean expanded);
}
