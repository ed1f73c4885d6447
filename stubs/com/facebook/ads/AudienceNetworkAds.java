// Stand-in for Meta Audience Network (not served here): loads answer "no fill" unless a test
// sets fill; answers are posted to the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public static boolean fill;

    /**
     * Does nothing here; Audience Network's version starts its SDK.
     */
    public static void initialize(Context context) {}

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void answer(Ad ad, AdListener listener, Runnable onFill) {
        post(() -> {
            if (fill) {
                onFill.run();
                listener.onAdLoaded(ad);
            } else listener.onError(ad, new AdError("No fill"));
        });
    }
}
