// Stand-in for the Adobe mobile SDK 1.x (core): turns a typed object into a Variant and back.
package com.adobe.marketing.mobile;

public interface VariantSerializer<T> {
    Variant serialize(T value) throws VariantException;

    T deserialize(Variant variant) throws VariantException;
}
