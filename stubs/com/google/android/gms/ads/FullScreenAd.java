// Stand-in for Google Mobile Ads (not served here): the part its interstitial and app-open ads
// share. A shown ad draws nothing: it reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;

public class FullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws NullPointerException if no callback was set, whereas Google's ads show without one.
     */
    public void show(Activity activity) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
