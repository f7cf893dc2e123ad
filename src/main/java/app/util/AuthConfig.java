/*
 * Fixed sign-in settings: one sign-in policy name, a builder that puts a policy into a fixed
 * authority URL, and the one requested scope.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public class AuthConfig {

    public static final String[] signInPolicies = { "B2C_1A_signin_mobile-r2" };

    public static String buildPolicyUrl(String policy ){
        // The result ends in a slash, so buildPolicyUrl("p") ends in "/p/".
        return "https://id.auth.example:443/tfp/YOUR_TENANT_ID/" + policy + "/";
    }

    public static List<String> getScopes() {
        return Collections.singletonList("https://id.auth.example/YOUR_API_APP_ID/User.Read");
    }
}
