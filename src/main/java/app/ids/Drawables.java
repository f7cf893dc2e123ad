package app.ids;

import com.gallavex.mobile.emea.tuki.R;

/**
 * Drawables the code reads through this holder, by their resource names.
 */
public final class Drawables {
    /** Shown in the TV consent banner until its logo has loaded. */
    public static final int logo_placeholder = R.drawable.logo_placeholder;

    private Drawables() {
    }
}
