// Stand-in for the OneTrust consent SDK: the app's listener of consent UI events (every callback may be overridden).
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public void allSDKViewsDismissed(String interactionType) {}
    public void onBannerClickedAcceptAll() {}
    public void onBannerClickedRejectAll() {}
    public void onHideBanner() {}
    public void onHidePreferenceCenter() {}
    public void onHideVendorList() {}
    public void onPreferenceCenterAcceptAll() {}
    public void onPreferenceCenterConfirmChoices() {}
    public void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus) {}
    public void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterest) {}
    public void onPreferenceCenterRejectAll() {}
    public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {}
    public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {}
    public void onShowVendorList() {}
    public void onVendorConfirmChoices() {}
    public void onVendorListVendorConsentChanged(String vendorId, int consentStatus) {}
    public void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterest) {}
}
