// Stand-in for the Adobe mobile SDK 1.x (Target extension): the mbox parameters sent with a Target request.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {
    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;

    private TargetParameters(Builder builder) {
        parameters = builder.parameters;
        profileParameters = builder.profileParameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public Map<String, String> getProfileParameters() {
        return profileParameters;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private Map<String, String> profileParameters = new HashMap<>();

        public Builder() {}

        public Builder(Map<String, String> parameters) {
            parameters(parameters);
        }

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
            return this;
        }

        public Builder profileParameters(Map<String, String> profileParameters) {
            this.profileParameters = profileParameters == null ? new HashMap<>() : new HashMap<>(profileParameters);
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
