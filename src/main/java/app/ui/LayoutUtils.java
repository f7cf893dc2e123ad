/*
 * Static helpers for a price label layout, snackbar priority comparison and dp-to-pixel
 * conversion.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.util.SnackbarMessage;
import app.util.LocaleUtils;

import app.databinding.DashboardBinding;

public class LayoutUtils {
    public static void applyPriceText(DashboardBinding binding, String text) {
        if (binding == null) {
            return;
        }
        // When the currency symbol is swapped, the text goes in titleView at size 24 and "$" in
        // nameLabel at 15; otherwise the two trade places and sizes.
        binding.titleView.setText(LocaleUtils.isCurrencySymbolSwapped() ? text : "$");
        binding.titleView.setTextSize(LocaleUtils.isCurrencySymbolSwapped() ? 24 : 15);
        binding.nameLabel.setText(LocaleUtils.isCurrencySymbolSwapped() ? "$" : text);
        binding.nameLabel.setTextSize(LocaleUtils.isCurrencySymbolSwapped() ? 15 : 24);
    }

    public static boolean isAtOrAfter(SnackbarMessage snackbar, SnackbarMessage.Priority isError) {
        // True when isError is at or after the snackbar's priority in the enum's declaration
        // order, that is when compareTo is zero or positive.
        return isError.compareTo(snackbar.getPriority()) > 0 || isError.compareTo(snackbar.getPriority()) == 0;
    }

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by density relative to 160 dpi, e.g. 16 dp at 480 dpi gives 48 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }
}
