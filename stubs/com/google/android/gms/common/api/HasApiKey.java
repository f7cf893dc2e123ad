// Stand-in for Play services base (added after 17.0.0, the version served here): an API object with its API key.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.ApiKey;

public interface HasApiKey<O extends Api.ApiOptions> {
    ApiKey<O> getApiKey();
}
