// Stand-in for StartApp's ads: nothing is fetched; each ad "shown" is logged.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "ad shown");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
        Log.i("StartAppAd", "splash shown");
    }
}
