/*
 * Wraps Glide loads into ImageViews for several patterns: a prefix plus a suffix, a fallback
 * suffix, placeholder or error drawables, visibility toggled by the load result, and resizing to
 * the view. Every Glide.with call is guarded by isContextActive, so no request starts for a null,
 * finishing or destroyed Activity. Every request uses DiskCacheStrategy.ALL. localizeUrl is
 * separate: it rewrites the locale segment of a path from the resolved language tag.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import logging.Logger;

public class ImageLoader
{

    /**
     * Returns false for null and for an Activity that is finishing or destroyed, and true for any
     * other Context, such as an application context. Glide rejects loads into a destroyed
     * Activity, which is why every load checks this first.
     */
    public static boolean isContextActive(Context context)
    {
        if (context == null)
            return false;

        if (context instanceof Activity)
        {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing())
                return false;
        }
        else
            return true;
        return true;
    }

    /**
     * Returns its argument unchanged, so a caller that passes a URL through it loads exactly that
     * URL.
     */
    public static String normalizeUrl(String url)
    {
        return url;
    }

    /**
     * Checks run in this order. A null prefix does nothing. A non-empty placeholder wins and is
     * itself loaded as the image. Otherwise urlSuffix, or fallbackSuffix when urlSuffix is empty,
     * is appended to the prefix. With neither suffix, the view is cleared.
     */
    public static void loadImageGlide(Context context, String urlImagePrefix, String urlSuffix, String fallbackSuffix, String placeholder, ImageView imageView)
    {
        if (urlImagePrefix != null)
        {
            // If the context is inactive, this test fails and control moves to the suffix branch,
            // which logs the URL but also starts no load.
            if (!placeholder.isEmpty() && isContextActive(context))
            {
                Glide.with(context).load(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
            else if ((urlSuffix != null && !urlSuffix.isEmpty()) || (fallbackSuffix != null && !fallbackSuffix.isEmpty()))
            {
                String resultSuffix = urlSuffix != null && !urlSuffix.isEmpty()
                        ? urlSuffix : fallbackSuffix;
                String urlToLoad = normalizeUrl(urlImagePrefix) + resultSuffix;

                Logger.log("Glide loading image: %s", urlToLoad);
                if (isContextActive(context))
                {
                    Glide.with(context).load(urlToLoad)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }
            }
            else
            {
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * Loads prefix plus suffix center-cropped, with placeHolder as both the placeholder and the
     * error drawable. A null or empty suffix clears the view instead.
     */
    public static void loadImageWithCallbacks(Context context, String urlImagePrefix, String suffix, int placeHolder, ImageView imageView)
    {
        if (urlImagePrefix != null)
        {
            if (suffix != null && !suffix.isEmpty())
            {
                String urlToLoad = normalizeUrl(urlImagePrefix) + suffix;

                if (isContextActive(context))
                {
                    RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder).centerCrop();

                    Glide.with(context).load(urlToLoad)
                            .apply(options)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {
                                // Hides the view on failure. Returning false still lets Glide put
                                // the error drawable into the target.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                            boolean isFirstResource) {
                                    imageView.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    // Makes the view visible again, because an earlier failed load
                                    // into the same view may have hidden it.
                                    imageView.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            }).into(imageView);
                }
            }
            else
            {
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * urlImagePrefix is loaded as the full URL, with placeHolder shown while loading and on error.
     */
    public static void loadImageSizedPlaceholder(Context context, String urlImagePrefix, int placeHolder, ImageView imageView)
    {
        if (urlImagePrefix != null && isContextActive(context))
        {
            RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder);
            Glide.with(context).load(urlImagePrefix)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    public static void loadImageSimple(Context context, String urlToLoad, ImageView imageView)
    {
        if (urlToLoad != null && isContextActive(context))
        {
            Glide.with(context).load(urlToLoad)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * The options calls below discard their return values and rely on changing the RequestOptions
     * object in place, which this lint suppression permits.
     */
    @SuppressLint("CheckResult")
    public static void loadImageResized(Context context, String urlToLoad, int placeHolder, ImageView imageView, boolean crop)
    {
        if (urlToLoad != null)
        {
            // Clears the old image at once, before the context check, so a reused view does not
            // keep showing a previous picture even when no load starts.
            imageView.setImageBitmap(null);
            urlToLoad = normalizeUrl(urlToLoad);

            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            // A value of -1 means neither a placeholder nor an error drawable.
            if(placeHolder != -1) {
                options.error(placeHolder);
                options.placeholder(placeHolder);
            }

            // The override applies only when the view has been measured in at least one dimension;
            // otherwise the image is neither resized nor cropped.
            if(crop && (imageView.getWidth() > 0 || imageView.getHeight() > 0)) {
                options.override(imageView.getWidth(), imageView.getHeight()).centerCrop();
            }


            if (isContextActive(context))
            {


                Glide.with(context).load(urlToLoad)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        }
    }

    /**
     * Fits the image with centerInside. placeHolder is used only on error, not while loading.
     */
    public static void loadImageCropped(Context context, ImageView imageView, String urlToLoad, int placeHolder)
    {
        if (urlToLoad != null && isContextActive(context))
        {
            RequestOptions options = new RequestOptions().centerInside().error(placeHolder);
            Glide.with(context).load(urlToLoad)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * Like loadImageCropped, but it also shows placeHolder while loading and logs the URL.
     */
    public static void loadImageCroppedPlaceholder(Context context, ImageView imageView, String urlToLoad, int placeHolder)
    {
        if (urlToLoad != null)
        {
            urlToLoad = normalizeUrl(urlToLoad);
            Logger.log("Glide loading image: %s", urlToLoad);

            RequestOptions options = new RequestOptions().centerInside().placeholder(placeHolder).error(placeHolder);
            if (isContextActive(context))
            {
                Glide.with(context).load(urlToLoad)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
    }

    /**
     * Appends imageSuffix to the URL and fits the result with centerInside, without any
     * placeholder.
     */
    public static void loadImageWithSuffixGlide(Context context, ImageView imageView, String urlToLoad, String imageSuffix)
    {
        if (urlToLoad != null)
        {
            urlToLoad = normalizeUrl(urlToLoad);
            Logger.log("Glide loading image: %s", urlToLoad + imageSuffix);

            RequestOptions options = new RequestOptions().centerInside();
            if (isContextActive(context))
            {
                Glide.with(context).load(urlToLoad + imageSuffix)
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
        }
    }

    /**
     * With tag en-CA or fr-CA and a non-empty path, "en-US" is replaced by "en-CA". For any other
     * tag, a null tag, or an empty path, "en-CA" is replaced by "en-US". For example,
     * "img/en-US/a.png" with fr-CA gives "img/en-CA/a.png", and with en-GB it stays
     * "img/en-US/a.png".
     */
    public static String localizeUrl(String urlImagePath, Storage storage) {
        String localizedImagePath = null;
        if (LocaleUtils.resolveLanguageTag(storage) != null) {
            if (LocaleUtils.resolveLanguageTag(storage).equals("en-CA") &&
                    !StringUtils.isNullOrEmpty(urlImagePath)) {
                // replace default locale with Canada locale
                localizedImagePath = urlImagePath.replace("en-US", "en-CA");
            }

            else if (LocaleUtils.resolveLanguageTag(storage).equals("fr-CA") &&
                    !StringUtils.isNullOrEmpty(urlImagePath)) {
                // replace default locale with Canada locale
                localizedImagePath = urlImagePath.replace("en-US", "en-CA");
            }
        }
        if (localizedImagePath == null) {
            // fall back to the default locale
            localizedImagePath = urlImagePath.replace("en-CA", "en-US");
        }
        return localizedImagePath;
    }
}
