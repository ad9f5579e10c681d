// Stand-in for AdMob's ad listener: a() is called when an ad has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
