// Stand-in for the Adobe mobile SDK 1.x (core): one typed value of EventData (string, number, boolean, list, map or null).
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Variant {
    private final Object value;

    private Variant(Object value) {
        this.value = value;
    }

    public static Variant fromNull() {
        return new Variant(null);
    }

    public static Variant fromString(String value) {
        return new Variant(value);
    }

    public static Variant fromInteger(int value) {
        return new Variant(value);
    }

    public static Variant fromLong(long value) {
        return new Variant(value);
    }

    public static Variant fromDouble(double value) {
        return new Variant(value);
    }

    public static Variant fromBoolean(boolean value) {
        return new Variant(value);
    }

    public static Variant fromVariantList(List<Variant> value) {
        return new Variant(value == null ? null : new ArrayList<>(value));
    }

    public static Variant fromVariantMap(Map<String, Variant> value) {
        return new Variant(value == null ? null : new HashMap<>(value));
    }

    public static Variant fromStringMap(Map<String, String> value) {
        if (value == null) {
            return fromNull();
        }
        Map<String, Variant> map = new HashMap<>();
        for (Map.Entry<String, String> entry : value.entrySet()) {
            map.put(entry.getKey(), fromString(entry.getValue()));
        }
        return new Variant(map);
    }

    /** Wraps a plain Java value (String, Number, Boolean, List, Map, Variant or null). */
    public static Variant fromObject(Object value) {
        if (value == null) {
            return fromNull();
        }
        if (value instanceof Variant) {
            return (Variant) value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return fromInteger(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return fromLong((Long) value);
        }
        if (value instanceof Number) {
            return fromDouble(((Number) value).doubleValue());
        }
        if (value instanceof String || value instanceof Boolean) {
            return new Variant(value);
        }
        if (value instanceof List) {
            List<Variant> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(fromObject(item));
            }
            return new Variant(list);
        }
        if (value instanceof Map) {
            Map<String, Variant> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), fromObject(entry.getValue()));
            }
            return new Variant(map);
        }
        return new Variant(value.toString());
    }

    public <T> Variant(T typed, VariantSerializer<T> serializer) throws VariantException {
        this(serializer.serialize(typed).value);
    }

    public boolean isNull() {
        return value == null;
    }

    public String getString() throws VariantException {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        throw new VariantException("not a string");
    }

    public int getInteger() throws VariantException {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new VariantException("not a number");
    }

    public long getLong() throws VariantException {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        throw new VariantException("not a number");
    }

    public double getDouble() throws VariantException {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw new VariantException("not a number");
    }

    public boolean getBoolean() throws VariantException {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new VariantException("not a boolean");
    }

    @SuppressWarnings("unchecked")
    public List<Variant> getVariantList() throws VariantException {
        if (value instanceof List) {
            return new ArrayList<>((List<Variant>) value);
        }
        throw new VariantException("not a list");
    }

    @SuppressWarnings("unchecked")
    public Map<String, Variant> getVariantMap() throws VariantException {
        if (value instanceof Map) {
            return new HashMap<>((Map<String, Variant>) value);
        }
        throw new VariantException("not a map");
    }

    public Map<String, String> getStringMap() throws VariantException {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Variant> entry : getVariantMap().entrySet()) {
            result.put(entry.getKey(), entry.getValue().isNull() ? null : entry.getValue().getString());
        }
        return result;
    }

    public Map<String, String> optStringMap(Map<String, String> fallback) {
        try {
            return getStringMap();
        } catch (VariantException e) {
            return fallback;
        }
    }

    public <T> T getTypedObject(VariantSerializer<T> serializer) throws VariantException {
        return serializer.deserialize(this);
    }

    /** The plain Java value: String, Number, Boolean, List or Map of plain values, or null. */
    public Object toObject() {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(((Variant) item).toObject());
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), ((Variant) entry.getValue()).toObject());
            }
            return map;
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Variant && java.util.Objects.equals(value, ((Variant) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(toObject());
    }
}
