/*
 * Opens ScrollableTabsActivity against the local catalog and inspects each tab fragment (Animal,
 * Nature, Quotes), found by class name in the support fragment manager. Each tab's grid must list
 * only its own uid (8, 7 and 12), both before and after the English button. The Animal tab's Next
 * button is then pressed through the whole list to check stepping and wraparound. A tap on a grid
 * cell must start ShowImage with that uid, and ShowImage must show the same image. The offline
 * test removes the active network, so each tab's grid stays empty while its buttons are pressed.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;

/** The gallery's tabs show their own uid, Next steps on and wraps to the first, a tap shows the image. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void pointAtStandIn() throws Exception {
        Catalog.point();
    }

    @SuppressWarnings("unchecked")
    private static String uids(GridView grid) {
        StringBuilder uids = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            uids.append(((HashMap<String, String>) grid.getAdapter().getItem(i)).get("uid")).append(' ');
        }
        return uids.toString().trim();
    }

    /** The stand-in serves each image in one colour, taken from its name (grids keep it in RGB 565). */
    private static void assertShows(String name, ImageView view) {
        // Reading the top-left pixel is enough, because each served image is a single colour.
        int shown = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
        int served = name.hashCode();
        for (int shift = 0; shift < 24; shift += 8) {
            // Checks blue, green and red in turn, leaving alpha out, and allows each to differ by
            // up to 8, because RGB 565 drops the low bits of every channel.
            assertTrue(name, Math.abs((shown >> shift & 0xFF) - (served >> shift & 0xFF)) <= 8);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsShowTheirOwnImagesNextStepsOnAndWrapsAndATapShowsTheImage() throws Exception {
        ScrollableTabsActivity gallery = Robolectric.buildActivity(ScrollableTabsActivity.class).setup().get();
        Catalog.settle();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        String[] titles = {"Animal", "Nature", "Quotes"};
        String[] uids = {"8 8 8", "7 7 7", "12 12 12"};
        // Titles and uids must follow the tab order given in the arrays above.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            Catalog.settle();
            assertEquals(titles[tab], pager.getAdapter().getPageTitle(tab));
            View page = fragment(gallery, titles[tab]).getView();
            assertEquals(uids[tab], uids((GridView) page.findViewById(R.id.gridview)));
            // The English button must leave the uid filter in place.
            page.findViewById(R.id.english).performClick();
            assertEquals(uids[tab], uids((GridView) page.findViewById(R.id.gridview)));
        }

        pager.setCurrentItem(0, false);
        Catalog.settle();
        View animal = fragment(gallery, "Animal").getView();
        // One press moves the large image from entry 0 to entry 1 of Animal.productsList.
        animal.findViewById(R.id.click).performClick();
        Catalog.settle();
        assertShows(Animal.productsList.get(1).get("name"), ((Animal) fragment(gallery, "Animal")).image);
        // Presses 2 through size make size presses in all, which brings the position back to 0;
        // with 3 entries, for example, it goes 1, 2, then 0.
        for (int press = 2; press <= Animal.productsList.size(); press++) {
            animal.findViewById(R.id.click).performClick();
        }
        Catalog.settle();
        assertShows(Animal.productsList.get(0).get("name"), ((Animal) fragment(gallery, "Animal")).image);

        GridView grid = (GridView) animal.findViewById(R.id.gridview);
        // Taps the image in the third grid cell; its "Index" extra must be "8", the Animal uid.
        grid.getChildAt(2).findViewById(R.id.image).performClick();
        Intent tapped = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShowImage.class.getName(), tapped.getComponent().getClassName());
        assertEquals("8", tapped.getStringExtra("Index"));
        ShowImage shown = Robolectric.buildActivity(ShowImage.class, tapped).setup().get();
        Catalog.settle();
        @SuppressWarnings("unchecked")
        HashMap<String, String> third = (HashMap<String, String>) grid.getAdapter().getItem(2);
        // ShowImage filters productsList by uid and shows the entry at position "Key", so this
        // matches only if the grid keeps that filtered order.
        assertShows(third.get("name"), (ImageView) shown.findViewById(R.id.image));
    }

    @Test
    public void offlineTabsTakeNextAndLanguageButtonsWithAnEmptyGrid() throws Exception {
        // With no active network, the tabs are expected to leave their lists empty.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ScrollableTabsActivity gallery = Robolectric.buildActivity(ScrollableTabsActivity.class).setup().get();
        Catalog.settle();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            Catalog.settle();
            View page = fragment(gallery, pager.getAdapter().getPageTitle(tab).toString()).getView();
            page.findViewById(R.id.click).performClick();
            page.findViewById(R.id.hindi).performClick();
            assertEquals(0, ((GridView) page.findViewById(R.id.gridview)).getAdapter().getCount());
        }
    }

    /**
     * Matches on the simple class name, so the title passed in must equal the fragment's class
     * name; throws an AssertionError if no such tab has been created.
     */
    private static Fragment fragment(ScrollableTabsActivity gallery, String title) {
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(title)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
