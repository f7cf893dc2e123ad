package com.norvavo.android.ui.util;

import android.graphics.Bitmap;

import com.norvavo.android.executors.ImageExecutor;
import com.norvavo.android.inject.DaggerInjector;

import java.io.File;

/**
 * Loads images from disk or cache for usage in video preview and image view.
 */
public class LocalAsyncImageLoader
{
    /**
     * Callback for image loading
     */
    public interface LoadNotify
    {
        /**
         * No-op listener, usable where a callback is required but the result is not wanted.
         */
        public static LoadNotify EMPTY = new LoadNotify()
        {
            public void onImageLoaded( Bitmap bitmap, String url )
            {
            }
        };

        /**
         * Called with the bitmap and the key or path it was loaded from.
         */
        public void onImageLoaded( Bitmap bitmap, String url );
    }

    ImageExecutor imageExecutor;

    SmallBitmapCache bitmapCache;

    /**
     * Factory method used to get new LocalAsyncImageLoader.
     * @return instance of LocalAsyncImageLoader
     */
    public static LocalAsyncImageLoader newInstance(){
        // Each call builds a new loader, which is injected in the constructor.
        return  new LocalAsyncImageLoader();
    }
    /**
     * For internal use only.
     */
    private LocalAsyncImageLoader()
    {
        DaggerInjector.get().inject( this );
    }


    /**
     * Loads Scaled Bitmap from disk.
     * @param url url to get bitmap from
     * @param loadNotify handler for callback.
     */
    public void loadScaled(String url, LoadNotify loadNotify)
    {
        // A null key is ignored and the listener is never called.
        if( url == null ) return;

        // Use the cached bitmap if there is one
        Bitmap result = bitmapCache.get( url );
        // On a cache miss the load runs on the executor and the listener is called later; on a hit
        // it is called at once on the calling thread.
        if( result == null )
        {
            imageExecutor.execute( new ScaledBitmapLoaderRunnable( url, loadNotify ) );
            return;
        }

        loadNotify.onImageLoaded( result, url );
    }

    /**
     * Loads video thumbnail.
     * @param url to get bitmap from
     * @param loadNotify handler for callback.
     */
    public void loadThumbnail(String url, LoadNotify loadNotify)
    {
        // Use the cached bitmap if there is one
        Bitmap result = bitmapCache.get( url );
        // No null check on the key here, unlike loadScaled, so a null key goes straight to the
        // cache lookup.
        if( result == null )
        {
            imageExecutor.execute( new VideoThumbnailLoaderRunnable(loadNotify, url ));
            return;
        }

        loadNotify.onImageLoaded( result, url );
    }

    /**
     * Loads the original bitmap from the given file.
     * @param url file to get bitmap from
     * @param loadNotify handler for callback.
     */
    public void loadOriginal( File url, LoadNotify loadNotify)
    {
        // The original is never read from or stored in the cache; every call decodes the file
        // again.
        if( url == null ) return;

        imageExecutor.execute( new BitmapLoaderRunnable( url, loadNotify ));
    }

}
