// Stand-in for the Adobe mobile SDK 1.x (core): the key/value payload of an Event and of a shared state.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventData {
    private final Map<String, Variant> data;

    public EventData() {
        data = new HashMap<>();
    }

    public EventData(Map<String, Variant> data) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
    }

    /** A copy holding the plain values of a map (String, Number, Boolean, List, Map). */
    public static EventData fromObjectMap(Map<String, ?> map) {
        EventData eventData = new EventData();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                eventData.data.put(entry.getKey(), Variant.fromObject(entry.getValue()));
            }
        }
        return eventData;
    }

    public EventData copy() {
        return new EventData(data);
    }

    public int size() {
        return data.size();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public boolean containsKey(String key) {
        return data.containsKey(key);
    }

    public Set<String> keys() {
        return data.keySet();
    }

    public Map<String, Variant> asMapCopy() {
        return new HashMap<>(data);
    }

    public Map<String, Object> toObjectMap() {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Variant> entry : data.entrySet()) {
            map.put(entry.getKey(), entry.getValue().toObject());
        }
        return map;
    }

    public EventData putVariant(String key, Variant value) {
        data.put(key, value == null ? Variant.fromNull() : value);
        return this;
    }

    public EventData putString(String key, String value) {
        return putVariant(key, Variant.fromString(value));
    }

    public EventData putInteger(String key, int value) {
        return putVariant(key, Variant.fromInteger(value));
    }

    public EventData putLong(String key, long value) {
        return putVariant(key, Variant.fromLong(value));
    }

    public EventData putDouble(String key, double value) {
        return putVariant(key, Variant.fromDouble(value));
    }

    public EventData putBoolean(String key, boolean value) {
        return putVariant(key, Variant.fromBoolean(value));
    }

    public EventData putStringMap(String key, Map<String, String> value) {
        return putVariant(key, Variant.fromStringMap(value));
    }

    public EventData putObject(String key, Object value) {
        return putVariant(key, Variant.fromObject(value));
    }

    public <T> EventData putTypedList(String key, List<T> values, VariantSerializer<T> serializer) {
        if (values == null) {
            return putVariant(key, Variant.fromNull());
        }
        List<Variant> list = new ArrayList<>();
        for (T value : values) {
            try {
                list.add(serializer.serialize(value));
            } catch (VariantException e) {
                list.add(Variant.fromNull());
            }
        }
        return putVariant(key, Variant.fromVariantList(list));
    }

    public <T> EventData putTypedObject(String key, T value, VariantSerializer<T> serializer) throws VariantException {
        return putVariant(key, serializer.serialize(value));
    }

    public Variant getVariant(String key) throws VariantException {
        Variant variant = data.get(key);
        if (variant == null) {
            throw new VariantException("no value for " + key);
        }
        return variant;
    }

    public String getString2(String key) throws VariantException {
        return getVariant(key).getString();
    }

    public int getInteger(String key) throws VariantException {
        return getVariant(key).getInteger();
    }

    public long getLong(String key) throws VariantException {
        return getVariant(key).getLong();
    }

    public double getDouble(String key) throws VariantException {
        return getVariant(key).getDouble();
    }

    public boolean getBoolean(String key) throws VariantException {
        return getVariant(key).getBoolean();
    }

    public <T> List<T> getTypedList(String key, VariantSerializer<T> serializer) throws VariantException {
        List<T> result = new ArrayList<>();
        for (Variant item : getVariant(key).getVariantList()) {
            result.add(serializer.deserialize(item));
        }
        return result;
    }

    public <T> T getTypedObject(String key, VariantSerializer<T> serializer) throws VariantException {
        return serializer.deserialize(getVariant(key));
    }

    public String optString(String key, String fallback) {
        try {
            return getString2(key);
        } catch (VariantException e) {
            return fallback;
        }
    }

    public int optInteger(String key, int fallback) {
        try {
            return getInteger(key);
        } catch (VariantException e) {
            return fallback;
        }
    }

    public long optLong(String key, long fallback) {
        try {
            return getLong(key);
        } catch (VariantException e) {
            return fallback;
        }
    }

    public double optDouble(String key, double fallback) {
        try {
            return getDouble(key);
        } catch (VariantException e) {
            return fallback;
        }
    }

    public boolean optBoolean(String key, boolean fallback) {
        try {
            return getBoolean(key);
        } catch (VariantException e) {
            return fallback;
        }
    }

    public List<Variant> optVariantList(String key, List<Variant> fallback) {
        try {
            return getVariant(key).getVariantList();
        } catch (VariantException e) {
            return fallback;
        }
    }

    public Map<String, String> optStringMap(String key, Map<String, String> fallback) {
        try {
            return getVariant(key).getStringMap();
        } catch (VariantException e) {
            return fallback;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventData && data.equals(((EventData) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return toObjectMap().toString();
    }
}
