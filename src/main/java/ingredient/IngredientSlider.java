/*
 * Models a two- or three-step ingredient slider: the constructor picks a base track drawable from
 * the modifier group and the attribute names, then reads one step drawable per attribute. level
 * selects the current step, and getFillPercent and getFillDrawable map it to a fill amount and the
 * matching step image. Position in the attribute list decides which attribute is first, middle and
 * last.
 */
package ingredient;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.List;

public class IngredientSlider {

    public List<OptionAttribute> attributes;
    public int drawableRes;
    public int firstDrawable;
    public int middleDrawable;
    public int lastDrawable;
    public int level;

    public IngredientSlider(ModifierOptions modifierOptions, List<OptionAttribute> attributes, int level) {
        this.attributes = attributes;
        this.level = level;
        // Both steps index the list directly, so an empty list throws IndexOutOfBoundsException.
        selectBaseDrawable(modifierOptions);
        loadDrawables();
    }

    public OptionAttribute getAttribute(int index) {
        return attributes.get(index);
    }

    public int getFillPercent() {
        // Only counts 2 and 3 are handled and level is not range-checked: with three attributes,
        // level 1 gives 50 and any other non-zero level, even a negative one, gives 100; any other
        // count gives 0.
        switch (getAttributeCount()) {
            case 2:
                return level == 0 ? 0 : 100;
            case 3:
                return level == 0 ? 0 : level == 1 ? 50 : 100;
        }
        return 0;
    }

    public int getFillDrawable() {

        switch (getAttributeCount()) {
            case 2:
                return level == 0 ? firstDrawable : lastDrawable;
            case 3:
                return level == 0 ? firstDrawable : level == 1 ? middleDrawable : lastDrawable;
        }
        return 0;
    }

    public int getAttributeCount() {
        return attributes.size();
    }

    public int getFirstDrawable() {
        return firstDrawable;
    }

    public int getMiddleDrawable() {
        return middleDrawable;
    }

    public int getLastDrawable() {
        return lastDrawable;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    /**
     * Any size other than 2 reads three entries, so a single attribute throws and entries past the
     * third are ignored.
     */
    public final void loadDrawables() {

        if (attributes.size() == 2) {
            this.firstDrawable = attributes.get(0).getDrawableResourceForAttributeModifier();
            this.lastDrawable = attributes.get(1).getDrawableResourceForAttributeModifier();
        } else {
            this.firstDrawable = attributes.get(0).getDrawableResourceForAttributeModifier();
            this.middleDrawable = attributes.get(1).getDrawableResourceForAttributeModifier();
            this.lastDrawable = attributes.get(2).getDrawableResourceForAttributeModifier();
        }
    }

    public final void selectBaseDrawable(ModifierOptions modifierOptions) {
        // contentEquals is case-sensitive; the protein check comes before the cheese check, so a
        // Cheese group whose first attribute is a protein attribute still gets a protein track,
        // and with two attributes the second decides deluxe or double.
        if (modifierOptions.modifierGroupId.contentEquals("Protein") || attributes.get(0).isProteinAttribute()) {
            if (attributes.size() == 3) {
                drawableRes = R.drawable.protein_slider_base;
            } else {
                if (OptionAttribute.Name.DELUXE == attributes.get(1).getName()) {
                    drawableRes = R.drawable.protein_slider_base_delux;
                } else {
                    drawableRes = R.drawable.protein_slider_base_double;
                }
            }
        } else if (modifierOptions.modifierGroupId.contentEquals("Cheese")) {
            drawableRes = R.drawable.cheese_slider_base;
        } else  {
            if (attributes.size() == 3) {
                drawableRes = R.drawable.category_slider_base;
            } else {
                // With two attributes outside protein and cheese, a first attribute named LESS
                // picks the less track and any other name the more track.
                if (OptionAttribute.Name.LESS == attributes.get(0).getName()) {
                    drawableRes = R.drawable.category_slider_base_less;
                } else {
                    drawableRes = R.drawable.category_slider_base_more;
                }
            }
        }
    }

    public boolean hasAllDrawables() {
        boolean haveDrawables;
        if (attributes.size() == 2) {
            // Resource IDs above 0 count as loaded; with two attributes middleDrawable is not
            // checked, since loadDrawables never sets it.
            haveDrawables = firstDrawable > 0
                    && lastDrawable > 0;
        } else {
            haveDrawables = firstDrawable > 0
                    && middleDrawable > 0
                    && lastDrawable > 0;
        }

        return haveDrawables;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
