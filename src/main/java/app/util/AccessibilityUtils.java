package app.util;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Text and event helpers for screen readers: content descriptions without symbols that are read
 * out badly, and accessibility events sent after a delay.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    /**
     * The text without trademark, registered and copyright signs; null stays null.
     */
    public static String removeTrademarks(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\u2122", "").replace("\u00AE", "").replace("\u00A9", "").replace("\u2120", "");
    }

    /**
     * A description for the text: its signs removed and its line breaks read as pauses.
     */
    public static String toContentDescription(String text) {
        String clean = removeTrademarks(text);
        return clean == null ? null : clean.replaceAll("\\s*\\n\\s*", ", ");
    }

    /**
     * The text without signs, with the dot symbol read as its word.
     */
    public static String getCleanString(Context context, int textRes) {
        String clean = removeTrademarks(context.getString(textRes));
        if (clean == null) {
            return null;
        }
        return clean.replace(context.getString(R.string.accessibility_dot_symbol),
                context.getString(R.string.accessibility_dot_text));
    }

    /**
     * Separates the digits so they are read one by one: "1234" becomes "1 2 3 4".
     */
    public static String spellOutDigits(Context context, String digits) {
        if (digits == null) {
            return null;
        }
        StringBuilder spoken = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            if (spoken.length() > 0 && Character.isDigit(c)) {
                spoken.append(' ');
            }
            spoken.append(c);
        }
        return spoken.toString();
    }

    /**
     * The slash between two choices read as a word.
     */
    public static String replaceSlashSymbol(Context context, String text) {
        if (text == null) {
            return null;
        }
        return text.replace("/", " " + context.getString(R.string.accessibility_slash_sign) + " ");
    }

    /**
     * Plus and minus signs of a points change read as words: "+50" becomes "plus 50".
     */
    public static String replaceLoyaltySigns(Context context, String text) {
        if (text == null) {
            return null;
        }
        return text.replace("+", context.getString(R.string.accessibility_plus_sign) + " ")
                .replace("-", context.getString(R.string.accessibility_minus_sign) + " ");
    }

    public static boolean isScreenReaderActive(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /**
     * Sends the accessibility event from the view after the delay, while a screen reader is on.
     */
    public static void sendDelayedAccessibilityEvent(final View view, long delayMillis, final int eventType, Context context) {
        if (!isScreenReaderActive(context)) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.sendAccessibilityEvent(eventType);
            }
        }, delayMillis);
    }

    /**
     * Moves the screen reader to the view after the delay and sends the event from it, so what
     * the view says is read out.
     */
    public static void performClickDelayed(final View view, long delayMillis, final int eventType, Context context) {
        if (!isScreenReaderActive(context)) {
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                view.sendAccessibilityEvent(eventType);
            }
        }, delayMillis);
    }
}
