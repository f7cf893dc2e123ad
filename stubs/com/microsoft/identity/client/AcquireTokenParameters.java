// Stand-in for MSAL (Microsoft Authentication Library): an interactive token request, the sign-in service's page of
// an authority (a B2C policy) started from an activity.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

public class AcquireTokenParameters {
    final String authority;
    final List<String> scopes;
    final AuthenticationCallback callback;

    AcquireTokenParameters(Builder builder) {
        this.authority = builder.authority;
        this.scopes = builder.scopes;
        this.callback = builder.callback;
    }

    public static class Builder {
        private String authority;
        private List<String> scopes;
        private AuthenticationCallback callback;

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

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
