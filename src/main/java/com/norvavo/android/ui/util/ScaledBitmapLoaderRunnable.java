/*
 * Decodes a scaled bitmap for a path on whichever thread runs it, stores it in the injected
 * SmallBitmapCache under that path, then posts it through the injected Handler to the caller's
 * LoadNotify. Injection must happen first in the constructor, since run() uses all three injected
 * fields. A BitmapCreatorException from decoding ends the run with no cache entry and no callback.
 */
package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.util.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

/**
 * Responsible for loading and scaling a bitmap from disk on a
 * background thread. Once bitmap is loaded it publishes results to a handler.
 */
public class ScaledBitmapLoaderRunnable implements Runnable
{
    BitmapUtils bitmapUtils;

    SmallBitmapCache bitmapCache;

    Handler handler;

    /**
     * Held weakly so a queued load does not keep the caller reachable; if the caller is collected
     * before decoding ends, the result is only cached.
     */
    private WeakReference<LocalAsyncImageLoader.LoadNotify> loadNotifyWeakReference;
    String url;

    public ScaledBitmapLoaderRunnable( String url, LocalAsyncImageLoader.LoadNotify loadNotify)
    {
        DaggerInjector.get().inject( this );
        this.loadNotifyWeakReference = new WeakReference<LocalAsyncImageLoader.LoadNotify>( loadNotify );
        this.url = url;
    }

    @Override
    public void run()
    {
        try
        {
            final Bitmap result = bitmapUtils.decodeScaled( url );
            // Caching comes before the caller check, so the work is kept even when nobody is left
            // to notify.
            bitmapCache.put( url, result );
            final LocalAsyncImageLoader.LoadNotify notify = loadNotifyWeakReference.get();
            if( notify == null )
            {
                return;
            }

            // Deliver the result through the handler
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Runs on the Handler's thread, using result and url captured from the
                    // background run.
                    notify.onImageLoaded( result, url );
                }
            });
        }
        catch( BitmapUtils.BitmapCreatorException e )
        {

        }

    }
}
