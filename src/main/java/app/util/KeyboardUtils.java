/*
 * Shows, hides and toggles the soft keyboard through the system input method service, and keeps a
 * best-guess visibility flag in one shared static field. The show, hide and toggle methods
 * overwrite that flag with a fixed value right after calling the service, without checking what
 * the service did. A layout listener installed by watchKeyboardVisibility also writes the flag
 * when the visible window height jumps by more than a threshold, so whichever path writes last
 * wins. A nested input filter rejects whole insertions that contain surrogate or other-symbol
 * characters.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {
    /**
     * Shared by all callers; written by the show, hide and toggle methods and by the layout
     * listener.
     */
    public static boolean keyboardVisible;
    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so the service call is
        // skipped, but the flag is still cleared below.
        if (currentFocus != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        updateKeyboardState(false);
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        updateKeyboardState(true);
    }

    public static void showDialogKeyboard(Dialog dialog) {
        if (dialog == null) return;

        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        updateKeyboardState(false);
    }

    /**
     * Each call registers another listener on the decor view's tree observer, so repeated calls
     * add listeners that all write the same flag.
     */
    public static void watchKeyboardVisibility(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect(); // Frame to store the visible display area
            // Zero until the first layout pass, which only records a baseline and makes no
            // visibility decision.
            private int previousHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();

                if (previousHeight != 0) {
                    // Use a threshold to handle minor layout changes (e.g., 150px)
                    int threshold = 150;

                    // Example: a height drop from 1800 to 1000 exceeds 150, so the keyboard counts
                    // as open; a change from 1000 to 1100 stays within the threshold and leaves
                    // the flag as it was.
                    if (previousHeight > currentHeight + threshold) {
                        // Keyboard opened
                        setKeyboardVisible(true);
                    } else if (previousHeight + threshold < currentHeight) {
                        // Keyboard closed
                        setKeyboardVisible(false);
                    }
                }
                // Updated on every pass, so each comparison is against the previous layout rather
                // than the first one.
                previousHeight = currentHeight;
            }
        });
    }


    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
        // Flags of 0 let the service flip the current visibility, but the flag is set true
        // whichever way it went.
        imm.toggleSoftInput(0, 0);
        updateKeyboardState(true);
    }

    public static void setKeyboardVisible(boolean visible) {
        keyboardVisible = visible;
    }

    public static void updateKeyboardState(boolean forced) {
        keyboardVisible = forced;
    }

    /**
     * Judges the inserted range as a whole: one surrogate or other-symbol character drops all of
     * it.
     */
    public static class ExcludedCharacterFilter implements InputFilter
    {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend)
        {
            for (int i = start; i < end; i++)
            {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                {
                    // An empty result replaces the entire inserted range with nothing.
                    return "";
                }
            }
            // Null tells the framework to accept the input unchanged.
            return null;
        }
    }
}
