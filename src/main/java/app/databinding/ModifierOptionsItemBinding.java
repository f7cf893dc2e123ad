/*
 * Abstract binding for a modifier option row: eleven view references, the ModifierOptions object
 * and nine other bindable values, each paired with an abstract setter. getModifierOptions returns
 * whatever is in the modifier field, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import androidx.databinding.ViewDataBinding;

public abstract class ModifierOptionsItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout container;
    public final ImageView arrow;
    public final LinearLayout optionsContainer;
    public final LinearLayout detailsContainer;
    public final TextView nameText;
    public final TextView priceText;
    public final ImageView checkIcon;
    public final ImageView removeIcon;
    public final ImageView editIcon;
    public final View iconBackground;

    public ModifierOptions modifier;

    public String name;

    /**
     * A boxed Double, so the price may be null as well as a number, and code that formats it must
     * check for null first.
     */
    public Double price;

    public String description;

    public String group;

    public String imageUrl;

    public String displayName;

    public String subtitle;

    /**
     * Primitive flags, false until assigned.
     */
    public boolean required;
    public boolean hasSelection;

    /**
     * The eleven views are stored exactly as passed, in parameter order and with no null checks,
     * and the int goes unchanged to ViewDataBinding.
     */
    public ModifierOptionsItemBinding(
            Object component,
            View root,
            int index,
            ImageView icon,
            RelativeLayout container,
            ImageView arrow,
            LinearLayout optionsContainer,
            LinearLayout detailsContainer,
            TextView nameText,
            TextView priceText,
            ImageView checkIcon,
            ImageView removeIcon,
            ImageView editIcon,
            View iconBackground
    ) {
        super(component, root, index);
        this.icon = icon;
        this.container = container;
        this.arrow = arrow;
        this.optionsContainer = optionsContainer;
        this.detailsContainer = detailsContainer;
        this.nameText = nameText;
        this.priceText = priceText;
        this.checkIcon = checkIcon;
        this.removeIcon = removeIcon;
        this.editIcon = editIcon;
        this.iconBackground = iconBackground;
    }

    public abstract void setName(String name);

    public abstract void setPrice(Double price);

    public abstract void setDescription(String description);

    public abstract void setModifierOptions(ModifierOptions modifier);

    public abstract void setGroup(String group);

    public abstract void setHasSelection(boolean hasSelection);

    public abstract void setDisplayName(String displayName);

    public abstract void setImageUrl(String imageUrl);

    public abstract void setSubtitle(String subtitle);

    public abstract void setRequired(boolean required);

    /**
     * Named after the setter rather than the field. It returns the field's reference, so changes
     * made to the returned object also show through this binding.
     */
    public ModifierOptions getModifierOptions() {
        return modifier;
    }
}
