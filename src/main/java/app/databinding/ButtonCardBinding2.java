/*
 * Gives typed access to a card layout's views: an action button, a background, an icon, headline,
 * caption, price and badge labels, and left and right panels. It also holds a checked flag and
 * three strings whose abstract setters are left to a subclass, so how those values reach the views
 * is not decided here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonCardBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Only the setters declared below refer to these values; nothing in this class reads them, and
     * they start false and null.
     */
    public boolean mIsChecked;
    public final TextView priceLabel;

    public final TextView headline;

    public String mSubtitleText;

    public String mButtonLabel;

    public final TextView caption;

    public final TextView badgeLabel;

    public final LinearLayout leftPanel;

    public String mTitleText;


    /**
     * Three of the nine views are TextViews in a row (headline, caption, priceLabel) ahead of
     * badgeLabel, so callers must pass them in this order. Fields declared further down are
     * assigned here too.
     */
    public ButtonCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, View cardBackground, ImageView iconView, TextView headline, TextView caption, TextView priceLabel, TextView badgeLabel, LinearLayout leftPanel, LinearLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.caption = caption;
        this.priceLabel = priceLabel;
        this.badgeLabel = badgeLabel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.actionButton = actionButton;
        this.cardBackground = cardBackground;
        this.iconView = iconView;

    }

    /**
     * Named setEnabled but takes isChecked; the implementing subclass decides which field and view
     * it affects.
     */
    public abstract void setEnabled(boolean isChecked);

    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    public abstract void setButtonLabel(String buttonLabel);

    public final LinearLayout rightPanel;

    public final Button actionButton;

    public final View cardBackground;

    public final ImageView iconView;

}
