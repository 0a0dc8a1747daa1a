/*
 * Starts Home through StartTest.startHome with the catalog addresses set by Catalog.point, lets
 * the catalog load, then checks the promo grid, the top bar, and how catalog entries are split
 * between add1_100 and add1_Baner. The expected names and counts come from the catalog files that
 * the local server serves from the stubs folder. The last test points the catalog at a PNG and at
 * a closed port, covering a body that is not JSON and a failed connection.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Home loads the app catalog into the promo grid and the top bar; a tap opens the store. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private String base;

    @Before
    public void pointAtStandIn() throws Exception {
        // Keeps the server base so that a test can build other addresses on the same server.
        base = Catalog.point();
    }

    /**
     * Collects the "appname" of each entry, in list order.
     */
    private static List<String> names(List<HashMap<String, String>> apps) {
        List<String> names = new ArrayList<>();
        for (HashMap<String, String> app : apps) {
            names.add(app.get("appname"));
        }
        return names;
    }

    @Test
    public void gridListsTheCatalogsAppsAndATapOpensTheStore() throws Exception {
        Activity_Home home = StartTest.startHome();
        Catalog.settle();

        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyler_grid_ads);
        // Six entries and six child views, so the grid lays out every entry without scrolling.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(6, grid.getChildCount());
        TextView firstName = (TextView) grid.getChildAt(0).findViewById(R.id.appname_gridview_ads);
        assertEquals(Activity_Home.add1_100.get(0).get("appname"), firstName.getText().toString());

        // The first cell opens its entry's "url" with ACTION_VIEW.
        grid.getChildAt(0).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Activity_Home.add1_100.get(0).get("url"), store.getDataString());

        // The top bar shows the third entry (index 2) and opens its url when tapped.
        assertTrue(home.findViewById(R.id.lineartopAd).isShown());
        assertEquals(Activity_Home.add1_100.get(2).get("appname"),
                ((TextView) home.findViewById(R.id.topadname)).getText().toString());
        home.findViewById(R.id.lineartopAd).performClick();
        assertEquals(Activity_Home.add1_100.get(2).get("url"),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownAndInstalledAppsAreLeftOutAndOtherIconsGoToTheBanners() throws Exception {
        PackageInfo installed = new PackageInfo();
        // Installing this package must remove "Voter ID Search" from the grid, so the grid also
        // leaves out apps already on the device.
        installed.packageName = "com.example.voterid";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        StartTest.startHome();
        Catalog.settle();

        List<String> grid = names(Activity_Home.add1_100);
        // Five grid entries here against six in the first test, where the installed package is the
        // only difference.
        assertEquals(5, grid.size());
        assertFalse(grid.contains("Aadhar Card"));
        assertFalse(grid.contains("Voter ID Search"));
        assertTrue(grid.contains("PAN Card Helper"));
        List<String> banners = names(Activity_Home.add1_Baner);
        // These two entries go to the banners instead of the grid, and About checks for the same
        // two.
        assertEquals(2, banners.size());
        assertTrue(banners.contains("Gas Booking"));
        assertTrue(banners.contains("Pension Status"));
    }

    @Test
    public void aCatalogThatFailsOrIsNoJsonLeavesHomeEmpty() throws Exception {
        // The first address returns image bytes instead of JSON, and the second targets port 1,
        // where no connection is expected to succeed; both must leave add1_100 empty and the grid
        // at zero items.
        for (String catalog : new String[]{base + "/apps/icon.png", "http://127.0.0.1:1/none"}) {
            Activity_Home.url_all_products1 = catalog;
            Activity_Home home = StartTest.startHome();
            Catalog.settle();
            assertTrue(Activity_Home.add1_100.isEmpty());
            assertEquals(0, ((RecyclerView) home.findViewById(R.id.recyler_grid_ads)).getAdapter().getItemCount());
        }
    }
}
