/*
 * Logs the result of a Unity banner load under the ad manager's tag. Neither callback touches the
 * banner or tries another network, so a Unity failure ends in one error line carrying the SDK's
 * message.
 */
package app.ads;

import android.util.Log;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Listener of the Unity banner that BannerAdListener adds when the Audience Network banner fails.
 */
public class UnityBannerListener implements BannerView.IListener {
    public final AdManager adManager;

    public UnityBannerListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        Log.d(adManager.tag, "unity banner loaded");
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        Log.e(adManager.tag, "unity banner error " + errorInfo.errorMessage);
    }
}
