/*
 * Audience Network banner listener that falls back to a Unity banner in the same container when
 * its load fails. It is the last step after AdManager's AdMob-to-Audience Network banner fallback.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class BannerAdListener implements AdListener {

    public final AdManager adManager;
    public final int containerId;
    public final View root;
    public BannerAdListener(AdManager adManager, int containerId, View root) {
        this.adManager = adManager;
        this.containerId = containerId;
        this.root = root;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e(adManager.tag, "banner error " + adError.getErrorMessage());
        // The cast fails unless the manager's current context is an Activity; getInstance replaces
        // that context with each later Activity caller.
        Activity activity = (Activity) adManager.context;
        LinearLayout adContainer = root.findViewById(containerId);
        // Centres the 320 by 50 Unity banner both horizontally and vertically within the
        // LinearLayout.
        adContainer.setGravity(Gravity.CENTER);

        // The placement id is fixed to Banner_Android, and the view starts loading before it is
        // attached to the container.
        BannerView bannerView = new BannerView(activity, "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.setListener(new UnityBannerListener(adManager));
        bannerView.load();
        adContainer.addView(bannerView);


    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(adManager.tag, "banner loaded success ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
