// Stand-in for the Adobe mobile SDK 1.x (core): string helpers its extensions use.
package com.adobe.marketing.mobile;

final class StringUtils {
    private StringUtils() {}

    static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
