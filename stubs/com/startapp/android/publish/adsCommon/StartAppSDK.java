// Stand-in for the StartApp ad SDK: there is no ad network to sign in to here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
