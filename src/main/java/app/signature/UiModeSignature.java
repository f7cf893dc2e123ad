/*
 * Glide key combining the app-version signature with the masked UI mode value, so cached resources
 * differ between light and dark configurations and between app versions.
 */
package app.signature;

import android.content.Context;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key delegate;

    public UiModeSignature(int uMode, Key signature) {
        this.uiMode = uMode;
        this.delegate = signature;
    }

    public static Key create(Context context) {
        Key appSig = AppVersionSignature.getSignature(context);
        // keeps only the night-mode bits of the configuration
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, appSig);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
        // Digest order is delegate first, then uiMode as four big-endian bytes; for uiMode 32
        // those bytes are 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature that = (UiModeSignature) o;
        // Both fields must match; hashCode combines the same two values so equal keys hash alike.
        if (this.uiMode == that.uiMode && this.delegate.equals(that.delegate)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        return Util.hashCode(this.delegate, this.uiMode);
    }
}
