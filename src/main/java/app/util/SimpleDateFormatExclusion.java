/*
 * Gson exclusion strategy that skips every field declared as SimpleDateFormat, so formatter fields
 * are neither written nor read; no whole class is excluded.
 */
package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.text.SimpleDateFormat;

public class SimpleDateFormatExclusion implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getDeclaredClass() == SimpleDateFormat.class;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
