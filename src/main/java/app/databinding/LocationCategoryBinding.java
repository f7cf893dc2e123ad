/*
 * Declares the abstract binding for a location menu category card. It stores the title, subtitle,
 * icon and card views, plus public fields for storage, selection, texts, category, enabled state
 * and click listener. A subclass must implement one setter per field. What each setter changes on
 * screen, and whether it triggers a rebind, is up to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

public abstract class LocationCategoryBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * These fields back the abstract setters below; assigning them directly does not go through
     * those setters.
     */
    public Storage storage;
    public boolean selected;
    public String subtitle;
    public String title;
    public LocationMenuCategoryDefinition category;
    public final CardView cardView;
    public boolean enabled;
    public View.OnClickListener clickListener;

    /**
     * Argument order is title, icon, card, subtitle, which differs from the field order.
     */
    public LocationCategoryBinding(Object component, View view, int localFieldCount, TextView titleView, ImageView iconView, CardView cardView, TextView subtitleView) {
        super(component, view, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
    }

    /**
     * Every setter here is abstract, so storing the value and scheduling any rebind both fall to
     * the subclass.
     */
    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean selected);

    public abstract void setCategory(LocationMenuCategoryDefinition category);

    public abstract void setStorage(Storage storage);
}
