/*
 * Declares the views of a product detail item layout as final fields and the layout's variables as
 * plain public fields, with an abstract setter for each variable that a concrete binding
 * implements. A subclass passes every view to the constructor, which stores each one in the field
 * of the same name. How a setter stores its value and starts a rebind is left to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the ProductDetailsItemBinding binding: its views and variables.
 */
public abstract class ProductDetailsItemBindingBase extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor; a null argument leaves the field
     * null, since nothing here checks it.
     */
    public final android.widget.TextView infoText;
    public final android.widget.ImageView badgeIcon;
    public final android.widget.ImageView iconCrossRemoveItem;
    public final android.widget.RelativeLayout ingredientLayout;
    public final android.widget.TextView caloriesText;
    public final android.widget.TextView tagText;
    public final android.widget.ImageView itemImage;
    public final android.widget.LinearLayout itemImageAndDetails;
    public final android.widget.TextView detailText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView calorieInfoText;
    public final android.widget.TextView selectionText;
    public final android.widget.TextView noteText;
    public final android.widget.ImageView itemSubwayImg;
    public final android.widget.TextView ingredientNameText;
    public final android.widget.TextView calorieDetailText;
    /**
     * modifierOption and modifierOptions are two distinct RecyclerView fields whose names differ
     * only by the trailing s, and only their position among the constructor's parameters keeps
     * them apart.
     */
    public final androidx.recyclerview.widget.RecyclerView modifierOption;
    public final androidx.recyclerview.widget.RecyclerView modifierOptions;
    public final android.widget.RelativeLayout ingredientContainer;
    public final android.widget.LinearLayout pdpProteinUpchargeBanner;
    public final android.widget.TextView proteinUpchargeTitleText;
    public final android.view.View removeTextUnderline;
    /**
     * The nested layout is held as its own binding object, not a plain view, so its views and
     * setters are reached through this field.
     */
    public final app.databinding.ProductDetailsReusableItemHorizontalBinding productDetailsReusableItemHorizontal;
    public final android.widget.ImageView statusIcon;
    public final com.google.android.material.textview.MaterialTextView extraInfoText;
    public final android.widget.TextView footerText;
    public final android.widget.RelativeLayout utensilsLayout;
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.TextView utensilsName;
    /**
     * From here on the fields are the layout's variables. They are public and not final, so they
     * can be read or written directly, but writing one does not call the matching abstract setter.
     */
    public View.OnClickListener clickListener;
    public boolean showNote;
    public boolean showUpcharge;
    public boolean showTag;
    public boolean showSelectionText;
    public boolean showBadgeIcon;
    public boolean hideSubtitle;
    /**
     * selectionMode, selectionCount and position are ints, so they default to 0 rather than null
     * before any setter runs.
     */
    public int selectionMode;
    public boolean compact;
    public boolean noteEnabled;
    public boolean showReusableItem;
    public boolean selected;
    public boolean showStatusIcon;
    public String ingredientName;
    public int selectionCount;
    /**
     * calories is a boxed Double, so it can hold null, which is distinct from 0.0; unboxing it
     * while it is null throws NullPointerException.
     */
    public Double calories;
    public String calorieInfo;
    public boolean showExtraInfo;
    public String label;
    public boolean editable;
    public boolean expanded;
    public boolean removable;
    public int position;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The views arrive by position and
     * several share a type, so passing two TextViews in swapped order still compiles but wires
     * each one to the other's field.
     */
    public ProductDetailsItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView infoText,
            android.widget.ImageView badgeIcon,
            android.widget.ImageView iconCrossRemoveItem,
            android.widget.RelativeLayout ingredientLayout,
            android.widget.TextView caloriesText,
            android.widget.TextView tagText,
            android.widget.ImageView itemImage,
            android.widget.LinearLayout itemImageAndDetails,
            android.widget.TextView detailText,
            android.widget.TextView subtitleText,
            android.widget.TextView calorieInfoText,
            android.widget.TextView selectionText,
            android.widget.TextView noteText,
            android.widget.ImageView itemSubwayImg,
            android.widget.TextView ingredientNameText,
            android.widget.TextView calorieDetailText,
            androidx.recyclerview.widget.RecyclerView modifierOption,
            androidx.recyclerview.widget.RecyclerView modifierOptions,
            android.widget.RelativeLayout ingredientContainer,
            android.widget.LinearLayout pdpProteinUpchargeBanner,
            android.widget.TextView proteinUpchargeTitleText,
            android.view.View removeTextUnderline,
            app.databinding.ProductDetailsReusableItemHorizontalBinding productDetailsReusableItemHorizontal,
            android.widget.ImageView statusIcon,
            com.google.android.material.textview.MaterialTextView extraInfoText,
            android.widget.TextView footerText,
            android.widget.RelativeLayout utensilsLayout,
            android.widget.CheckBox selectCheckBox,
            android.widget.TextView utensilsName) {
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
        this.badgeIcon = badgeIcon;
        this.iconCrossRemoveItem = iconCrossRemoveItem;
        this.ingredientLayout = ingredientLayout;
        this.caloriesText = caloriesText;
        this.tagText = tagText;
        this.itemImage = itemImage;
        this.itemImageAndDetails = itemImageAndDetails;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.calorieInfoText = calorieInfoText;
        this.selectionText = selectionText;
        this.noteText = noteText;
        this.itemSubwayImg = itemSubwayImg;
        this.ingredientNameText = ingredientNameText;
        this.calorieDetailText = calorieDetailText;
        this.modifierOption = modifierOption;
        this.modifierOptions = modifierOptions;
        this.ingredientContainer = ingredientContainer;
        this.pdpProteinUpchargeBanner = pdpProteinUpchargeBanner;
        this.proteinUpchargeTitleText = proteinUpchargeTitleText;
        this.removeTextUnderline = removeTextUnderline;
        this.productDetailsReusableItemHorizontal = productDetailsReusableItemHorizontal;
        this.statusIcon = statusIcon;
        this.extraInfoText = extraInfoText;
        this.footerText = footerText;
        this.utensilsLayout = utensilsLayout;
        this.selectCheckBox = selectCheckBox;
        this.utensilsName = utensilsName;
    }

    /**
     * Each setter is abstract: this class only declares it, and the concrete binding decides
     * whether the value lands in the matching public field and which dirty bit it sets.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setShowNote(boolean showNote);

    public abstract void setShowUpcharge(boolean showUpcharge);

    public abstract void setShowTag(boolean showTag);

    public abstract void setShowSelectionText(boolean showSelectionText);

    public abstract void setShowBadgeIcon(boolean showBadgeIcon);

    public abstract void setHideSubtitle(boolean hideSubtitle);

    public abstract void setSelectionMode(int selectionMode);

    public abstract void setCompact(boolean compact);

    public abstract void setNoteEnabled(boolean noteEnabled);

    public abstract void setShowReusableItem(boolean showReusableItem);

    public abstract void setSelected(boolean selected);

    public abstract void setShowStatusIcon(boolean showStatusIcon);

    public abstract void setIngredientName(String ingredientName);

    public abstract void setSelectionCount(int selectionCount);

    /**
     * setCalories takes the same boxed Double, so null can be passed through to the concrete
     * binding.
     */
    public abstract void setCalories(Double calories);

    public abstract void setCalorieInfo(String calorieInfo);

    public abstract void setShowExtraInfo(boolean showExtraInfo);

    public abstract void setLabel(String label);

    public abstract void setEditable(boolean editable);

    public abstract void setExpanded(boolean expanded);

    public abstract void setRemovable(boolean removable);

    /**
     * Like the other setters, setPosition has no body here, so any visible change from calling it
     * depends on the subclass.
     */
    public abstract void setPosition(int position);
}
