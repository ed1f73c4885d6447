/*
 * Base class for the Robolectric tests. Before each test it drops the shared AdManager and turns
 * off fill in all four ad SDK classes. It also offers a bounded wait for work done off the main
 * thread.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.ads.AdManager;

/** Base of the tests: the app's statics outlive a test, so each starts with no ad manager and no fill. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void resetAds() {
        AdManager.instance = null;
        fill(false);
    }

    static void fill(boolean fill) {
        // The chained assignment sets all four static flags to the same value.
        MobileAds.fill = AudienceNetworkAds.fill = AppLovinSdk.fill = UnityAds.fill = fill;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms. The real sleep lets other threads run, and idling the
        // main looper delivers whatever they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
