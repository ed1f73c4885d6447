/*
 * Keeps one loaded app-open ad and a count of started activities. Only the start that takes the
 * count from zero to one acts: it shows the ad if one is loaded, and otherwise begins a load. The
 * ad's full-screen events go to an AppOpenCallback, which is given this manager.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;

import app.ads.AppOpenCallback;

/**
 * Shows an app-open ad on the current activity whenever the app comes to the foreground, that is
 * when its first activity starts.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AppOpenAd appOpenAd;
    public static boolean isShowingAd = false;
    public int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        AppOpenAd.load(application, application.getString(R.string.app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("AppOpen", "loaded");
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpen", "failed to load " + loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only a start that finds zero can show.
        // Example: A starts (0 to 1, may show), A opens B (1 to 2, skipped), A stops (2 to 1). The
        // count rises even when isShowingAd blocks the show, which keeps it in step with
        // onActivityStopped.
        if (startedActivities++ > 0 || isShowingAd) return;
        if (appOpenAd == null) {
            // With no ad loaded yet, this start only loads; the new ad waits for the next time the
            // count goes from zero to one.
            loadAd();
            return;
        }
        Log.d("AppOpen", "showing");
        // The callback is set before show, so the ad's full-screen events reach AppOpenCallback.
        appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reaching zero here, when the last started activity stops, arms the next foreground show.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
