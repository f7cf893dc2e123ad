package app.ids;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Styles the code reads through this holder, by their resource names.
 */
public final class Styles {
    /** The TV consent banner's theme, used when the app asks the consent SDK for its own theme. */
    public static final int tv_theme = R.style.tv_theme;

    private Styles() {
    }
}
