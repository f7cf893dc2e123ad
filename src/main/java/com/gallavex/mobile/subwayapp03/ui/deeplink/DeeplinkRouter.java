package com.gallavex.mobile.subwayapp03.ui.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import app.util.DeepLinks;

/**
 * Opens the screen a deep link names, by its authority: product, menu and category links open the
 * order flow on the link (which reads its path), dealdetails the deal, link the home screen with
 * the link's page.
 */
public class DeeplinkRouter {

    /**
     * Starts the screen for the link; false when the link is not one that {@link DeepLinks}
     * accepts, so nothing was started.
     */
    public boolean route(Activity activity, Uri link, Storage storage) {
        String uriString = link.toString();
        if (!DeepLinks.isValidUri(uriString)) {
            return false;
        }
        switch (link.getAuthority()) {
            case "product":
            case "menu":
            case "category":
                // The menu is per store: without a chosen store the store locator opens first.
                if (storage != null && TextUtils.isEmpty(storage.getStoreId())) {
                    BaseBottomNavActivity.launchFromBranchStoreLocator(activity);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, link, activity, OrderActivity.class));
                }
                return true;
            case "dealdetails":
                BaseBottomNavActivity.launchFromBranchDealsDetails(activity, DeepLinks.getDealId(uriString));
                return true;
            case "link":
                BaseBottomNavActivity.launchWithDeeplink(activity, uriString);
                return true;
            default:
                return false;
        }
    }
}
