/*
 * Builds each of the four menu activities, clicks the same five row ids on each, and checks that
 * every click starts VeBView with the matching string resource in "Key". The row ids are shared
 * across menus, but each menu maps them to its own addresses, which the table lists in row order.
 * The second test builds VeBView directly and checks that it loads the Key address with a plain
 * WebViewClient.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each row of the four link menus opens VeBView, which loads the row's own address. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Index i of ROWS pairs with index i of each address array below.
     */
    private static final int[] ROWS = {R.id.locate_center, R.id.download_aadhaar,
            R.id.check_aadhaar_status, R.id.check_aadhaar_number_mobile, R.id.retrive_lost};

    @Test
    public void eachRowOpensVeBViewWithItsAddress() {
        // Each pair is a menu activity and its five address resources; some resources repeat, for
        // example retrieve_lost_url in the fifth row of three menus.
        Object[][] menus = {
                {Services.class, new int[]{R.string.link_aadhaar_url, R.string.aadhaar_verify_url,
                        R.string.verify_email_mobile_url, R.string.lock_unlock_bio_url,
                        R.string.account_linking_status_url}},
                {Registration.class, new int[]{R.string.locate_center_url, R.string.download_form_url,
                        R.string.check_aadhaar_status_url, R.string.check_aadhaar_number_mobile_url,
                        R.string.retrieve_lost_url}},
                {Update.class, new int[]{R.string.update_aadhaar_online_url, R.string.update_request_post_url,
                        R.string.update_aadhaar_enrolment_url, R.string.update_status_url,
                        R.string.retrieve_lost_url}},
                {OtherInfo.class, new int[]{R.string.download_form_url, R.string.valid_documents_url,
                        R.string.charges_url, R.string.check_aadhaar_number_mobile_url,
                        R.string.retrieve_lost_url}},
        };
        for (Object[] menu : menus) {
            // asSubclass makes the stored Class usable with buildActivity and fails at once if an
            // entry is not an Activity.
            Activity screen = Robolectric.buildActivity(((Class<?>) menu[0]).asSubclass(Activity.class)).setup().get();
            int[] addresses = (int[]) menu[1];
            for (int row = 0; row < ROWS.length; row++) {
                screen.findViewById(ROWS[row]).performClick();
                // getNextStartedActivity takes the intent off the queue, so each click's intent is
                // read before the next click.
                Intent page = shadowOf(screen).getNextStartedActivity();
                assertEquals(VeBView.class.getName(), page.getComponent().getClassName());
                assertEquals(screen.getString(addresses[row]), page.getStringExtra("Key"));
            }
        }
    }

    @Test
    public void veBViewLoadsTheKeyAddressInsideTheApp() {
        Intent page = new Intent().putExtra("Key", "https://uidai.gov.in/");
        VeBView screen = Robolectric.buildActivity(VeBView.class, page).setup().get();
        assertEquals("https://uidai.gov.in/", shadowOf(screen.webView).getLastLoadedUrl());
        // The exact class is required, not a subclass, so links are handled by the default client
        // inside the WebView.
        assertEquals(WebViewClient.class, shadowOf(screen.webView).getWebViewClient().getClass());
    }
}
