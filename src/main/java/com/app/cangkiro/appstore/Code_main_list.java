/*
 * Lists the entries from the bundled asset "file.json". An AsyncTask shows a blocking dialog and
 * reads the file on a worker thread. Back on the main thread, it parses the "data_apps" array of
 * objects with "title" and "url" and hands them to ButtonAdapter. The starting intent must carry
 * extras, because onCreate reads "menu" from them.
 */
package com.app.cangkiro.appstore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cangkiro.apkpurefree.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Code_main_list extends Activity {

    ProgressDialog progressDialog;
    Activity activity;
    Bundle extras;
    String menuType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        super.onCreate(savedInstanceState);
        activity = this;

        extras = getIntent().getExtras();
        menuType = extras.getString("menu");

        setContentView(R.layout.tpl_main_list);

        ImageView button_share;
        button_share = (ImageView) findViewById(R.id.img_share);

        // onPreExecute runs inside execute(), so the dialog appears during onCreate. onPostExecute
        // is posted to the main thread, so it runs only after onCreate returns.
        new LoadJsonTask().execute();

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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog when the screen ends before the list is built.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * One load runs in order: onPreExecute on the main thread, then readJsonFile via
     * doInBackground on a worker thread, then populateList via onPostExecute back on the main
     * thread.
     */
    private class LoadJsonTask extends AsyncTask<String, Void, String> {
        /**
         * Built fresh in populateList and passed to the adapter, which reads from this same list.
         */
        ArrayList<HashMap<String, String>> items;
        JSONArray jsonArray;
        JSONObject jsonObject;
        ButtonAdapter adapter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Not cancelable, so only populateList or onDestroy closes it.
            progressDialog = new ProgressDialog(Code_main_list.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Returns the whole asset as a UTF-8 string, or null if opening or reading throws
         * IOException. The buffer is sized from available() and filled with a single read call.
         */
        protected String readJsonFile(String... args) {
            String json = null;
            try {
                InputStream is = getAssets().open("file.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            System.out.println("INI:" + json);
            return json;
        }

        /**
         * Closes the dialog first, so it is gone even when parsing fails. Each element of
         * "data_apps" becomes a map with "title" under "news_heading" and "url" under
         * "news_description", the keys ButtonAdapter and Code_guide read. A missing array or key
         * raises JSONException, which is only printed, and then no adapter is set.
         */
        protected void populateList(String jsonString) {
            progressDialog.dismiss();
            items = new ArrayList<HashMap<String, String>>();
            try {
                jsonObject = new JSONObject(jsonString);
                jsonArray = jsonObject.getJSONArray("data_apps");

                for (int i = 0; i < jsonArray.length(); i++) {

                    HashMap<String, String> stories = new HashMap<String, String>();
                    // Reuses the jsonObject field for the current element; the outer object is no
                    // longer needed once the array has been taken from it.
                    jsonObject = jsonArray.getJSONObject(i);

                    // Retrieve JSON Objects
                    stories.put("news_heading", jsonObject.getString("title"));
                    stories.put("news_description", jsonObject.getString("url"));

                    // Set the JSON Objects into the array
                    items.add(stories);
                }
                // The adapter is attached only after every element has been added.
                adapter = new ButtonAdapter(activity, items);
                ListView listView = (ListView) findViewById(R.id.listview);
                listView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            return readJsonFile(params);
        }

        @Override
        protected void onPostExecute(String s) {
            populateList(s);
        }
    }
}
