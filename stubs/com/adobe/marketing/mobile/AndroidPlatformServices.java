// Stand-in for the Adobe mobile SDK 1.x (core): the Android platform services (JSON, HTTP, local storage) of the running app.
package com.adobe.marketing.mobile;

import android.content.Context;

final class AndroidPlatformServices implements PlatformServices {
    private final JsonUtilityService jsonUtilityService = new JsonUtilityService.Android();
    private final NetworkService networkService = new NetworkService.Android();
    private final LocalStorageService localStorageService;

    AndroidPlatformServices(Context context) {
        localStorageService = new LocalStorageService.Android(context);
    }

    @Override
    public JsonUtilityService getJsonUtilityService() {
        return jsonUtilityService;
    }

    @Override
    public NetworkService getNetworkService() {
        return networkService;
    }

    @Override
    public LocalStorageService getLocalStorageService() {
        return localStorageService;
    }
}
