// Stand-in for Play services base (added after 17.0.0, the version served here): identifies an API and its options.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
    private final Api<O> api;
    private final O options;

    private ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    public static <O extends Api.ApiOptions> ApiKey<O> getSharedApiKey(Api<O> api, O options) {
        return new ApiKey<>(api, options);
    }

    public String getApiName() {
        return api.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiKey && api == ((ApiKey<?>) other).api && java.util.Objects.equals(options, ((ApiKey<?>) other).options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(api, options);
    }
}
