/*
 * Abstract binding for a choice-group row that holds nine view references and four bindable
 * values: a ChoiceGroup, a title, a subtitle and an expanded flag. Data reaches the views through
 * the abstract setters, which a concrete subclass implements. isExpanded reads the stored flag
 * back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ChoiceGroupItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleText;
    public final RecyclerView choicesList;
    public final TextView descriptionText;
    public final RelativeLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView countText;
    public final TextView actionText;
    public final LinearLayout emptyLayout;

    /**
     * Plain mutable fields: assigning one directly runs no code here, so any view update has to
     * come from the setters declared below.
     */
    public ChoiceGroup choiceGroup;

    public String title;

    public String subtitle;

    public boolean expanded;

    /**
     * The nine views are stored exactly as passed, with no null checks, and the int goes unchanged
     * to ViewDataBinding's constructor.
     */
    public ChoiceGroupItemBinding(
            Object component,
            View root,
            int index,
            LinearLayout container,
            TextView titleText,
            RecyclerView choicesList,
            TextView descriptionText,
            RelativeLayout headerLayout,
            LinearLayout footerLayout,
            TextView countText,
            TextView actionText,
            LinearLayout emptyLayout
    ) {
        super(component, root, index);
        this.container = container;
        this.titleText = titleText;
        this.choicesList = choicesList;
        this.descriptionText = descriptionText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.actionText = actionText;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setChoiceGroup(ChoiceGroup choiceGroup);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setExpandedState(boolean expanded);

    /**
     * Returns the field as it currently stands, so it matches the last setExpandedState call only
     * when the subclass implementation writes expanded; before any write it is false.
     */
    public boolean isExpanded() {
        return expanded;
    }
}
