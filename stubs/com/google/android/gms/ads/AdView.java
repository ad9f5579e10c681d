// Stand-in for AdMob's banner view: no ad is fetched; it shows a plain "Ad" box of its size, and
// loadAd answers a second later on the main thread, as a network round trip would, so a
// listener set after loadAd still hears it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, (int) (adSize.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(final AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                adRequest.answer(getContext(), listener);
            }
        }, 1000);
    }
}
