/*
 * Declares the view handles and bound variables of a choice row layout, and leaves every variable
 * setter abstract for a subclass to implement. The constructor passes the binding component, root
 * and local field count to ViewDataBinding, then stores each child view once, so the view fields
 * never change after construction. The m-prefixed fields hold values for the bound variables, and
 * getChoice and isEnabled read them back without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.Choice;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice.ChoiceGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ChoiceItemBinding3 extends ViewDataBinding {

    public final ImageView icon;

    public final TextView title;

    public final RelativeLayout container;

    public final CardView card;

    public final TextView price;

    public final TextView calories;

    public final TextView description;

    public final ImageView image;

    public final LinearLayout options;

    public final TextView quantity;

    public final RecyclerView optionList;

    public final RelativeLayout footer;

    public final TextView badge;

    public final TextView caption;

    /**
     * getChoice returns this field as stored, so it stays null until something assigns it.
     */
    public Choice mChoice;

    public final CheckBox checkBox;

    public final RelativeLayout row;

    public int mPosition;

    public boolean mClickable;

    public final TextView note;

    public String mHint;

    public ChoiceGroup mChoiceGroup;

    public String mLabel;

    public View.OnClickListener mClickListener;

    /**
     * Read by isEnabled; Java starts it at false until it is assigned.
     */
    public boolean mEnabled;

    public boolean mChecked;

    public boolean mExpanded;

    /**
     * Abstract: the subclass decides how a new choice is stored and which views rebind.
     */
    public abstract void setChoice(Choice choice);

    public abstract void setLabel(String label);

    public abstract void setChoiceGroup(ChoiceGroup choiceGroup);

    public abstract void setClickable(boolean clickable);

    public Choice getChoice() {
        return mChoice;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setChecked(boolean checked);

    public abstract void setExpanded(boolean expanded);

    public boolean isEnabled() {
        return mEnabled;
    }

    public abstract void setPosition(int position);

    public abstract void setHint(String hint);

    /**
     * The views arrive already resolved from the layout, so this constructor only passes the first
     * three arguments to ViewDataBinding and copies the rest into final fields; callers must
     * supply them in this parameter order.
     */
    public ChoiceItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, RelativeLayout container, CardView card, TextView price, TextView calories, TextView description, ImageView image, LinearLayout options, TextView quantity, RecyclerView optionList, RelativeLayout footer, TextView badge, TextView caption, CheckBox checkBox, RelativeLayout row, TextView note) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.card = card;
        this.price = price;
        this.calories = calories;
        this.description = description;
        this.image = image;
        this.options = options;
        this.quantity = quantity;
        this.optionList = optionList;
        this.footer = footer;
        this.badge = badge;
        this.caption = caption;
        this.checkBox = checkBox;
        this.row = row;
        this.note = note;
    }
}
