/*
 * Resolves colors and color state lists from theme attributes, and mixes colors. Each resolver
 * first looks the attribute up with MaterialAttributes.resolve. A resource reference is then
 * loaded through ContextCompat; otherwise the TypedValue's inline data is the color. The variants
 * differ only in what they do when the attribute is missing: return null, use a fallback, or
 * throw.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {
  public static Integer resolveColorOrNull(Context context, int attr) {
    TypedValue attribute = MaterialAttributes.resolve(context, attr);

    if (attribute != null) {
      return resolveColorFromTypedValue(context, attribute);
    }

    return null;
  }

  public static int resolveColorFromTypedValue(Context context, TypedValue attribute) {
    // A nonzero resourceId means the attribute points to a color resource; zero means the color is
    // stored inline in data.
    return attribute.resourceId != 0 ? ContextCompat.getColor(context, attribute.resourceId) : attribute.data;
  }

  public static ColorStateList resolveColorStateList(Context context, int attr) {
    TypedValue attribute = MaterialAttributes.resolve(context, attr);

    if (attribute == null) {
      return null;
    }

    if (attribute.resourceId != 0) {
      return ContextCompat.getColorStateList(context, attribute.resourceId);
    } else {
      // Here an inline value of 0 counts as no color and gives null, whereas
      // resolveColorStateListFromTypedValue wraps 0 as a transparent list.
      return attribute.data != 0 ? ColorStateList.valueOf(attribute.data) : null;
    }
  }

  public static ColorStateList resolveColorStateListFromTypedValue(Context context, TypedValue value) {
    return value.resourceId != 0 ? ContextCompat.getColorStateList(context, value.resourceId) : ColorStateList.valueOf(value.data);
  }

  public static int resolveColorByName(Context context, int attr, String attrName) {
    return resolveColorFromTypedValue(context, resolveTypedValueOrThrow(context, attr, attrName));
  }

  public static int getThemeColor(View view, int attr) {
    return resolveColorFromTypedValue(view.getContext(), resolveTypedValueOrThrow(view, attr));
  }

  // MaterialAttributes.resolveTypedValueOrThrow of later Material releases (1.2.1 has only the int form).
  public static TypedValue resolveTypedValueOrThrow(Context context, int attr, String attrName) {
    TypedValue typedValue = MaterialAttributes.resolve(context, attr);
    if (typedValue == null) {
      // The message names the caller through attrName and the attribute through its resource name.
      throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", attrName, context.getResources().getResourceName(attr)));
    }
    return typedValue;
  }

  public static TypedValue resolveTypedValueOrThrow(View view, int attr) {
    // The view's class name is used as attrName in the error message.
    return resolveTypedValueOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
  }

  public static ColorStateList resolveColorStateListOr(Context context, int attr, ColorStateList fallback) {
    TypedValue attribute = MaterialAttributes.resolve(context, attr);
    ColorStateList colorStateList = attribute != null ? resolveColorStateListFromTypedValue(context, attribute) : null;
    // The fallback is used when the attribute is missing or no list was loaded.
    return colorStateList != null ? colorStateList : fallback;
  }

  public static int resolveColorOr(Context context, int attr, int fallback) {
    Integer resolved = resolveColorOrNull(context, attr);
    return resolved != null ? resolved.intValue() : fallback;
  }

  public static int getThemeColorOr(View view, int attr, int fallback) {
    return resolveColorOr(view.getContext(), attr, fallback);
  }

  public static int withAlpha(int color, int alpha) {
    // Scales the existing alpha instead of replacing it: a color with alpha 128 and an alpha
    // argument of 128 gives 128*128/255 = 64 after integer division.
    return ColorUtils.setAlphaComponent(color, ((alpha * Color.alpha(color)) / 255));
  }

  public static boolean isLightColor(int color) {
    // Transparent black (0) counts as not light; any other color counts as light when its
    // luminance is above 0.5, as with white at 1.0.
    return color != 0 && ColorUtils.calculateLuminance(color) > 0.5d;
  }

  public static int compositeColors(int foreground, int background) {
    // ColorUtils takes the top color first, so the second argument here is drawn over the first.
    return ColorUtils.compositeColors(background, foreground);
  }

  public static int blendColors(int fromColor, int toColor, float ratio) {
    // toColor's alpha is multiplied by ratio before it is drawn over fromColor: an opaque toColor
    // at ratio 0.25 gets alpha round(63.75) = 64, and ratio 0 leaves fromColor unchanged.
    return compositeColors(fromColor, ColorUtils.setAlphaComponent(toColor, Math.round(((float) Color.alpha(toColor)) * ratio)));
  }

  public static int blendThemeColors(View view, int fromAttr, int toAttr, float ratio) {
    return blendColors(getThemeColor(view, fromAttr), getThemeColor(view, toAttr), ratio);
  }
}
