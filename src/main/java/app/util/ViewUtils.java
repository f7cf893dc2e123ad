/*
 * Static helpers for views. Three margin setters each replace one side of a view's
 * MarginLayoutParams and reassign the params. setTextColor parses a colour string. The image
 * helpers forward to ImageLoader, some with a fixed placeholder drawable and some after joining a
 * path and a suffix.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;

import logging.Logger;

public class ViewUtils {

    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
     * The float is truncated, so 12.9f becomes a 12 px margin.
     */
    public static void setBottomMargin(View v, float newBottomMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                (int) newBottomMargin);

        // Reassigning the params is what requests a new layout; changing their fields alone would
        // not.
        v.setLayoutParams(marginLayoutParams);
    }

    /**
     * Follows the same rules as setBottomMargin, changing only the right side.
     */
    public static void setRightMargin(View v, float newRightMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                (int) newRightMargin,
                marginLayoutParams.bottomMargin);

        v.setLayoutParams(marginLayoutParams);
    }

    /**
     * A null, empty or malformed colour leaves the view's current text colour in place.
     */
    public static void setTextColor(TextView view, String color) {
        if (StringUtils.isNullOrEmpty(color)) {
            return;
        }
        try {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB; for example, "#FF0000" gives
            // red.
            view.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // a malformed colour leaves the current one
        }
    }

    /**
     * A null URL reaches loadImageSimple, which starts no load and leaves the current image in
     * place.
     */
    public static void loadGlideImage(ImageView imageView, String url) {
        url = ImageLoader.normalizeUrl(url);
        Logger.log("Glide loading image: %s", url);
        ImageLoader.loadImageSimple(imageView.getContext(), url, imageView);
    }

    public static void loadGlideImageOrClear(ImageView imageView, String url) {
        url = ImageLoader.normalizeUrl(url);
        // Both null and empty clear the view, so a reused view does not keep an older picture.
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
        } else {
            Logger.log("Glide loading image: %s", url);
            ImageLoader.loadImageSimple(imageView.getContext(), url, imageView);
        }
    }

    /**
     * Takes the same Glide path as loadGlideImageOrClear; only the log text differs.
     */
    public static void loadPicassoImageOrClear(ImageView imageView, String url) {
        url = ImageLoader.normalizeUrl(url);
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
        } else {
            Logger.log("Picasso loading image: %s", url);
            ImageLoader.loadImageSimple(imageView.getContext(), url, imageView);
        }
    }

    public static void loadPicassoImageWithPlaceholder(ImageView imageView, String url) {
        url = ImageLoader.normalizeUrl(url);
        Logger.log("Picasso loading image: %s", url);
        // Through loadImageCropped, the image is fitted with centerInside, and the fixed drawable
        // appears only on error.
        ImageLoader.loadImageCropped(imageView.getContext(),imageView, url , R.drawable.photo_makeitameal);
    }

    /**
     * Follows the same rules as setBottomMargin, changing only the left side.
     */
    public static void setLeftMargin(View v, float newLeftMargin) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        marginLayoutParams.setMargins((int) newLeftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin);

        v.setLayoutParams(marginLayoutParams);
    }

    public static void loadImage(ImageView imageView, String imagePath, String imageSize){
        // imagePath is the prefix and imageSize the suffix. The view hides when the load fails and
        // shows again when it succeeds.
        ImageLoader.loadImageWithCallbacks(imageView.getContext(), imagePath, imageSize, R.drawable.placeholder_ingredient_card_image, imageView);
    }

    public static void loadImageWithPrefix(ImageView imageView, String imagePath, String imageSize){
        // Joins path and size into one URL and crops to the view's measured size when that size is
        // known.
        ImageLoader.loadImageResized(imageView.getContext(), imagePath + imageSize, R.drawable.placeholder_ingredient_card_image, imageView, true);
    }

    public static void loadImageWithSize(ImageView imageView, String imagePath, String imageSuffix, int size){
        // The int is passed on as the placeholder and error drawable resource, so -1 loads with
        // neither.
        ImageLoader.loadImageResized(imageView.getContext(), imagePath + imageSuffix, size, imageView, true);
    }

    public static void loadImageWithFlag(ImageView imageView, String imagePath, String imageSize, boolean flag){
        // flag is loadImageResized's crop switch: false loads with no override and no centerCrop.
        ImageLoader.loadImageResized(imageView.getContext(), imagePath + imageSize, R.drawable.placeholder_ingredient_card_image, imageView, flag);
    }

    public static void loadImageWithFallback(ImageView imageView, String imagePath, String imageSize, String fallback, String placeHolder){
        // A non-empty placeHolder is loaded instead of the built URL. Otherwise imageSize, or
        // fallback when imageSize is empty, is appended to imagePath.
        ImageLoader.loadImageGlide(imageView.getContext(), imagePath, imageSize, fallback, placeHolder, imageView);
    }
    public static void loadImageWithSuffix(ImageView imageView, String imagePath, String imageSuffix){
        // Loads imagePath with imageSuffix appended, fitted with centerInside and without a
        // placeholder.
        ImageLoader.loadImageWithSuffixGlide(imageView.getContext(), imageView, imagePath, imageSuffix);
    }
}
