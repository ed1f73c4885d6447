// Stand-in for Google Mobile Ads (not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
}
