/*
 * Checks the list screen opened with menu "app". A loading dialog shows while an AsyncTask reads
 * the entries; then the ListView gets one row per entry. Rows 0 and 5 carry a banner, and tapping
 * a row opens Code_guide with that row's heading and URL. AsyncTask background work is caught in
 * backgroundWork instead of running, so each test chooses when the load finishes.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CodeMainListTest {
    /**
     * Holds every Runnable given to the AsyncTask executor, in the order it was submitted.
     */
    private final List<Runnable> backgroundWork = new ArrayList<>();
    private ActivityController<Code_main_list> controller;
    private Activity activity;
    private ListView listView;

    @Before
    public void openListAsStartScreenDoes() {
        // Sends background work to the list and not to a thread, so nothing loads until loadList
        // runs it.
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
        Intent intent = new Intent().putExtra("menu", "app");
        controller = Robolectric.buildActivity(Code_main_list.class, intent).setup();
        activity = controller.get();
        listView = activity.findViewById(R.id.listview);
    }

    /**
     * Runs the caught background work, then idles the main looper so the results it posted back to
     * the main thread are applied to the list.
     */
    private void loadList() {
        for (Runnable work : backgroundWork) {
            work.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the row straight from the adapter with no view to reuse, so each call returns a new,
     * unattached row.
     */
    private View row(int position) {
        return listView.getAdapter().getView(position, null, listView);
    }

    @Test
    public void showsLoadingThenOneRowPerEntryOfFileJson() {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(listView.getAdapter());

        loadList();
        View row = row(0);

        assertFalse(loading.isShowing());
        ListAdapter adapter = listView.getAdapter();
        // The test expects seven entries, with "What a mobile app is" as the first heading.
        assertEquals(7, adapter.getCount());
        assertEquals("What a mobile app is", ((TextView) row.findViewById(R.id.txt_button_name)).getText().toString());
    }

    @Test
    public void leavingBeforeListLoadsClosesLoadingDialog() {
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        // Finishing the load after the screen is destroyed must not throw.
        loadList();
    }

    @Test
    public void rowsZeroAndFiveCarryABannerShownHalfASecondLater() {
        loadList();
        // Each banner starts GONE and is shown 500 ms after its row is built, before the ad's
        // one-second answer. Each row is built after the previous idle, so each one gets its own
        // 500 ms.
        for (int position : new int[] {0, 5}) {
            FrameLayout banner = row(position).findViewById(R.id.ads_native);
            assertTrue(banner.getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, banner.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
        // Rows other than 0 and 5 have no ads_native view at all, not just a hidden one.
        assertNull(row(1).findViewById(R.id.ads_native));
    }

    @Test
    public void tappingARowOpensItsPageAndCountsAdStep() {
        loadList();
        // The click works even though the row is built outside the ListView.
        row(1).findViewById(R.id.btn_clk).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Code_guide.class.getName(), started.getComponent().getClassName());
        assertEquals("What an app store is", started.getStringExtra("news_heading"));
        assertEquals("https://en.wikipedia.org/wiki/App_store", started.getStringExtra("news_description"));
        // Opening a page counts one ad step, leaving the state at 2.
        assertEquals(2, AdsHelper.getAdsState(activity));
    }
}
