/*
 * Reads a JSON file from the app's assets and parses it into the requested class with one shared
 * Gson instance.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import logging.Logger;

public class AssetJsonLoader {

    public static Gson gson = new Gson();

    public static <T> T loadJson(Context context, String filename, Class<T> classOfT) {
        StringBuilder jsonBuilder = new StringBuilder();
        try (InputStream is = context.getAssets().open(filename);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which keeps the JSON valid because newlines
                // are only whitespace between tokens.
                jsonBuilder.append(line);
            }
        } catch (IOException e) {
            Logger.error("Error: %s", e.getMessage());
        }
        // After a read failure, whatever text was collected is still parsed; Gson returns null for
        // an empty string.
        return gson.fromJson(jsonBuilder.toString(), classOfT);
    }
}
