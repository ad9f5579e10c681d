// Stand-in for AdMob's ad request: the ad service can't be reached here. A banner or interstitial
// loaded with it "comes" when the device has a connection.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {

    /**
     * Tells the listener, if one is set by now, whether the ad loaded: it does when the device is
     * connected, else it fails with code 2 (no network).
     */
    void answer(Context context, AdListener listener) {
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(2);
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
