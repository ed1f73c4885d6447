// Stand-in for AppLovin MAX (not served here): a shown ad draws nothing; it reports displayed,
// then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Loads by reading AppLovinSdk.fill in a posted task instead of requesting an ad, and ignores the
 * activity passed in.
 */
public class MaxInterstitialAd {
    public final String adUnitId;
    public final MaxAd ad = () -> "stand-in";
    public MaxAdListener listener;
    public boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            ready = AppLovinSdk.fill;
            if (ready) listener.onAdLoaded(ad);
            else listener.onAdLoadFailed(adUnitId, () -> "No fill");
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AppLovinSdk.post(() -> {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
