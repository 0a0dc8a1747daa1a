/*
 * Robolectric tests of the app's launch path. They check that the launcher starts Home and
 * schedules a daily repeating alarm aimed at AlarmReceiver. They also check that each Home button
 * starts its own activity and that back on Home starts AdScreen. Catalog.point() is called before
 * every test, and startHome() builds Home the same way a real launch reaches it.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import commonclasses.AdScreen;
import commonclasses.AlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void pointAtStandIn() throws Exception {
        // The returned value is ignored; only the call's effect before each test matters.
        Catalog.point();
    }

    /**
     * Home is built from the launcher's own intent so it gets the same extras as a real launch. If
     * the launcher started nothing, the intent is null.
     */
    static Activity_Home startHome() {
        Activity_Exit launcher = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Home.class, next).setup().get();
    }

    @Test
    public void launcherOpensHomeAndSetsTheDailyReminder() {
        Activity_Exit launcher = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        assertEquals(Activity_Home.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // A non-null value shows that the launcher's setup created the interstitial ad object.
        assertNotNull(AppConstants.interstitial);
        AlarmManager alarms = (AlarmManager) launcher.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // An interval of INTERVAL_DAY means the alarm was set to repeat, not to fire once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // alarm.operation is the alarm's PendingIntent; getSavedIntent() reveals which receiver it
        // targets.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        Activity_Home home = startHome();
        // LinkedHashMap keeps insertion order, so buttons are clicked in this order. Each click's
        // intent is taken from the queue before the next click, so a stale intent from an earlier
        // button can't be matched.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.go_to_image, ScrollableTabsActivity.class);
        screens.put(R.id.Recommend1, ScrollableTabsActivity1.class);
        screens.put(R.id.RateUs, Services.class);
        screens.put(R.id.More, OtherInfo.class);
        screens.put(R.id.My_FAVOURITE, Registration.class);
        screens.put(R.id.Recommend, Update.class);
        screens.put(R.id.STATUS, Activity_ShayariList.class);
        screens.put(R.id.card_form, AadharcardFormActivity.class);
        screens.put(R.id.about, About.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            // The visibility check matters because performClick() would still fire on a hidden
            // button.
            assertTrue(home.findViewById(screen.getKey()).isShown());
            home.findViewById(screen.getKey()).performClick();
            assertEquals(screen.getValue().getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backOnHomeOpensTheExitPrompt() {
        Activity_Home home = startHome();
        // onBackPressed() is called directly; a shown exit prompt means Home started AdScreen
        // instead of closing.
        home.onBackPressed();
        assertEquals(AdScreen.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
