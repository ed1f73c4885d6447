/*
 * Runs once per process before any activity: it starts the Mobile Ads SDK with an empty completion
 * callback, then constructs AppOpenManager with this application without keeping it in a field.
 */
package com.valvirel.recoverphotosandrecoverdeletepictures.Activities;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.valvirel.recoverphotosandrecoverdeletepictures.Utils.AppOpenManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        new AppOpenManager(this);
    }
}
