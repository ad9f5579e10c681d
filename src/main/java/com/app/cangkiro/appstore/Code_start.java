/*
 * Entry screen: it initialises StartApp, shows its splash, and checks connectivity. When online,
 * it shows a blocking wait dialog and loads a banner, then reveals the "button_native" entry once
 * the banner loads or fails. When offline, it shows a dialog that either exits or checks again.
 * The entry buttons open Code_main_list and then request an interstitial through AdsHelper.
 * Pressing Back shows a StartApp ad before leaving.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Code_start extends Activity {
    Activity activity;
    /**
     * Holds the wait dialog. Its progressDialog stays null unless loadAd has run, which is what
     * onDestroy checks.
     */
    AdsHelper adsHelper = new AdsHelper();
    AdRequest adRequest;
    LinearLayout startButton, nativeButton;

    /**
     * The progress dialog stays up until the banner loads or fails, and both paths reveal the list
     * button. onDestroy closes it if the screen ends first.
     */
    public void loadAd() {
        adsHelper.activity = activity;
        adsHelper.showProgress();

        adRequest = AdsHelper.buildAdRequest();
        // Full screen width by 200 high.
        AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 200);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adsNative1);
        AdView adView = new AdView(getApplication());
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        frameLayout.addView(adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showNativeButton();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                showNativeButton();
            }
        });
    }

    /**
     * Reached from both banner callbacks, so the dialog closes whether or not an ad arrives.
     */
    public void showNativeButton() {
        nativeButton.setVisibility(View.VISIBLE);
        adsHelper.dismissProgress();
    }

    /**
     * Besides returning the result, this acts on it: when online it starts loadAd, and when
     * offline it opens the retry dialog. All three checks must pass. getActiveNetworkInfo returns
     * null when there is no active network, which counts as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            loadAd();
            return true;
        } else {
            showNoInternetDialog();
        }
        return false;
    }

    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to pick one of the two buttons.
        builder.setMessage("No internet connection").setCancelable(false).setTitle("")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The Exit button appears only after an offline check, when loadAd has not
                        // run. onDestroy therefore finds no wait dialog and skips dismissProgress.
                        finish();
                        dialog.cancel();
                    }
                }).setNegativeButton("Try again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                dialog.cancel();
                // Re-runs the whole check: a device that is still offline gets a fresh dialog, and
                // one that is now online starts loading the banner.
                isNetworkAvailable();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The StartApp ad is requested before the default Back handling finishes the screen.
        StartAppAd.showAd(activity);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.SKY));

        setContentView(R.layout.tpl_start);

        nativeButton = (LinearLayout) findViewById(R.id.button_native);
        // Stays hidden until showNativeButton runs after the banner answers.
        nativeButton.setVisibility(View.GONE);
        nativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, Code_main_list.class);
                // Code_main_list reads its extras in onCreate, and this "menu" entry supplies
                // them.
                intent.putExtra("menu", "app");
                startActivity(intent);

                adsHelper.showAds(activity);
            }
        });

        startButton = (LinearLayout) findViewById(R.id.button_start);
        startButton.setVisibility(View.GONE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Code_start.this, Code_main_list.class);
                startActivity(intent);

                adsHelper.showAds(activity);
            }
        });

        ImageView button_share;
        button_share = (ImageView) findViewById(R.id.img_share);
        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check it Out \"" + getString(R.string.app_name) + "\"");

                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });

        // Runs last, after nativeButton exists, because the banner callbacks started by loadAd
        // make that button visible.
        isNetworkAvailable();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the wait dialog when the screen ends before the banner answers. Offline, none was
        // shown.
        if (adsHelper.progressDialog != null) {
            adsHelper.dismissProgress();
        }
        super.onDestroy();
    }

}
