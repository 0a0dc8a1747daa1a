/*
 * Starts the app through Activity_Exit, builds Home from the intent it started, and builds
 * AdScreen from the intent that Home's back press starts. All three are therefore real instances
 * whose finishing state can be checked. "no" must finish only the prompt, while "yes" or a second
 * back press within the window must finish the prompt, Home and the launcher together. Back-press
 * timing is driven by advancing the main looper's clock by set durations.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import commonclasses.AdScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home's back opens AdScreen; "no" returns, "yes" or back twice within 2 s closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private Activity_Exit launcher;
    private Activity_Home home;

    @Before
    public void startHome() throws Exception {
        // Catalog addresses are pointed at the local server first, so Home's promo list, which the
        // prompt also shows, gets filled.
        Catalog.point();
        launcher = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
        Catalog.settle();
    }

    /**
     * Each call builds a fresh AdScreen from the intent that Home starts on back.
     */
    private AdScreen openPrompt() {
        home.onBackPressed();
        return Robolectric.buildActivity(AdScreen.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void noReturnsAndYesClosesAllThreeScreens() {
        AdScreen prompt = openPrompt();
        RecyclerView grid = (RecyclerView) prompt.findViewById(R.id.recyler_grid_ads);
        // The prompt's grid must list exactly as many entries as Home's add1_100, and at least
        // one.
        assertEquals(Activity_Home.add1_100.size(), grid.getAdapter().getItemCount());
        assertTrue(grid.getAdapter().getItemCount() > 0);

        prompt.findViewById(R.id.no).performClick();
        // Idles the looper so that any work posted by the click runs before the states are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        assertFalse(home.isFinishing());
        assertFalse(launcher.isFinishing());

        prompt = openPrompt();
        prompt.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        assertTrue(home.isFinishing());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void oneBackWarnsAndASecondWithinTwoSecondsCloses() {
        AdScreen prompt = openPrompt();
        prompt.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.isFinishing());

        // 2.1 s passes, which is beyond the 2 s window, so the next back press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        prompt.onBackPressed();
        assertFalse("after 2 s the first back only warns again", prompt.isFinishing());

        // Only 1 s after that warning, inside the window, so this back press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        prompt.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
        assertTrue(home.isFinishing());
        assertTrue(launcher.isFinishing());
    }
}
