/*
 * Keeps one shared full-screen ad between calls. loadFullScreenAd asks the ads SDK for an ad, and
 * its callback stores the result in the singleton's field. showInterstitialAd uses that field only
 * after a load has succeeded, so a show must follow a completed load, and each ad is used at most
 * once.
 */
package com.cyrimex.ovulation.utilites;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the full-screen ad and shows it once it has loaded.
 */
public class AdsUtilities {
    private static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Created on the first getInstance call and kept for the process, so a loaded ad stays
     * available to later activities.
     */
    private static AdsUtilities instance;
    private InterstitialAd interstitialAd;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance and split
     * the stored ad.
     */
    public static synchronized AdsUtilities getInstance() {
        if (instance == null) {
            instance = new AdsUtilities();
        }
        return instance;
    }

    /**
     * Returns at once and the ad arrives later through the callback, so a show called right after
     * this may find no ad yet.
     */
    public void loadFullScreenAd(Activity activity) {
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // After a failed load no ad is held, so shows do nothing until another
                        // load succeeds.
                        interstitialAd = null;
                    }
                });
    }

    // Shows the loaded ad once; without one, nothing is shown and the caller goes on.
    public void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared after showing so that the same ad object is not shown twice.
            interstitialAd = null;
        }
    }
}
