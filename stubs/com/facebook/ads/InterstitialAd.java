// Stand-in for Meta Audience Network (not served here).
// A shown ad draws nothing: it reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;
    public boolean loaded;

    /**
     * The context and placement ID are ignored in this stub; the real ad loads that placement.
     */
    public InterstitialAd(Context context, String placementId) {}

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loadAd();
    }

    public void loadAd() {
        AudienceNetworkAds.answer(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AudienceNetworkAds.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public class InterstitialLoadAdConfig {
        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
