/*
 * Gson model for the sign-up content spot: one nested SignUpContentSpotImage object plus eight
 * per-locale string fields, each bound to a key of the form signupcontentspotimage_<locale>.
 * Callers pick the getter that matches the current locale, and any key absent from the JSON leaves
 * its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpContentSpot {

    /**
     * Only the unsuffixed signupcontentspotimage key maps to a nested object; every
     * locale-suffixed key below is read as a plain string.
     */
    @SerializedName(value = "signupcontentspotimage")
    @Expose
    private SignUpContentSpotImage signUpContentSpotImage;

    /**
     * The locale suffixes in these JSON keys are all lowercase, and Gson matches keys exactly, so
     * a server key such as signupcontentspotimage_en-US would not populate this field.
     */
    @SerializedName(value = "signupcontentspotimage_en-us")
    @Expose
    private String signUpContentSpotImageEnUs;

    @SerializedName(value = "signupcontentspotimage_fr-ca")
    @Expose
    private String signUpContentSpotImageFrCa;

    @SerializedName(value = "signupcontentspotimage_en-ca")
    @Expose
    private String signUpContentSpotImageEnCa;

    @SerializedName(value = "signupcontentspotimage_es-pr")
    @Expose
    private String signUpContentSpotImageEsPr;

    /**
     * The Java field names use mixed case (FIfi, DEde, ENfi, ENde), unlike EnUs or FrCa, but only
     * the SerializedName value matters for parsing, so changing the key string changes what is
     * read while renaming the field does not.
     */
    @SerializedName(value = "signupcontentspotimage_fi-fi")
    @Expose
    private String signUpContentSpotImageFIfi;

    @SerializedName(value = "signupcontentspotimage_de-de")
    @Expose
    private String signUpContentSpotImageDEde;

    @SerializedName(value = "signupcontentspotimage_en-fi")
    @Expose
    private String signUpContentSpotImageENfi;

    @SerializedName(value = "signupcontentspotimage_en-de")
    @Expose
    private String signUpContentSpotImageENde;

    private static final long serialVersionUID = 4690055080602997967L;

    /**
     * Getters and setters are plain field accesses with no fallback between locales, so a locale
     * key absent from the JSON returns null rather than another locale's value.
     */
    public SignUpContentSpotImage getSignUpContentSpotImage() {
        return signUpContentSpotImage;
    }

    public String getSignUpContentSpotImageDEde() {
        return signUpContentSpotImageDEde;
    }

    public String getSignUpContentSpotImageENde() {
        return signUpContentSpotImageENde;
    }

    public String getSignUpContentSpotImageENfi() {
        return signUpContentSpotImageENfi;
    }

    public String getSignUpContentSpotImageEnCa() {
        return signUpContentSpotImageEnCa;
    }

    public String getSignUpContentSpotImageEnUs() {
        return signUpContentSpotImageEnUs;
    }

    public String getSignUpContentSpotImageEsPr() {
        return signUpContentSpotImageEsPr;
    }

    public String getSignUpContentSpotImageFIfi() {
        return signUpContentSpotImageFIfi;
    }

    public String getSignUpContentSpotImageFrCa() {
        return signUpContentSpotImageFrCa;
    }

    public void setSignUpContentSpotImage(SignUpContentSpotImage signUpContentSpotImage) {
        this.signUpContentSpotImage = signUpContentSpotImage;
    }

    public void setSignUpContentSpotImageDEde(String signUpContentSpotImageDEde) {
        this.signUpContentSpotImageDEde = signUpContentSpotImageDEde;
    }

    public void setSignUpContentSpotImageENde(String signUpContentSpotImageENde) {
        this.signUpContentSpotImageENde = signUpContentSpotImageENde;
    }

    public void setSignUpContentSpotImageENfi(String signUpContentSpotImageENfi) {
        this.signUpContentSpotImageENfi = signUpContentSpotImageENfi;
    }

    public void setSignUpContentSpotImageEnCa(String signUpContentSpotImageEnCa) {
        this.signUpContentSpotImageEnCa = signUpContentSpotImageEnCa;
    }

    public void setSignUpContentSpotImageEnUs(String signUpContentSpotImageEnUs) {
        this.signUpContentSpotImageEnUs = signUpContentSpotImageEnUs;
    }

    public void setSignUpContentSpotImageEsPr(String signUpContentSpotImageEsPr) {
        this.signUpContentSpotImageEsPr = signUpContentSpotImageEsPr;
    }

    public void setSignUpContentSpotImageFIfi(String signUpContentSpotImageFIfi) {
        this.signUpContentSpotImageFIfi = signUpContentSpotImageFIfi;
    }

    public void setSignUpContentSpotImageFrCa(String signUpContentSpotImageFrCa) {
        this.signUpContentSpotImageFrCa = signUpContentSpotImageFrCa;
    }
}
