/*
 * Checks the font-size screen opened from its launcher entry. It shows the stored size, 14 when
 * none is stored, and saves a whole number typed into the field under "_font_size" with a "Saved"
 * toast. Text that is not a whole number stores nothing. The save helper types the text and clicks
 * the save button; the field helper reads the text back.
 */
package com.app.cangkiro.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.cangkiro.apkpurefree.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeChangeFontTest {

    private Activity openFromLauncher() {
        // launcherEntry fails the test when Code_change_font has no MAIN/LAUNCHER entry, so every
        // test here also checks that the screen can be launched.
        return Robolectric.buildActivity(Code_change_font.class, CodeStartTest.launcherEntry(Code_change_font.class)).setup().get();
    }

    private static void save(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.txt_font_size)).setText(text);
        activity.findViewById(R.id.button_change_font).performClick();
    }

    private static String field(Activity activity) {
        return ((EditText) activity.findViewById(R.id.txt_font_size)).getText().toString();
    }

    @Test
    public void savesAWholeNumberAndShowsItNextTime() {
        Activity activity = openFromLauncher();
        assertEquals("14", field(activity));
        assertTrue(((FrameLayout) activity.findViewById(R.id.adsNative5)).getChildAt(0) instanceof AdView);

        save(activity, "20");

        assertEquals(20, AdsHelper.getAdsPref(activity, "_font_size"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A newly built screen reads the stored 20, which shows the value lives in the preferences
        // and not only in the view.
        assertEquals("20", field(openFromLauncher()));
    }

    @Test
    public void textThatIsNotAWholeNumberStoresNothing() {
        Activity activity = openFromLauncher();

        // Both the empty text and "1.5" go through the same save click, and neither may write a
        // value or show a toast.
        for (String text : new String[] {"", "1.5"}) {
            save(activity, text);
        }

        // The test checks the "_is_ads" preferences file, the same file where the first test finds
        // the value through AdsHelper.getAdsPref.
        assertFalse(activity.getSharedPreferences("_is_ads", Context.MODE_PRIVATE).contains("_font_size"));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
