/*
 * Robolectric tests of the ad flow, driven by the SDK classes' static fill flags. They check which
 * banners appear with and without fill, the order interstitials are taken from the four networks,
 * the retry timing of the MAX interstitial, and when the app-open ad shows. Each test starts from
 * AppTest's reset, so there is no fill unless it calls fill.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.MainActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.RestoredScannerActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Activities.ScannerActivity;
import com.valvirel.recoverphotosandrecoverdeletepictures.Utils.AppOpenManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.AdManager;

public class AdsTest extends AppTest {
    /**
     * Builds the home screen through resume, then runs the queued main-thread work so that ad
     * loads started during creation are done before any assertion.
     */
    static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Counts log lines under the AppOpen tag whose text equals the message exactly, so a "failed
     * to load" line never counts as "loaded".
     */
    static long logs(String message) {
        return ShadowLog.getLogsForTag("AppOpen").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void withNoFillBannersFallBackToAudienceNetworkThenUnity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        // With no fill, adView stays hidden and the container gets the Audience Network banner
        // first and the Unity banner second.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        ViewGroup container = activity.findViewById(R.id.banner_container);
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(container.getChildAt(1) instanceof BannerView);
        assertTrue(AdManager.instance.maxInterstitialAd != null && !activity.isFinishing());
        // A recreated home screen builds its banners on itself, not on the destroyed first one.
        MainActivity recreated = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertSame(recreated, ((ViewGroup) recreated.findViewById(R.id.banner_container)).getChildAt(1).getContext());
    }

    @Test
    public void withFillEveryScreenRunsAndScannerBackShowsSomeInterstitials() throws Exception {
        fill(true);
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // With fill, the first banner shows and no fallback banners are added.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        Robolectric.buildActivity(RestoredScannerActivity.class).setup();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The test waits for the scanner's progress text to hide as its sign that the scan has
        // finished.
        waitFor(() -> scanner.itemsText.getVisibility() == View.GONE);
        for (int press = 0; press < 20; press++) {
            scanner.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
        long shown = ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
        // Requires that some, but not all, of the 20 back presses log a shown ad, without fixing
        // which ones.
        assertTrue(shown > 0 && shown < 20);
    }

    static String ready(AdManager ads) {
        // Four readiness flags, in the order the networks are tried: AdMob, Audience Network, MAX,
        // then Unity's Interstitial_Android placement.
        return (ads.interstitialAd != null) + " " + ads.facebookInterstitial.isAdLoaded() + " "
                + ads.maxInterstitialAd.isReady() + " " + UnityAds.isReady("Interstitial_Android");
    }

    @Test
    public void interstitialShowsTheFirstNetworkWithAnAdInOrder() {
        fill(true);
        home();
        AdManager ads = AdManager.instance;
        Object first = ads.interstitialAd;
        ads.showInterstitial();
        ShadowLooper.idleMainLooper();
        // AdMob's dismissal loads the next one.
        assertNotSame(first, ads.interstitialAd);
        assertEquals("true true true true", ready(ads));
        fill(false);
        // With fill off, each show uses up the first ready network and no reload refills it. AdMob
        // goes first, then Audience Network, MAX and Unity in turn; a fifth show with nothing
        // ready changes nothing.
        for (String after : new String[]{"false true true true", "false false true true", "false false false true",
                "false false false false", "false false false false"}) {
            ads.showInterstitial();
            ShadowLooper.idleMainLooper();
            assertEquals(after, ready(ads));
        }
    }

    @Test
    public void maxRetriesAfterTwoToTheNSecondsCappedAt64() {
        home();
        AdManager ads = AdManager.instance;
        // Start-up has already failed once with no fill, so the count is 1 and the next retry is
        // due in 2 to the 1 seconds, that is 2000 ms.
        assertEquals(1, ads.maxRetryCount);
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(1, ads.maxRetryCount);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, ads.maxRetryCount);
        ads.maxRetryCount = 6;
        // The failure at 2000 ms scheduled a retry 4 s later (2 to the 2). When that retry fails,
        // the count goes from the 6 set above to 7, and 2 to the 7, which is 128 s, is capped to
        // 64 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(7, ads.maxRetryCount);
        ShadowLooper.idleMainLooper(63999, TimeUnit.MILLISECONDS);
        assertEquals(7, ads.maxRetryCount);
        AppLovinSdk.fill = true;
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        // The retry at 64 s finds fill, and a success resets the count to 0.
        assertEquals(0, ads.maxRetryCount);
        assertTrue(ads.maxInterstitialAd.isReady());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForeground() {
        ShadowLooper.idleMainLooper();
        // Exactly one failed load is expected from start-up, before any activity exists.
        assertEquals(1, logs("failed to load No fill"));
        MobileAds.fill = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The first start finds no ad, so it only loads; nothing shows until the app comes back to
        // the foreground.
        assertEquals(1, logs("loaded"));
        assertEquals(0, logs("showing"));
        controller.pause().stop();
        // Stopping took the started count back to zero, so this start shows the loaded ad.
        controller.restart();
        assertEquals(1, logs("showing"));
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        // After the queued work runs, the ad is no longer marked as showing and a second load has
        // finished.
        assertEquals(2, logs("loaded"));
    }
}
