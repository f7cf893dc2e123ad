/*
 * Callback pair: one delivers app-version content, the other signals dismissal.
 */
package app.util;

import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;

public interface AppVersionListener {
    void onVersionReceived(AppVersionContentResponse appVersionContent);
    void onDismissed();
}
