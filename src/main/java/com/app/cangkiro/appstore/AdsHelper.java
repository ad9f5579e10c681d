/*
 * Alternates interstitials using a state stored under "_is_ads_val" in the private "_is_ads"
 * preferences file, which also holds the other int flags read and written here. State 1 is the
 * default and shows a Google Mobile Ads interstitial. State 2 picks StartApp or Google according
 * to the "_fb_ads_on" flag. Instances only manage a progress dialog: set activity, call
 * showProgress, then dismissProgress.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Ad helpers. All state lives in the "_is_ads" preferences file, opened in private mode.
 */
public class AdsHelper {

    /**
     * Null until showProgress runs, and dismissProgress dereferences it.
     */
    ProgressDialog progressDialog;

    public Activity activity;

    public AdsHelper(){ }

    /**
     * A key that was never written reads as 0.
     */
    public static int getAdsPref(Activity activity, String prefName) {
        SharedPreferences prefs = activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        return prefs.getInt(prefName, 0);
    }

    public static AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Each call flips the state, so calls alternate: the first (state 1) writes 2 and shows the
     * Google ad, and the next writes 1 and branches on "_fb_ads_on". A stored state other than 1
     * or 2 shows nothing and is left unchanged.
     */
    public static void showAds(final Activity activity) {
        int adsState = getAdsState(activity);
        if (adsState == 1) {
            // The state is written before loading starts, so the alternation still advances when
            // the ad fails to load.
            setAdsState(activity, 2);

            final InterstitialAd interstitial = new InterstitialAd(activity); // Generar los elementos de InterstitialAd
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID"); // Configurar la id  de los ID de los anuncios intersticiales
            interstitial.loadAd(buildAdRequest());
            // show() waits for onAdLoaded because loading is asynchronous; a failed load shows
            // nothing.
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitial.show();
                }
            });
        } else if (adsState == 2) {
            setAdsState(activity, 1);

            if (getAdsPref(activity, "_fb_ads_on") == 1) {
                // StartApp is shown only while "_is_no_val" is 0, and the flag is then set to 1.
                // With "_fb_ads_on" at 1, this branch shows at most one ad until the flag is
                // reset.
                if (getAdsPref(activity, "_is_no_val") == 0) {
                    setAdsPref(activity, 1, "_is_no_val");
                    StartAppAd.showAd(activity);
                }
            } else if (getAdsPref(activity, "_fb_ads_on") == 2) {
                final InterstitialAd interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                interstitial.loadAd(buildAdRequest());
                interstitial.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        interstitial.show();
                    }
                });
            } else {
                // Any other value, including the default 0, shows StartApp every time.
                StartAppAd.showAd(activity);
            }

        }
    }

    /**
     * commit() writes synchronously. Any exception is swallowed, so a failed write just leaves the
     * old state in place.
     */
    public static void setAdsState(Activity activity, int state) {
        try {
            SharedPreferences pref = activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("_is_ads_val", state);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void setAdsPref(Activity activity, int prefValue, String prefName) {
        try {
            SharedPreferences pref = activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            editor.putInt(prefName, prefValue);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static int getAdsState(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE);
        return prefs.getInt("_is_ads_val", 1);
    }

    public void showProgress(){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress(){
        progressDialog.dismiss();
    }
}
