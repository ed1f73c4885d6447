/*
 * Full-screen callback for the AdMob interstitial held by AdManager. Clearing interstitialAd on
 * dismissal or show failure makes showInterstitial fall through to the Audience Network, MAX and
 * Unity ads until a new load succeeds.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager adManager;

    public InterstitialCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adManager.interstitialAd = null;
        // Requests the next ad at once; AdManager's onAdLoaded stores it and attaches a fresh
        // callback.
        adManager.loadAdMobInterstitial();
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        adManager.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }

}
