/*
 * Adjusts the RelativeLayout parameters of three ingredient views, chosen by view ID, depending on
 * whether the item shows an image and a badge; views with any other ID are left untouched.
 */
package ingredient;

import android.view.View;
import android.widget.RelativeLayout;

import com.gallavex.mobile.emea.tuki.R;

public class IngredientLayouts {

    public static void applyLayoutMargins(View view, boolean hasImage, boolean hasBadge) {

        RelativeLayout.LayoutParams layoutParams;
        int id = view.getId();

        if (id == R.id.ingredient_info_container) {
            // The cast assumes the view sits in a RelativeLayout; any other parent type throws
            // ClassCastException, and the same holds in the other branches.
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = hasBadge ? view.getResources().getDimensionPixelSize(R.dimen.margin_20dp) : 0;

            if (hasImage) {
                // addRule with 0 clears the rule and with TRUE sets it; e.g. image plus badge
                // gives a 20dp top margin, no vertical centering and the image left margin, while
                // neither gives a 0 top margin, centering in the parent and an unchanged left
                // margin.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, hasBadge ? 0 : RelativeLayout.TRUE);
                layoutParams.leftMargin = view.getResources().getDimensionPixelSize(R.dimen.ingredient_description_margin_left_with_image);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, hasBadge ? 0 : RelativeLayout.TRUE);
                if(hasBadge)
                    layoutParams.leftMargin = view.getResources().getDimensionPixelSize(R.dimen.ingredient_description_margin_left_without_image);
            }

            view.setLayoutParams(layoutParams);
        } else if (id == R.id.ingredient_sec_info_container) {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Centered horizontally only when neither an image nor a badge is shown.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, hasImage || hasBadge ? 0 : RelativeLayout.TRUE);
            view.setLayoutParams(layoutParams);
        } else if (id == R.id.ingredient_text) {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (hasBadge) {
                layoutParams.rightMargin = view.getResources().getDimensionPixelSize(R.dimen.ingredient_picker_badge_horizontal_margin);
            } else {
                layoutParams.rightMargin = 0;
            }
            view.setLayoutParams(layoutParams);
        }

    }
}
