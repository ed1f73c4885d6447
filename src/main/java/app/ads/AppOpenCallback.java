/*
 * Full-screen callback for an app-open ad that keeps the shared manager's state in step. Showing
 * sets the static isShowingAd flag. Dismissal clears the held ad and the flag, then requests
 * another ad. A failed show changes nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valvirel.recoverphotosandrecoverdeletepictures.Utils.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

}
