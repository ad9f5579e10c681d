// Stand-in for AdMob's full-screen ad: it loads as the AdView stand-in does, and show() "shows" it by
// logging.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final AdView adView;

    public InterstitialAd(Context context) {
        adView = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        adView.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        adView.loadAd(adRequest);
    }

    public void show() {
        Log.i("InterstitialAd", "interstitial shown");
    }
}
