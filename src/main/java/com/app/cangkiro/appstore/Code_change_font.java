/*
 * Screen for storing a font size. It shows the saved value (14 when none is stored) in a text
 * field, and its button parses the field and writes the number as "_font_size" into the same
 * "_is_ads" preferences file AdsHelper uses. It also loads a fixed 350 x 150 banner and offers a
 * share button that sends the app's store link as plain text.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Code_change_font extends Activity {

    Activity activity;

    /**
     * Must run after setContentView, because it looks up the adsNative5 container in the inflated
     * layout.
     */
    public void loadAd() {
        AdSize adSize = new AdSize(350, 150);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adsNative5);
        AdView adView = new AdView(getApplication());
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        frameLayout.addView(adView);
        adView.loadAd(AdsHelper.buildAdRequest());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.tpl_change_font);

        loadAd();

        ImageView button_share;
        button_share = (ImageView) findViewById(R.id.img_share);
        button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Marks the chooser so it is cleared from this task when the task is reset.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check it Out \"" + getString(R.string.app_name) + "\"");

                // The link is built from the running package name, so it always matches the
                // installed app's id.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });

        final EditText editText = (EditText) findViewById(R.id.txt_font_size);
        Button button = (Button) findViewById(R.id.button_change_font);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = editText.getText().toString();

                // Text that is not a number, or that falls outside the int range, throws
                // NumberFormatException. That exception is swallowed, so nothing is saved and no
                // toast appears. Zero and negative numbers are stored exactly as entered.
                try {
                    int value = Integer.parseInt(text);
                    SharedPreferences pref = activity.getSharedPreferences("_is_ads", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();

                    editor.putInt("_font_size", value);
                    editor.commit();
                    Toast.makeText(activity, "Saved", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                }
            }
        });


        // Prefills the field from preferences, falling back to 14 when no size has been saved yet.
        int fontsize = getSharedPreferences("_is_ads", MODE_PRIVATE).getInt("_font_size", 14);
        editText.setText(String.valueOf(fontsize));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
