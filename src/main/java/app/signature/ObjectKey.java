package app.signature;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * Wraps a non-null object. Equality and hash come from the object, and the digest comes from its
 * toString bytes in Key.CHARSET.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return this.object.equals(objectKey.object);
        }
        return false;
    }

    /**
     * Objects that are equal but print differently give different digests, so toString must stay
     * consistent with equals.
     */
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
