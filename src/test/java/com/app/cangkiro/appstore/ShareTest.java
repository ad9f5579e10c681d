/*
 * Checks that the share icon on each of the four screens starts a chooser titled "Share link!".
 * The chooser wraps an ACTION_SEND plain-text intent carrying the subject and the store link for
 * package com.cangkiro.apkpurefree. Every screen is built with the extras it needs: the list with
 * menu "app", the page with a heading and URL.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cangkiro.apkpurefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void eachScreenSharesTheStoreLink() {
        // Runs AsyncTask background work on the calling thread at once, so the list screen's load
        // starts during setup instead of waiting on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity[] screens = {
                Robolectric.buildActivity(Code_start.class).setup().get(),
                Robolectric.buildActivity(Code_main_list.class, new Intent().putExtra("menu", "app")).setup().get(),
                Robolectric.buildActivity(Code_guide.class, new Intent()
                        .putExtra("news_heading", "What malware is")
                        .putExtra("news_description", "https://en.wikipedia.org/wiki/Malware")).setup().get(),
                Robolectric.buildActivity(Code_change_font.class).setup().get(),
        };
        for (Activity screen : screens) {
            screen.findViewById(R.id.img_share).performClick();

            // Each screen keeps its own queue of started intents, so this reads only the intent
            // that screen's click started.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Check it Out \"App Guide\"", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("https://play.google.com/store/apps/details?id=com.cangkiro.apkpurefree",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }
}
