/*
 * Common base for stored report items, each with a row id and a creation timestamp taken at
 * construction. Every subclass names its Type, whose fixed weight is the default result of
 * getWeight. Some subclasses override getWeight to derive a cost from content length through
 * fromLenToUnits.
 */
package com.norvavo.android.model;

import com.norvavo.android.util.Common;

abstract public class BaseModel {
    long rowId;
    long timestamp;

    /**
     * Each constant pairs a label with a fixed weight. For BUG and LOG the label differs from the
     * constant name.
     */
    public enum Type {
        BUG("PROBLEM", 50),
        CONDITION("CONDITION", 1),
        CRASH("CRASH", 0),
        FEEDBACK("FEEDBACK", 50),
        ATTACHMENT("ATTACHMENT", 0),
        LOG("DEBUG", 1),
        SESSION("SESSION", 0),
        PACKET("PACKET", 0)
        ;

        String label;
        long weight;

        Type(String label, long weight) {
            this.label = label;
            this.weight = weight;
        }

        /**
         * Matches the constant name ignoring case, not the label, so "problem" is not recognised.
         * Null and unknown strings both fall back to BUG.
         */
        public static Type fromString(String type) {
            if (type != null) {
                for (Type b : Type.values()) {
                    if (type.equalsIgnoreCase(b.name())) {
                        return b;
                    }
                }
            }

            return BUG;
        }

        public String getLabel() {
            return label;
        }

        public long getWeight() {
            return weight;
        }
    }

    public BaseModel() {
        timestamp = Common.getCurrentTimestamp();
    }

    public long fromLenToUnits(long length) {
        // number of 512-unit chunks, rounded up
        long chunks = length / 512L;
        // Worked numbers: 1025 gives 2 chunks plus a remainder, so 3; 1024 gives exactly 2; 0
        // gives 0.
        boolean hasRemaining = length % 512L != 0;
        return chunks + (hasRemaining ? 1 : 0);
    }

    public long getRowId() {
        return rowId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public abstract Type getModelType();

    public long getWeight() {
        return getModelType().getWeight();
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
