/*
 * Gives typed access to a screen built on a CoordinatorLayout with an app bar, top and bottom
 * bars, a hero image, a RecyclerView list, empty and loading panels, navigation icons, a row of
 * action labels and a footer panel. It also holds ten strings, each paired with an abstract setter
 * left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScreenContentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The ten string fields start null and are read nowhere in this class.
     */
    public String mErrorText;

    public final TextView linkText;

    public String mSubheading;

    public final RecyclerView itemList;

    public final TextView titleLabel;

    public String mFootnote;

    public final TextView emptyLabel;

    public final TextView retryLabel;

    public final TextView counterLabel;

    /**
     * Separate from the linkText TextView field; one holds a String, the other the view.
     */
    public String mLinkText;

    public final TextView submitLabel;

    public final RelativeLayout topBar;

    public final ImageView closeIcon;

    public final TextView summaryLabel;

    public final RelativeLayout bottomBar;

    public final AppBarLayout appBar;

    public final TextView closeLabel;

    public String mPlaceholder;

    public final CoordinatorLayout coordinator;

    public final ImageView backIcon;

    public String mButtonText;

    public final RelativeLayout emptyState;

    public String mHeading;

    public String mHelperText;

    public final View bottomDivider;

    public final RelativeLayout footerPanel;

    public final RelativeLayout loadingPanel;

    public final View separator;

    public final TextView sortLabel;

    public String mBodyText;

    public final ImageView heroImage;

    public final TextView filterLabel;

    public String mHintText;


    /**
     * Takes twenty-three views in the order they are stored; many are TextViews or
     * RelativeLayouts, so a swapped argument compiles but binds the wrong view.
     */
    public ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RelativeLayout topBar, RelativeLayout bottomBar, ImageView heroImage, TextView titleLabel, View separator, RecyclerView itemList, RelativeLayout emptyState, TextView emptyLabel, TextView retryLabel, RelativeLayout loadingPanel, CoordinatorLayout coordinator, ImageView closeIcon, TextView closeLabel, ImageView backIcon, TextView counterLabel, TextView sortLabel, TextView filterLabel, TextView summaryLabel, View bottomDivider, TextView submitLabel, TextView linkText, RelativeLayout footerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.heroImage = heroImage;
        this.titleLabel = titleLabel;
        this.separator = separator;
        this.itemList = itemList;
        this.emptyState = emptyState;
        this.emptyLabel = emptyLabel;
        this.retryLabel = retryLabel;
        this.loadingPanel = loadingPanel;
        this.coordinator = coordinator;
        this.closeIcon = closeIcon;
        this.closeLabel = closeLabel;
        this.backIcon = backIcon;
        this.counterLabel = counterLabel;
        this.sortLabel = sortLabel;
        this.filterLabel = filterLabel;
        this.summaryLabel = summaryLabel;
        this.bottomDivider = bottomDivider;
        this.submitLabel = submitLabel;
        this.linkText = linkText;
        this.footerPanel = footerPanel;

    }

    /**
     * Each setter takes a parameter named after one of the string fields, such as setCta1 taking
     * errorText, so the subclass decides which field and view each setter writes.
     */
    public abstract void setCta1(String errorText);

    public abstract void setBaseUrl(String subheading);

    public abstract void setPageTitle(String footnote);

    public abstract void setTnCTitle(String linkText);

    public abstract void setTransitionCta(String placeholder);

    public abstract void setEndDate(String buttonText);

    public abstract void setBannerImageUrl(String heading);

    public abstract void setStatusText(String helperText);

    public abstract void setExpirationText(String bodyText);

    public abstract void setChallengeName(String hintText);

}
