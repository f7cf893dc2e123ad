// Stand-in for the OneTrust consent SDK: optional parameters of startSDK (country, region, profile id).
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;
    private final String otRegionCode;
    private final String profileSyncParams;

    public OTSdkParams(SdkParamsBuilder builder) {
        otCountryCode = builder.otCountryCode;
        otRegionCode = builder.otRegionCode;
        profileSyncParams = builder.profileSyncParams;
    }

    public String getOTCountryCode() {
        return otCountryCode;
    }

    public String getOTRegionCode() {
        return otRegionCode;
    }

    public String getProfileSyncParams() {
        return profileSyncParams;
    }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private String otRegionCode;
        private String profileSyncParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            otCountryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTRegionCode(String regionCode) {
            otRegionCode = regionCode;
            return this;
        }

        public SdkParamsBuilder setProfileSyncParams(String params) {
            profileSyncParams = params;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
