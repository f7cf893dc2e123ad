// Stand-in for the AppGallery install-referrer listener (com.huawei.hms:ads-installreferrer, which no registry here serves).
// Branch's SDK looks for AppGallery's client by name and asks it only where it is installed, but its install-referrer
// bookkeeping (StoreReferrerHuaweiAppGallery) implements this listener, so the JVM needs the type to load that class.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
