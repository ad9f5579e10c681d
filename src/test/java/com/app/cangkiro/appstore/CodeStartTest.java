/*
 * Checks the start screen. Opened from the launcher, it shows a wait dialog and hides the list
 * button until the banner's one-second load answer arrives. The list button opens Code_main_list
 * with menu "app" and counts an ad step, and back shows a StartApp ad and finishes the screen.
 * When offline, an alert offers exit or try again. The launcherEntry and connectivity helpers are
 * also used by the other test classes.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.cangkiro.apkpurefree.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CodeStartTest {

    /**
     * The launcher's intent for a screen, found among the app's MAIN/LAUNCHER entries.
     */
    static Intent launcherEntry(Class<? extends Activity> screen) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps the query to this app's own manifest entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(screen.getName())) {
                // The result keeps the MAIN action and LAUNCHER category and targets the matching
                // class, so the screen is built with the intent a launcher would send.
                return new Intent(main).setClassName(context, info.activityInfo.name);
            }
        }
        // Reached when no launcher entry names the screen's class, which fails the calling test.
        throw new AssertionError(screen.getName() + " has no launcher entry");
    }

    @Test
    public void launcherShowsWaitDialogThenListButton() {
        Activity activity = Robolectric.buildActivity(Code_start.class, launcherEntry(Code_start.class)).setup().get();

        // The cast also checks that the wait dialog is a ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.button_native).getVisibility());

        // One second lets the banner's delayed load answer arrive; that answer shows the button
        // and closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_native).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingBeforeBannerAnswersClosesWaitDialog() {
        ActivityController<Code_start> controller = Robolectric.buildActivity(Code_start.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // The banner answer is still queued after destroy; running it checks that a late answer
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listButtonOpensListAndCountsAdStep() {
        Activity activity = Robolectric.buildActivity(Code_start.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.button_native).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Code_main_list.class.getName(), started.getComponent().getClassName());
        assertEquals("app", started.getStringExtra("menu"));
        assertEquals(2, AdsHelper.getAdsState(activity));
    }

    @Test
    public void backShowsStartAppAdThenCloses() {
        Activity activity = Robolectric.buildActivity(Code_start.class).setup().get();

        activity.onBackPressed();

        // Index 1 is used because setup already logged one StartAppAd entry, so the ad shown on
        // back is the second entry.
        assertEquals("ad shown", ShadowLog.getLogsForTag("StartAppAd").get(1).msg);
        assertTrue(activity.isFinishing());
    }

    /**
     * Also used by CodeGuideTest to take the device offline.
     */
    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Clears the active network before setup, so the screen sees no connection at creation;
     * returns the alert it shows.
     */
    private static AlertDialog startOffline(ActivityController<Code_start> controller) {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        controller.setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void offlineDialogStaysOnBackAndExitCloses() {
        ActivityController<Code_start> controller = Robolectric.buildActivity(Code_start.class);
        AlertDialog dialog = startOffline(controller);
        assertEquals("No internet connection", shadowOf(dialog).getMessage().toString());

        // Back must not dismiss the offline alert.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The positive button is the exit. Idling runs any work the click posted, and after that
        // the screen is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void tryAgainOfflineGivesFreshDialogThenConnectedShowsListButton() {
        // Keeps the default network so it can be restored later in the test.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        ActivityController<Code_start> controller = Robolectric.buildActivity(Code_start.class);
        AlertDialog first = startOffline(controller);

        // The negative button is "try again". While still offline it must lead to a new alert, not
        // reuse the first one.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // With the network restored, "try again" proceeds. idle() runs the click's posted work,
        // and the one-second idle then delivers the banner answer that reveals the list button.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.button_native).getVisibility());
    }
}
