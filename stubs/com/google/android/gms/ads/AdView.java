// Stand-in for Google Mobile Ads' banner view (not served here): draws nothing and takes no room; a load answers
// "no fill" unless a test sets MobileAds.fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdListener listener;
    public boolean loading;

    /**
     * Here the attributes only reach View; Google's banner reads its ad size and unit ID from
     * them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd(AdRequest request) {
        loading = true;
        MobileAds.post(() -> {
            loading = false;
            if (MobileAds.fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(new LoadAdError("No fill"));
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
