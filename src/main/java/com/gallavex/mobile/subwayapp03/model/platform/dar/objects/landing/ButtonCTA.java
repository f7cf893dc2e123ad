/*
 * Groups three call-to-action entries read from JSON, mapping the keys CTA1, CTA2 and CTA3 to a
 * SignInCta, a SignUpCta and a GuestButtonCta. Any key missing from the payload leaves its field
 * null. Each of the three types holds a display string, a size and a color.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonCTA {

    /**
     * The accessors keep the numbered names, so only the declared type of each slot tells which
     * entry it holds.
     */
    @SerializedName("CTA1")
    @Expose
    private SignInCta cta1;
    @SerializedName("CTA2")
    @Expose
    private SignUpCta cta2;
    @SerializedName("CTA3")
    @Expose
    private GuestButtonCta cta3;

    /**
     * 
     * @return
     *     The cta1
     */
    public SignInCta getCta1() {
        return cta1;
    }

    /**
     * 
     * @param cta1
     *     The CTA1
     */
    public void setCta1(SignInCta cta1) {
        this.cta1 = cta1;
    }

    /**
     * 
     * @return
     *     The cta2
     */
    public SignUpCta getCta2() {
        return cta2;
    }

    /**
     * 
     * @param cta2
     *     The CTA2
     */
    public void setCta2(SignUpCta cta2) {
        this.cta2 = cta2;
    }

    /**
     * 
     * @return
     *     The cta3
     */
    public GuestButtonCta getCta3() {
        return cta3;
    }

    /**
     * 
     * @param cta3
     *     The CTA3
     */
    public void setCta3(GuestButtonCta cta3) {
        this.cta3 = cta3;
    }

}
