/*
 * Shows one list item: the heading and a URL ("news_description") arrive as intent extras, and the
 * URL is loaded into a JavaScript-enabled WebView. A button labelled with the heading stays
 * hidden, under a blocking progress dialog, until the banner ad loads or fails. Tapping that
 * button makes the page visible, hides the button and the banner, and requests an interstitial
 * through AdsHelper. Links followed inside the page stay in the WebView.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Code_guide extends Activity {

    Activity activity;
    Bundle extras;
    String newsHeading, newsDescription;
    WebView webView;
    /**
     * Owns the wait dialog: loadAd opens it, and the banner callbacks or onDestroy close it.
     */
    AdsHelper adsHelper = new AdsHelper();
    FrameLayout adContainer;
    LinearLayout showTextLayout;

    /**
     * Needs activity to be set first, because the dialog is created from it. Both callbacks use
     * showTextLayout, which onCreate assigns after this call.
     */
    public void loadAd() {
        adsHelper.activity = activity;
        adsHelper.showProgress();
        // Full screen width by 250 high.
        AdSize adSize = new AdSize(AdSize.FULL_WIDTH, 250);
        adContainer = (FrameLayout) findViewById(R.id.adsNative3);
        AdView adView = new AdView(getApplication()); //Generador de los elementos de Anuncios
        adView.setAdSize(adSize); // Asignar el tamaño del anuncio que se desea
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");  //Definir la id del adunit según la configuración en la cuenta de AdMob
        adContainer.addView(adView);
        adView.loadAd(AdsHelper.buildAdRequest());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showTextLayout.setVisibility(View.VISIBLE);
                adsHelper.dismissProgress();
            }

            // Failure takes the same path as success, so the button appears and the dialog closes
            // whether or not an ad arrives.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                showTextLayout.setVisibility(View.VISIBLE);
                adsHelper.dismissProgress();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.tpl_guide);

        // Requires the extras set by ButtonAdapter's click handler; without them getExtras()
        // returns null.
        extras = getIntent().getExtras(); //Getting the news details from the main list activity
        newsHeading = extras.getString("news_heading");
        newsDescription = extras.getString("news_description");

        TextView titleText = (TextView) findViewById(R.id.txt_title_top);
        titleText.setText(newsHeading);

        loadAd();

        // Loads the WebView
        webView = (WebView) findViewById(R.id.webview_1);
        webView.setWebViewClient(new InternalWebViewClient()); // Creates a WebViewClient so any URLs clicked in the WebView show up in the WebView and not a browser.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);  // Scrollbars drawn over the content at the view's edge.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The description value is treated as a URL and loaded directly.
        webView.loadUrl(newsDescription);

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

        TextView showTextLabel = (TextView) findViewById(R.id.txt_show_text);
        showTextLabel.setText(newsHeading);

        showTextLayout = (LinearLayout) findViewById(R.id.btn_show_text);
        // Stays hidden until the banner answers; see loadAd.
        showTextLayout.setVisibility(View.GONE);
        showTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.setVisibility(View.VISIBLE);
                showTextLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);

                adsHelper.showAds(activity);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes the wait dialog when the screen ends before the banner answers.
        adsHelper.dismissProgress();
        super.onDestroy();
    }

    private class InternalWebViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps every followed link inside this view
         * rather than handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
