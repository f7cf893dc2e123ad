package app.tv.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ConsentChecker;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConsentChoiceTest {

    @Test
    public void rejectAllOnTheBannerIsKept() throws Exception {
        // the consent SDK shows its banner on an app screen once it has its configuration
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = host.setup().get();
        new OTPublishersHeadlessSDK(activity).startSDK("consent.example", "domain-1", "en", null, null);

        TvConsentDialog dialog = new TvConsentDialog();
        dialog.show(activity.getSupportFragmentManager(), "OT_TV");
        for (int i = 0; i < 5; i++) Screens.idle();
        View reject = dialog.bannerFragment.rejectAllButton;
        reject.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        for (int i = 0; i < 10; i++) Screens.idle();

        // kept on the device: the banner is not asked again and the app reads the refusal back
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);
        assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
        assertFalse(sdk.shouldShowBanner());
        ConsentChecker consent = new ConsentChecker(activity, SubwayApplication.getServices().getStorage());
        assertFalse(consent.isPerformanceAllowed());
        assertFalse(consent.isTargetingAllowed());
    }
}
