/*
 * Checks the page screen, started with the heading and URL extras that a list row passes. The
 * screen shows the heading and loads the URL in a WebView behind a wait dialog. When the banner's
 * load answers one second later, it closes the dialog and shows a button; tapping that button
 * reveals the page. The tests also check that leaving early closes the dialog, and that a banner
 * that fails offline still reveals the button.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cangkiro.apkpurefree.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CodeGuideTest {
    private static final String URL = "https://en.wikipedia.org/wiki/Malware";

    /**
     * Uses the extra names that CodeMainListTest sees a row tap put on its intent.
     */
    private ActivityController<Code_guide> openEntryAsListDoes() {
        Intent intent = new Intent()
                .putExtra("news_heading", "What malware is")
                .putExtra("news_description", URL);
        return Robolectric.buildActivity(Code_guide.class, intent).setup();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleLoadsUrlThenRevealsPageOnTap() {
        Activity activity = openEntryAsListDoes().get();
        Dialog wait = ShadowDialog.getLatestDialog();
        View showText = activity.findViewById(R.id.btn_show_text);
        WebView webView = activity.findViewById(R.id.webview_1);
        ShadowWebView page = shadowOf(webView);

        assertEquals("What malware is", text(activity, R.id.txt_title_top));
        assertTrue(wait.isShowing());
        assertEquals(View.GONE, showText.getVisibility());
        assertEquals(URL, page.getLastLoadedUrl());
        // Returning true means the screen's WebViewClient handles the tapped link itself by
        // loading it into the same WebView, which the next line confirms.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertEquals("https://example.org/", page.getLastLoadedUrl());

        // AdView.loadAd answers after 1000 ms on the main looper, so idling one second delivers
        // onAdLoaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(wait.isShowing());
        assertEquals(View.VISIBLE, showText.getVisibility());
        assertEquals("What malware is", text(activity, R.id.txt_show_text));

        // Tapping reveals the page, hides the button and the native ad container, and counts one
        // ad step, leaving the state at 2.
        showText.performClick();
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, showText.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adsNative3).getVisibility());
        assertEquals(2, AdsHelper.getAdsState(activity));
    }

    @Test
    public void leavingBeforeBannerAnswersClosesWaitDialog() {
        ActivityController<Code_guide> controller = openEntryAsListDoes();
        Dialog wait = ShadowDialog.getLatestDialog();

        // The screen is destroyed before the one-second answer arrives. The later idle still runs
        // that answer, so the test passes only if a late answer after destroy throws nothing.
        controller.pause().stop().destroy();
        assertFalse(wait.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void offlineBannerFailsAndShowTextButtonStillAppears() {
        // With no active network, AdRequest.answer calls onAdFailedToLoad(2). The failure path
        // must still close the dialog and show the button.
        shadowOf(CodeStartTest.connectivity()).setActiveNetworkInfo(null);
        Activity activity = openEntryAsListDoes().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_show_text).getVisibility());
    }
}
