// Stand-in for Meta Audience Network (not served here).
// Its banner draws nothing and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdListener listener;

    /**
     * The placement ID and size are ignored here; the real banner requests that placement at that
     * size.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.answer(this, listener, () -> {});
    }

    public class LoadConfig {
        public LoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
