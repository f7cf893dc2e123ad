/*
 * Produces a Glide cache key tied to the installed app version, so cached images keyed with it
 * change when the version code changes. getSignature looks up one key per package name in a
 * process-wide map and builds it from the package's version code on first use.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersionSignature {
    public static final ConcurrentMap<String, Key> SIGNATURE_CACHE = new ConcurrentHashMap();

    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    public static String getVersionString(PackageInfo packageInfo) {
        if (packageInfo != null) {
            return String.valueOf(packageInfo.versionCode);
        }
        // When package info cannot be read, a random UUID is used, so the key matches nothing
        // cached by earlier processes.
        return UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key signature = SIGNATURE_CACHE.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // Two threads may both create a key; putIfAbsent keeps the first one stored and both
            // callers return it.
            Key toCache = SIGNATURE_CACHE.putIfAbsent(packageName, signature);
            return toCache == null ? signature : toCache;
        }
        return signature;
    }

    public static Key createSignature(Context context) {
        String versionCode = getVersionString(getPackageInfo2(context));
        return new ObjectKey(versionCode);
    }

}
