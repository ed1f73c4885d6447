package app.ads;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Reloads the MAX interstitial after every hide, display failure or load failure, so a new ad is
 * always being requested.
 */
public class MaxInterstitialListener implements MaxAdListener {
    public final AdManager manager;
    public MaxInterstitialListener(AdManager mgr) {
        manager = mgr;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown. MaxInterstitialAd.isReady() will now return 'true'.
        manager.maxRetryCount = 0;
        Log.d("MAX", "loaded max inter :" + ad.getNetworkName());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Retry with exponential backoff, capped at 64 seconds.
        Log.d("MAX", "failed to load max inter :" + error.getMessage());

        manager.maxRetryCount++;
        // Delay is 2^min(6, n) seconds. For example, n=1 gives 2 s, n=3 gives 8 s, and any n of 6
        // or more gives 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, manager.maxRetryCount)));
        // The retry runs on the looper of the thread that delivered this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.maxInterstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {


    }


    @Override
    public void onAdHidden(MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad.
        manager.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Interstitial ad failed to display. Load the next ad.

        manager.maxInterstitialAd.loadAd();
    }
}
