/*
 * Declares an abstract screen binding that holds final references to a toolbar area, icons, text
 * views, container layouts, dividers and a few account views. A subclass constructor supplies all
 * of them in a fixed argument order. The class also carries mutable state fields and abstract
 * setters that subclasses implement to bind title text, divider visibility, back controls,
 * progress and a click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView backCross;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final RelativeLayout innerLayout;
    @NonNull
    public final RelativeLayout outerLayout;
    @NonNull
    public final RelativeLayout extraLayout;
    @NonNull
    public final RelativeLayout extraLayoutTwo;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView captionText;

    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;
    @NonNull
    public final View dividerSix;
    @NonNull
    public final View dividerSeven;
    @NonNull
    public final View dividerEight;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView loyaltyBannerText;
    @NonNull
    public final TextView signOut;
    @NonNull
    public final View countryOption;

    /**
     * Unlike the view references these fields are mutable and public; this class declares them but
     * never reads them.
     */
    public View.OnClickListener onClickListener;

    public boolean isLoading;
    public boolean isExpanded;
    public boolean isSelectable;
    public boolean isEmpty;

    public String pageTitle;

    /**
     * Arguments are matched to fields by position, so a subclass must pass views in exactly this
     * order. component, root and localFieldCount go straight to ViewDataBinding.
     */
    public ScreenBaseBinding(Object component, View root, int localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, ImageView backArrow, ImageView backCross
            , ImageView startIcon, ImageView endIcon, ImageView closeIcon, ImageView menuIcon, ImageView searchIcon, ImageView shareIcon, ImageView helpIcon, TextView titleText, TextView subtitleText, TextView textAction
            , RelativeLayout headerLayout, RelativeLayout bottomLayout, RelativeLayout contentLayout, RelativeLayout bodyLayout, RelativeLayout topLayout, RelativeLayout centerLayout
            , RelativeLayout leftLayout, RelativeLayout rightLayout, RelativeLayout innerLayout, RelativeLayout outerLayout, RelativeLayout extraLayout, RelativeLayout extraLayoutTwo
            , TextView labelText, TextView valueText, TextView detailText, TextView footerText, TextView captionText
            , View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven, View dividerEight
            , ImageView badgeImage, TextView loyaltyBannerText, TextView signOut, View countryOption) {
        super(component, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.backArrow = backArrow;
        this.backCross = backCross;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.searchIcon = searchIcon;
        this.shareIcon = shareIcon;
        this.helpIcon = helpIcon;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The parameter textAction is stored in actionText.
        this.actionText = textAction;

        this.headerLayout = headerLayout;
        // Parameter names and field names differ here: the argument named bottomLayout is stored
        // in footerLayout, and bodyLayout is stored in bottomLayout. A subclass must therefore
        // pass its footer container in the bottomLayout position and its bottom container in the
        // bodyLayout position.
        this.footerLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bodyLayout;

        // The remaining layouts, texts and dividers map one to one by name.
        this.topLayout = topLayout;
        this.centerLayout = centerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
        this.extraLayout = extraLayout;
        this.extraLayoutTwo = extraLayoutTwo;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.captionText = captionText;

        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
        this.badgeImage = badgeImage;
        this.loyaltyBannerText = loyaltyBannerText;
        this.signOut = signOut;
        this.countryOption = countryOption;
    }

    /**
     * Each abstract setter leaves storage, dirty bits and rebind scheduling to the implementing
     * subclass.
     */
    public abstract void setTitleText(String titleText);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setShowBackArrow(boolean showBackArrow);

    public abstract void setShowBackCross(boolean showBackCross);

    public abstract void setShowProgress(boolean showProgress);

    /**
     * The annotation allows null, so implementations must accept a call that clears the listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
