/*
 * Opens About from Home's button, then checks the version label and the banner image against
 * Activity_Home.add1_Baner, which is filled from the local catalog server that Catalog.point sets
 * up. Catalog.settle follows each step that starts a download, because banners arrive later on the
 * main looper. A banner is identified by colour, since each served image is one solid colour taken
 * from the hash of its name.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** About shows the version and the catalog's banners; Next cycles them; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Only RGB is compared, because both sides are forced to opaque alpha; for example, a name
     * hash of 0x12345678 must show the pixel 0xFF345678 whatever alpha the image decodes with.
     */
    private static void assertShowsBanner(int position, ImageView banner) {
        int shown = ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(0xFF000000 | Activity_Home.add1_Baner.get(position).get("name").hashCode(), shown | 0xFF000000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsVersionAndBannersThatCycleAndOpen() throws Exception {
        Catalog.point();
        Activity_Home home = StartTest.startHome();
        Catalog.settle();
        home.findViewById(R.id.about).performClick();
        // About is built from the intent that Home actually started, so this also covers how
        // Home's button is wired.
        About about = Robolectric.buildActivity(About.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Catalog.settle();

        assertEquals("1.0", ((TextView) about.findViewById(R.id.versionname)).getText().toString());
        ImageView banner = (ImageView) about.findViewById(R.id.bannr3);
        assertEquals(2, Activity_Home.add1_Baner.size());
        assertShowsBanner(0, banner);

        // There are two banners, so one Next moves from index 0 to 1 and a second Next wraps back
        // to 0.
        about.findViewById(R.id.Next).performClick();
        Catalog.settle();
        assertShowsBanner(1, banner);
        banner.performClick();
        Intent opened = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Activity_Home.add1_Baner.get(1).get("url"), opened.getDataString());

        about.findViewById(R.id.Next).performClick();
        Catalog.settle();
        assertTrue("Next wraps to the first banner after the last", about.pos == 0);
        assertShowsBanner(0, banner);
    }
}
