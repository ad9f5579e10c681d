/*
 * Checks how AdsHelper takes turns between AdMob interstitials and StartApp ads as navigation
 * steps are counted. Ads are counted by their log lines: "interstitial shown" under the
 * InterstitialAd tag and "ad shown" under StartAppAd. The first test drives the turns through
 * Code_start's list button. The second test sets the state and the "_fb_ads_on" preference
 * directly, then calls showAds.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cangkiro.apkpurefree.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    /**
     * Counts log entries of a tag whose message matches exactly; the log builds up over the test,
     * so every assertion checks a running total and not the count since the last step.
     */
    private static int shown(String tag, String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    private static int interstitials() {
        // InterstitialAd.loadAd answers through a main-looper post delayed 1000 ms, so the test
        // idles one second before counting to let that answer, and any interstitial it shows,
        // happen first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown("InterstitialAd", "interstitial shown");
    }

    private static int startAppAds() {
        return shown("StartAppAd", "ad shown");
    }

    @Test
    public void navigationStepsTakeTurnsBetweenAdMobAndStartApp() {
        Activity activity = Robolectric.buildActivity(Code_start.class).setup().get();
        // Lets Code_start's own banner answer arrive, which makes the list button visible (see
        // CodeStartTest).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // First step: the state becomes 2 and one interstitial is shown.
        activity.findViewById(R.id.button_native).performClick();
        assertEquals(2, AdsHelper.getAdsState(activity));
        assertEquals(1, interstitials());

        // Second step: the state goes back to 1 and StartApp takes the turn, while the
        // interstitial total stays at 1.
        activity.findViewById(R.id.button_native).performClick();
        assertEquals(1, AdsHelper.getAdsState(activity));
        assertEquals(1, startAppAds());
        assertEquals(1, interstitials());
    }

    @Test
    public void fbAdsOnPicksTheNetworkOfStateTwo() {
        Activity activity = Robolectric.buildActivity(Code_change_font.class).setup().get();

        // 1: StartApp once, guarded by _is_no_val
        AdsHelper.setAdsPref(activity, 1, "_fb_ads_on");
        // Each call starts from state 2 and ends at 1, yet the two calls show only one StartApp ad
        // between them, because the first call sets "_is_no_val" to 1.
        for (int step = 0; step < 2; step++) {
            AdsHelper.setAdsState(activity, 2);
            AdsHelper.showAds(activity);
            assertEquals(1, AdsHelper.getAdsState(activity));
        }
        assertEquals(1, AdsHelper.getAdsPref(activity, "_is_no_val"));
        assertEquals(1, startAppAds());

        // 2: an AdMob interstitial
        AdsHelper.setAdsPref(activity, 2, "_fb_ads_on");
        AdsHelper.setAdsState(activity, 2);
        AdsHelper.showAds(activity);
        // Value 2 shows an interstitial instead, and the StartApp total is unchanged.
        assertEquals(1, interstitials());
        assertEquals(1, startAppAds());

        // any other value: StartApp every time
        AdsHelper.setAdsPref(activity, 3, "_fb_ads_on");
        for (int step = 0; step < 2; step++) {
            AdsHelper.setAdsState(activity, 2);
            AdsHelper.showAds(activity);
        }
        // Both calls show an ad, so the total runs 1 + 2 = 3 and no interstitial is added.
        assertEquals(3, startAppAds());
        assertEquals(1, interstitials());
    }
}
