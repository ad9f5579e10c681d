// Stand-in for AdMob's ad listener: onAdLoaded() is called when an ad has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
