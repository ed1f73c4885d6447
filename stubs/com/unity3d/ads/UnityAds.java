// Stand-in for Unity Ads (not served here): loads answer "no fill" unless a test sets fill; a
// shown ad draws nothing, it reports started, then finished. Callbacks are posted to the main
// looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public static boolean fill;
    public static IUnityAdsListener listener;
    public static final Set<String> readyPlacements = new HashSet<>();

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { NO_FILL }

    /**
     * Does nothing in this stub, while Unity's initialize registers the game ID and starts the
     * SDK; loads here work without it.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {}

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void load(String placementId) {
        readyPlacements.remove(placementId);
        post(() -> {
            if (fill) {
                readyPlacements.add(placementId);
                listener.onUnityAdsReady(placementId);
            } else listener.onUnityAdsError(UnityAdsError.NO_FILL, "No fill");
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        readyPlacements.remove(placementId);
        post(() -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }
}
