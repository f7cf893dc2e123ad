// Stand-in for the OneTrust consent SDK: how its consent UI looks (dark mode, logo).
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.drawable.Drawable;

public class OTConfiguration {
    private final String darkMode;
    private final Drawable pcLogo;

    private OTConfiguration(OTConfigurationBuilder builder) {
        darkMode = builder.darkMode;
        pcLogo = builder.pcLogo;
    }

    public String isDarkModeEnabled() {
        return darkMode;
    }

    public Drawable getPcLogo() {
        return pcLogo;
    }

    public static class OTConfigurationBuilder {
        private String darkMode;
        private Drawable pcLogo;

        public static OTConfigurationBuilder newInstance() {
            return new OTConfigurationBuilder();
        }

        public OTConfigurationBuilder shouldEnableDarkMode(String enabled) {
            darkMode = enabled;
            return this;
        }

        public OTConfigurationBuilder setPCLogo(Drawable logo) {
            pcLogo = logo;
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration(this);
        }
    }
}
