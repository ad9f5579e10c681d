package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.cangkiro.apkpurefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CodeStartTest {

    @Test
    public void launcherShowsWaitDialogThenListButton() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Code_start.class, launch).setup().get();

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.button_native).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_native).getVisibility());
        assertFalse(dialog.isShowing());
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
}
