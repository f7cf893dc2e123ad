package app.signature;

import util.ShippingInfo;

import java.security.MessageDigest;

import key.AppVersionCallback;

/**
 * Wraps a non-null object. Equality and hash come from the object, and the digest comes from its
 * toString bytes in AppVersionCallback.CHARSET.
 */
public final class ObjectKey implements AppVersionCallback {
    public final Object object;

    public ObjectKey(Object obj) {
        this.object = ShippingInfo.checkNotNull(obj);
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
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(AppVersionCallback.CHARSET));
    }

    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
