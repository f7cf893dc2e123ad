/*
 * Maps a file name's extension to a MIME type, ignoring case. It falls back to UNKNOWN, which has
 * no extensions and so can only be returned as the default.
 */
package com.norvavo.android.network;

import android.text.TextUtils;

import com.norvavo.android.util.Files;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public enum MimeMap {

    PNG("image/png", "png"),
    JPEG("image/jpeg", "jpeg", "jpg"),
    GIF("image/gif", "gif"),

    UNKNOWN("application/octet-stream");

    String mimeType;
    /**
     * Filled by the constructor from each constant's extension list.
     */
    Set<String> extensions = new HashSet<String>();

    MimeMap(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        Collections.addAll(this.extensions, extensions);
    }

    public static MimeMap forFile(File f) {
        if (f == null) {
            return UNKNOWN;
        }

        return forString(f.getName());
    }

    /**
     * Dots are removed from the extension, so matching works whether or not the dot is included.
     * For example, "a.PNG" gives "PNG", which matches "png".
     */
    public static MimeMap forString(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return UNKNOWN;
        }

        String ext = Files.getExtension(fileName);
        if (TextUtils.isEmpty(ext)) {
            return UNKNOWN;
        }

        String extWithoutDot = ext.replace(".", "");

        // Constants are scanned in declaration order, and the first match wins.
        for (MimeMap mimeMap : values()) {
            if (mimeMap.matchesExtension(extWithoutDot)) {
                return mimeMap;
            }
        }

        return UNKNOWN;
    }

    private boolean matchesExtension(String ext) {
        for (String item : extensions) {
            if (item.compareToIgnoreCase(ext) == 0) {
                return true;
            }
        }
        return false;
    }
}
