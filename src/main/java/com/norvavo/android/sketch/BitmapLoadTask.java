/*
 * Decodes a source image and an overlay image off the main thread and derives a noise bitmap from
 * the source. It then hands all three bitmaps to two image views on the main thread. The
 * constructor keeps both views only through weak references, so a view that has been collected by
 * the time onPostExecute runs is skipped rather than kept alive by the task.
 */
package com.norvavo.android.sketch;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.util.bitmap.BitmapUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap[]> {

    public File sourceFile;

    public File overlayFile;

    public WeakReference<ImageView> overlayViewRef;

    public WeakReference<ImageView> sourceViewRef;

    public BitmapLoadTask(
            File sourceFile,
            ImageView sourceView,
            File overlayFile,
            ImageView overlayView) {

        this.sourceFile = sourceFile;
        this.overlayFile = overlayFile;
        this.overlayViewRef = new WeakReference<ImageView>(overlayView);
        this.sourceViewRef = new WeakReference<ImageView>(sourceView);
    }

    @Override public Bitmap[] doInBackground(Void... params) {
        // The slots are fixed: 0 holds the decoded source, 1 the overlay and 2 the noise bitmap,
        // and onPostExecute reads them by these indices.
        Bitmap bitmaps[] = new Bitmap[3];
        BitmapUtils bitmapUtils = DaggerInjector.get().getBitmapUtils();
        bitmaps[0] = bitmapUtils.decode(sourceFile);
        bitmaps[1] = bitmapUtils.decode(overlayFile);
        // If noise creation throws, slot 2 stays null, so the source view's tag is later set to
        // null.
        try {
            bitmaps[2] = bitmapUtils.createNoiseBitmap(bitmaps[0]);
        } catch (BitmapUtils.BitmapCreatorException e) {
        }
        return bitmaps;
    }

    @Override public void onPostExecute(Bitmap[] bitmaps) {
        ImageView overlayView = overlayViewRef.get();
        if (overlayView != null) {
            overlayView.setImageBitmap(bitmaps[1]);
            overlayView.invalidate();
        }

        ImageView sourceView = sourceViewRef.get();
        if (sourceView != null) {
            sourceView.setImageBitmap(bitmaps[0]);
            sourceView.invalidate();
            // The noise bitmap is not displayed; it travels on the source view's tag instead.
            sourceView.setTag(bitmaps[2]);
        }
    }
}
