/*
 * Broadcast receiver that requests the public IP through a GetPublicIpInteraction, built on the
 * given presenter and platform, whenever a broadcast arrives while the device is online. A
 * non-empty IP in the result is saved to the storage passed at construction. Platform errors are
 * ignored, and nothing happens when offline.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.PlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.interaction.GetPublicIpInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.response.GetPublicIpResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import app.mvp.BasePresenter;

public class PublicIpReceiver extends BroadcastReceiver {

    public BasePresenter presenter;
    public PublicIpPlatform publicIpPlatform;
    public Storage storage;

    public PublicIpReceiver(BasePresenter presenter, PublicIpPlatform publicIpPlatform, Storage storage) {
        this.presenter = presenter;
        this.publicIpPlatform = publicIpPlatform;
        this.storage = storage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PlatformInteraction.isOnline(context)) {
            Log.e("onReceive", "Network Type -> " + PlatformInteraction.getActiveNetworkType(context));

            // A new interaction is created for each broadcast and started at once; its results
            // arrive in the anonymous overrides below.
            new GetPublicIpInteraction(presenter, publicIpPlatform) {
                @Override
                public void onNext(GetPublicIpResponse result) {
                    // A null result or an empty IP leaves the stored value unchanged.
                    if (result != null && !TextUtils.isEmpty(result.getIp())) {
                        PublicIpReceiver.getStorage(PublicIpReceiver.this).savePublicIp(result.getIp());
                    }
                }

                @Override
                public void onPlatformError(BasicResponse response) {
                }
            }.start();
        }
    }

    /**
     * Static accessor the anonymous interaction uses to reach the receiver's storage.
     */
    public static Storage getStorage(PublicIpReceiver receiver) {
        return receiver.storage;
    }
}
