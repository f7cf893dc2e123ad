/*
 * Single-method callback that hands a BaseABTestBox to the implementer.
 */
package app.ui;

import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;

public interface AbTestCallback {
    void onAbTestBoxReceived(BaseABTestBox box);
}
