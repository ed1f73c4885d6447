// Stand-in for Google Mobile Ads (not served here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    /** Answers a load: the ad when MobileAds.fill is set, else "no fill". */
    public void answer(T ad) {
        MobileAds.post(() -> {
            if (MobileAds.fill) onAdLoaded(ad);
            else onAdFailedToLoad(new LoadAdError("No fill"));
        });
    }
}
