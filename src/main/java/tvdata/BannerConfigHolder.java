/*
 * Fills the TV banner's display properties from the configuration SdkHelper reads. init takes each
 * text, color, label and flag by key with a default, and the helpers text and button copy a string
 * and its colors into one property object each. A text part is set to GONE when its string is
 * empty, and the QR code, logo and policy-link flags are likewise derived from whether their
 * strings are empty. Until init runs, the fields hold only their initial objects and the
 * "AfterTitle" placement.
 */
package tvdata;

import android.content.Context;
import android.view.View;

import com.onetrust.otpublishers.headless.UI.Helper.c_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.f_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.o_2;

import org.json.JSONObject;

/**
 * How the TV banner looks and reads, from the SDK's configuration (SdkHelper): its texts, colors,
 * buttons, policy link, QR code and logo. Keys the configuration lacks fall back to plain texts
 * on white.
 */
public final class BannerConfigHolder {
    public static BannerConfigHolder instance;

    /**
     * Each property object is created once and filled in place by init, so a later init overwrites
     * values instead of replacing the objects.
     */
    public BannerProperty bannerProperty = new BannerProperty();
    public String textPlacement = "AfterTitle";
    public f_2 moreInfoProperty = new f_2();
    public c_2 buttonHelper = new c_2();

    /** The banner's parts: a background color, c title, d body, e header, f footer, g data-processing text,
     *  i accept-all, j reject-all and k settings buttons, l QR code, n logo. */
    public static final class BannerProperty {
        public String a;
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 c = new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 d = new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 e = new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 f = new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public com.onetrust.otpublishers.headless.UI.UIProperty.c_2 g = new com.onetrust.otpublishers.headless.UI.UIProperty.c_2();
        public f_2 i = new f_2();
        public f_2 j = new f_2();
        public f_2 k = new f_2();
        public o_2 l = new o_2();
        public LogoProperty n = new LogoProperty();
    }

    /** The banner logo: its URL and whether it is shown. */
    public static final class LogoProperty {
        public String url;
        public boolean show;

        public String a() {
            return url;
        }

        public boolean b() {
            return show;
        }
    }

    public void init(Context context) {
        // SdkHelper gives an empty JSONObject when nothing is stored or the stored text fails to
        // parse, so every optString below then yields its default; the banner still gets a title,
        // body and three buttons.
        JSONObject config = SdkHelper.getInstance().getConfig(context);
        // One text color is shared by the title, body, header, footer, data-processing text and
        // the policy link.
        String textColor = config.optString("TextColor", "#000000");
        String buttonColor = config.optString("ButtonColor", "#1F1F1F");
        String buttonTextColor = config.optString("ButtonTextColor", "#FFFFFF");
        bannerProperty.a = config.optString("BackgroundColor", "#FFFFFF");
        text(bannerProperty.c, config.optString("BannerTitle", "Your privacy"), textColor);
        text(bannerProperty.d, config.optString("AlertNoticeText", "We use cookies and similar technologies to run the app, measure it and show you relevant offers."), textColor);
        text(bannerProperty.e, config.optString("BannerHeaderText", ""), textColor);
        text(bannerProperty.f, config.optString("BannerFooterText", ""), textColor);
        text(bannerProperty.g, config.optString("BannerDPDDescription", ""), textColor);
        // Kept as the configured string; any value other than the default is passed through
        // unchecked.
        textPlacement = config.optString("BannerDPDPosition", "AfterTitle");
        button(bannerProperty.i, config.optString("AlertAllowCookiesText", "Accept all"), buttonColor, buttonTextColor);
        button(bannerProperty.j, config.optString("BannerRejectAllButtonText", "Reject all"), buttonColor, buttonTextColor);
        button(bannerProperty.k, config.optString("AlertMoreInfoText", "Settings"), buttonColor, buttonTextColor);
        button(moreInfoProperty, config.optString("BannerIABPartnersLink", "Partners"), buttonColor, buttonTextColor);
        bannerProperty.l.b = config.optString("TVQRCodeURL", "");
        bannerProperty.l.c = String.valueOf(!bannerProperty.l.b.isEmpty());
        bannerProperty.l.a.e = config.optString("TVQRCodeText", "");
        bannerProperty.n.url = config.optString("BannerLogo", "");
        // Same rule as the QR code: with no BannerLogo key the URL is "" and show is false.
        bannerProperty.n.show = !bannerProperty.n.url.isEmpty();
        buttonHelper.linkText = config.optString("BannerPolicyLinkText", "");
        buttonHelper.linkColor = textColor;
        // With the default empty link text this is View.GONE; any non-empty text makes it VISIBLE.
        buttonHelper.q = buttonHelper.linkText.isEmpty() ? View.GONE : View.VISIBLE;
        // optBoolean defaults to true, so the close icon shows unless the configuration sets the
        // key to false.
        buttonHelper.m = config.optBoolean("BannerShowCloseIcon", true) ? View.VISIBLE : View.GONE;
    }

    private static void text(com.onetrust.otpublishers.headless.UI.UIProperty.c_2 property, String text, String color) {
        property.e = text;
        property.c = color;
        // Example: BannerHeaderText absent gives "", so the header part gets GONE while still
        // holding the text color.
        property.f = text.isEmpty() ? View.GONE : View.VISIBLE;
    }

    /**
     * The background color goes to c and j, the text color to b, i and k, so each of these fields
     * takes one of the two colors.
     */
    private static void button(f_2 property, String text, String color, String textColor) {
        property.a = text;
        property.c = color;
        property.b = textColor;
        property.i = textColor;
        property.j = color;
        property.k = textColor;
    }
}
