/*
 * Holds typed references to the views of a card-style layout: icons, row and section containers, a
 * CardView, a CountingTextView, a seek bar and labels for price, tag, date, time, name, code,
 * address, phone, hours and status. Thirteen @Bindable fields carry the state the layout reads,
 * from visibility, expansion, check and selection flags to badge, step and progress counts,
 * subtitle, price and coupon text, and a selected TokenState. The constructor hands the binding
 * plumbing to ViewDataBinding and stores each view. Only four setters are declared, all abstract,
 * so a subclass supplies their behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.ui.dashboard.CountingTextView;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView heartIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final RelativeLayout topRow;

    @NonNull
    public final FrameLayout frameStart;

    @NonNull
    public final FrameLayout frameEnd;

    @NonNull
    public final RelativeLayout contentRow;

    @NonNull
    public final RelativeLayout footerRow;

    @NonNull
    public final CardView card;

    @NonNull
    public final RelativeLayout priceRow;

    @NonNull
    public final CountingTextView countingText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout actionRow;

    /**
     * No code in this class sets the seek bar's range or position.
     */
    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    @NonNull
    public final RelativeLayout leftSection;

    @NonNull
    public final RelativeLayout rightSection;

    /**
     * Typed only as View, so the layout may place any widget here.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView subheadline;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RelativeLayout rowStart;

    @NonNull
    public final RelativeLayout rowEnd;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView tagLabel;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView hoursLabel;

    @NonNull
    public final TextView statusLabel;

    @Bindable
    public boolean mIsVisible;

    /**
     * String fields may be null; nothing in this class checks or defaults them.
     */
    @Bindable
    public String mSubtitleText;

    @Bindable
    public boolean mIsExpanded;

    /**
     * Int fields start at 0 by Java default and nothing here rejects a negative count or a
     * progress above mMaxProgress.
     */
    @Bindable
    public int mBadgeCount;

    @Bindable
    public int mCurrentStep;

    @Bindable
    public String mPriceText;

    @Bindable
    public String mCouponCode;

    @Bindable
    public int mProgressValue;

    /**
     * Holds a value of the TokenState type nested in DashboardView; it stays null until assigned.
     */
    @Bindable
    public DashboardView.TokenState mSelectedItem;

    @Bindable
    public boolean mIsChecked;

    @Bindable
    public int mMaxProgress;

    @Bindable
    public boolean mIsEnabled;

    @Bindable
    public boolean mIsSelected;

    /**
     * Arguments are matched by position, and many share a type (ImageView, RelativeLayout,
     * TextView), so a swapped pair still compiles but binds the wrong view to a field.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView titleView, ImageView iconLeft, ImageView iconRight,
        ImageView arrowView, ImageView closeIcon, ImageView checkIcon, ImageView starIcon,
        ImageView heartIcon, ImageView shareIcon, LinearLayout bottomRow, RelativeLayout topRow,
        FrameLayout frameStart, FrameLayout frameEnd, RelativeLayout contentRow,
        RelativeLayout footerRow, CardView card, RelativeLayout priceRow,
        CountingTextView countingText, TextView labelText, LinearLayout actionRow,
        AppCompatSeekBar progressSeekBar, RelativeLayout leftSection, RelativeLayout rightSection,
        View divider, ImageView thumbnail, ImageView badgeIcon, TextView headline,
        TextView subheadline, TextView captionText, RelativeLayout rowStart, RelativeLayout rowEnd,
        TextView priceLabel, TextView tagLabel, TextView dateLabel, TextView timeLabel,
        TextView nameLabel, TextView codeLabel, TextView addressLabel, TextView phoneLabel,
        TextView hoursLabel, TextView statusLabel) {
        // Java requires super first, so ViewDataBinding has the component, root and local field
        // count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.arrowView = arrowView;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.starIcon = starIcon;
        this.heartIcon = heartIcon;
        this.shareIcon = shareIcon;
        this.bottomRow = bottomRow;
        this.topRow = topRow;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.contentRow = contentRow;
        this.footerRow = footerRow;
        this.card = card;
        this.priceRow = priceRow;
        this.countingText = countingText;
        this.labelText = labelText;
        this.actionRow = actionRow;
        this.progressSeekBar = progressSeekBar;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.divider = divider;
        this.thumbnail = thumbnail;
        this.badgeIcon = badgeIcon;
        this.headline = headline;
        this.subheadline = subheadline;
        this.captionText = captionText;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.priceLabel = priceLabel;
        this.tagLabel = tagLabel;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
        this.addressLabel = addressLabel;
        this.phoneLabel = phoneLabel;
        this.hoursLabel = hoursLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * Only four of the thirteen bindable values get a setter here; the others are public fields,
     * and assigning one directly does not by itself call notifyPropertyChanged.
     */
    public abstract void setExpanded(boolean isExpanded);

    public abstract void setSelectedItem(DashboardView.TokenState selectedItem);

    public abstract void setCouponCode(String couponCode);

    /**
     * Abstract like the others, so the subclass decides which stored value and which views the
     * progress reaches.
     */
    public abstract void setProgress(int progress);

}
