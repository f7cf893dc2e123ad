package com.norvavo.android.ui.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * A bitmap cache that tracks the total amount of bitmap data. Helpful for optimizing loading of image files.
 */
public class SmallBitmapCache extends LruCache<String, Bitmap>
{

    /**
     * Determines the size of a bitmap for the SmallBitmapCache.
     * @param key the image path name for the bitmap.
     * @param bitmap the bitmap for the key.
     * @return a bitmap size in bytes.
     */
    @Override
    public int sizeOf( String key, Bitmap bitmap )
    {
        // Bytes held by the pixel data, so maxsize is a byte budget. Example: 400 rows of 1600
        // bytes give 640000.
        int size = bitmap.getRowBytes() * bitmap.getHeight();

        return size;
    }

    /**
     * maxsize is the total number of bytes the cache may hold, as measured by sizeOf.
     */
    public SmallBitmapCache(int maxsize)
    {
        super( maxsize );
    }

}
