// Stand-in for the Adobe mobile SDK 1.x (core): the platform services the event hub hands to its modules.
package com.adobe.marketing.mobile;

interface PlatformServices {
    JsonUtilityService getJsonUtilityService();

    NetworkService getNetworkService();

    LocalStorageService getLocalStorageService();
}
