package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.os.Handler;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.util.bitmap.BitmapUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Responsible for loading full size/original bitmap from disk on a
 * background thread. Once bitmap is loaded it publishes results to a handler.
 */
public class BitmapLoaderRunnable implements Runnable
{
    /**
     * Both fields are filled by the injector in the constructor, before run can execute.
     */
    BitmapUtils bitmapUtils;
    Handler handler;
    /**
     * Held weakly so a pending load does not keep the caller alive; a collected listener means the
     * result is dropped.
     */
    WeakReference<LocalAsyncImageLoader.LoadNotify> loadNotifyWeakReference;
    File url;

    public BitmapLoaderRunnable( File url, LocalAsyncImageLoader.LoadNotify loadNotify)
    {
        DaggerInjector.get().inject( this );
        this.loadNotifyWeakReference = new WeakReference<LocalAsyncImageLoader.LoadNotify>( loadNotify );
        this.url = url;
    }

    @Override
    public void run()
    {
        final Bitmap result = bitmapUtils.decode( url );
        // A null decode ends the load silently, so the listener is never called for this file.
        if( result == null ) return;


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
                notify.onImageLoaded( result, url.getAbsolutePath());
            }
        });

    }
}
