package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valvirel.recoverphotosandrecoverdeletepictures.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Holds one interstitial per network plus a banner. showInterstitial tries AdMob, then Audience
 * Network, then MAX, then Unity, in that order.
 */
public class AdManager {
    public final String tag = AdManager.class.getSimpleName();
    public Context context;

    public AdView bannerAdView;

    public InterstitialAd facebookInterstitial;
    public MaxInterstitialAd maxInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public static AdManager instance;

    /**
     * Starts every SDK and preloads an interstitial from each. The MAX ad is created only in the
     * AppLovin init callback, so maxInterstitialAd stays null until that callback runs.
     */
    public AdManager(Context context) {
        this.context = context;

        // Set before initializeSdk so the SDK starts with MAX as its mediation provider.
        AppLovinSdk.getInstance(context).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                Log.d("TAG", "MAX Sdk Initialized...");
                loadMaxInterstitial();
            }
        });

        UnityAds.initialize(context, "YOUR_UNITY_GAME_ID", false);

        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                Log.d("TAG", "onUnityAdsReady...." + s);


            }

            @Override
            public void onUnityAdsStart(String s) {
                Log.d("TAG", "onUnityAdsStart...." + s);

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                Log.d("TAG", "onUnityAdsFinsh...." + s);

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                Log.d("TAG", "onUnityAdsError...." + s + " error :" + unityAdsError.name());

            }
        });
        // This placement name must match the one checked and shown in showInterstitial.
        UnityAds.load("Interstitial_Android");

        loadAdMobInterstitial();




        AudienceNetworkAds.initialize(context);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // Created here, so facebookInterstitial is non-null once the constructor returns. Its
        // listener is attached through the load config below.
        facebookInterstitial = new InterstitialAd(this.context, context.getResources().getString(R.string.fb_intertisial_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(tag, "Interstitial ad dismissed.");
                // Preloads the next Audience Network interstitial as soon as the current one
                // closes.
                facebookInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };

        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        facebookInterstitial.loadAd(interstitialLoadAdConfig);



        Log.e(tag, "Called constractor");
    }

    /**
     * Lazy singleton with no synchronization, so call it from one thread. The first caller's
     * context is kept until a later caller passes an Activity, so shows and banners use the newest
     * screen, not a destroyed one. That context is cast to Activity later, so the first caller
     * must pass an Activity.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        } else if (context instanceof Activity) {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Count of consecutive MAX load failures. It is reset to 0 on a successful load and drives the
     * retry delay in MaxInterstitialListener.
     */
    public int maxRetryCount;

    private void loadMaxInterstitial() {
        // The cast requires the stored context to be an Activity.
        maxInterstitialAd = new MaxInterstitialAd(context.getResources().getString(R.string.max_inter_ad_id), (Activity) context);
        maxInterstitialAd.setListener(new MaxInterstitialListener(this));

        // Load the first ad
        maxInterstitialAd.loadAd();
    }


    /**
     * bannerAdId is the AdMob AdView inside root. containerId is the id of a LinearLayout in root,
     * used only when the AdMob request fails. On failure the AdMob view is hidden and an Audience
     * Network banner takes its place.
     */
    public void loadAdMobBanner(int bannerAdId, int containerId, View root) {
        com.google.android.gms.ads.AdView adView = root.findViewById(bannerAdId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        Log.d("TAG", "google ad Isloading//// " + adView.isLoading());
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                adView.setVisibility(View.GONE);
                Log.d("TAG", "google ad Isloading//// " + adView.isLoading());
                loadFacebookBanner(containerId, root);

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Every call adds one more AdView to the container. If this banner errors, BannerAdListener
     * adds a Unity banner to the same container.
     */
    private void loadFacebookBanner(int containerId, View root) {
        Log.d(tag, "load banner called and now loading banner ad soon");
        bannerAdView = new AdView(this.context, context.getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = root.findViewById(containerId);
        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);
        // Request an ad
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(new BannerAdListener(this, containerId, root)).build());



    }




     /**
      * MobileAds.initialize runs again on every call, including each reload after a dismissal. The
      * load request does not wait for initialization to complete.
      */
     public void loadAdMobInterstitial() {

        MobileAds.initialize(this.context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitID = this.context.getResources().getString(R.string.interstitial_id);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this.context, adUnitID, adRequest, new InterstitialAdLoadCallback() {
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                super.onAdLoaded(ad);
                Log.d("TAG", "The ad was loaded.");
                // The ad is stored only on success. Its InterstitialCallback nulls the slot again
                // once the ad is dismissed or fails to show.
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new InterstitialCallback(AdManager.this));
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Null makes showInterstitial skip AdMob and try the next network.
                interstitialAd = null;

            }
        });
    }



    /**
     * Shows at most one ad: the first network that has one ready. If none is ready, nothing is
     * shown and no reload is started here.
     */
    public void showInterstitial() {

            if (interstitialAd != null) {
                interstitialAd.show((Activity) context);
            } else {
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                    } else {
                        // Uses the same placement id that the constructor loaded.
                        if (UnityAds.isReady("Interstitial_Android")) {
                            UnityAds.show((Activity) context, "Interstitial_Android");

                        }

                    }
                }
            }
        }


}
