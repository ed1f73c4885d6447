// Stand-in for Unity Ads' banner (not served here): draws nothing and takes no room; a load answers "no fill"
// unless a test sets UnityAds.fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

import com.unity3d.ads.UnityAds;

public class BannerView extends View {
    public IListener listener;

    /**
     * The placement ID and size are ignored here; Unity's banner loads that placement at that
     * size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        UnityAds.post(() -> {
            if (UnityAds.fill) listener.onBannerLoaded(this);
            else listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);
    }
}
