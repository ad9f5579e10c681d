/*
 * Builds the rows of the list of titled links. Every fifth row, starting at position 0, is a
 * banner-ad row and the rest are plain button rows; both kinds show the item's "news_heading".
 * Tapping any row opens Code_guide with that item's heading and description, then asks
 * AdsHelper.showAds for an interstitial. A new row is inflated on every getView call, and the
 * recycled view is never reused.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class ButtonAdapter extends ArrayAdapter {
    /**
     * Each map holds "news_heading" and "news_description", as filled by Code_main_list.
     */
    ArrayList<HashMap<String, String>> items;
    /**
     * Overwritten on every getView and every click, so it only reflects the last row touched. The
     * click handler therefore re-reads items using its captured position.
     */
    HashMap<String, String> currentItem = new HashMap<String, String>();
    private final Activity activity;

    public ButtonAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
        super(activity, R.layout.tpl_main_list_adapter_button);
        this.activity = activity;
        this.items = items;
    }

    public String getItemText(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from items, not from the ArrayAdapter's own list, which this constructor
        // leaves empty.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = null;
        currentItem = items.get(position);
        LayoutInflater inflater = activity.getLayoutInflater();

        // Positions 0, 5, 10 and so on get the ad layout; for example, position 7 gives 7 % 5 = 2,
        // a plain row.
        if(position % 5 == 0){

            rowView = inflater.inflate(R.layout.tpl_main_list_adapter_ads, null, true);

            // A fixed 350 x 230 banner is built and loaded for each ad row, every time that row is
            // drawn.
            AdSize adSize = new AdSize(350, 230);
            final FrameLayout adContainer = (FrameLayout) rowView.findViewById(R.id.ads_native);
            AdView adView = new AdView(activity); //Generador de los elementos de Anuncios
            adView.setAdSize(adSize); // Asignar el tamaño del anuncio que se desea
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");  //Definir la id del adunit según la configuración en la cuenta de AdMob
            adContainer.addView(adView);
            adView.loadAd(AdsHelper.buildAdRequest());
            // The container starts hidden and is revealed 500 ms later by the runnable posted to
            // the main thread.
            adContainer.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }, 500);

            //Set the text into the TextView
            TextView titleTxt = (TextView) rowView.findViewById(R.id.txt_button_name);
            titleTxt.setText(currentItem.get("news_heading"));

        } else{

            rowView = inflater.inflate(R.layout.tpl_main_list_adapter_button, null, true);
            //Set the text into the TextView
            TextView titleTxt = (TextView) rowView.findViewById(R.id.txt_button_name);
            titleTxt.setText(currentItem.get("news_heading"));
        }
        // Both layouts must contain btn_clk and txt_button_name, since these lookups run on either
        // one.
        LinearLayout list_item = (LinearLayout) rowView.findViewById(R.id.btn_clk);
        list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Get the item at the clicked position
                currentItem = items.get(position);
                Intent intent = new Intent(activity, Code_guide.class);
                intent.putExtra("news_heading", currentItem.get("news_heading"));
                intent.putExtra("news_description", currentItem.get("news_description"));
                activity.startActivity(intent);

                // The guide screen is started first, and the interstitial is requested on top of
                // it.
                AdsHelper.showAds(activity);
            }
        });
        return rowView;
    }
}
