// Stand-in for MSAL (Microsoft Authentication Library): an interactive token request, the sign-in service's page of
// an authority (a B2C policy) started from an activity, with the extra query parameters of its page.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public class AcquireTokenParameters {
    final String authority;
    final List<String> scopes;
    final AuthenticationCallback callback;
    final List<Map.Entry<String, String>> extraQueryStringParameters;

    AcquireTokenParameters(Builder builder) {
        this.authority = builder.authority;
        this.scopes = builder.scopes;
        this.callback = builder.callback;
        this.extraQueryStringParameters = builder.extraQueryStringParameters;
    }

    public static class Builder {
        private String authority;
        private List<String> scopes;
        private AuthenticationCallback callback;
        private List<Map.Entry<String, String>> extraQueryStringParameters;

        /**
         * The activity is ignored in this stub, while MSAL keeps it as the activity the sign-in
         * page is started from.
         */
        public Builder startAuthorizationFromActivity(Activity activity) {
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Map.Entry<String, String>> extraQueryStringParameters) {
            this.extraQueryStringParameters = extraQueryStringParameters;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
