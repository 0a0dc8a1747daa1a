/*
 * Calls AlarmReceiver.onReceive directly and reads what the shadow NotificationManager holds, with
 * the default time zone shifted so that today is an odd or an even day of the month. The zone is
 * restored after each test because TimeZone.setDefault changes it for the whole JVM. The third
 * test first asserts that the application is a Preferencemanager, then checks that a second alarm
 * on the same odd day posts nothing.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import commonclasses.AlarmReceiver;
import commonclasses.Preferencemanager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The daily reminder posts on odd days, and once a day at most. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Every reminder text must be one of these five lines.
     */
    private static final List<String> MESSAGES = Arrays.asList("Smile and Take selfie!",
            "Make your photo more creative!", "Edit your photo and Be an Artist!",
            "Be Professional Photographer!", "Cut photo and set Frame!");
    private static final TimeZone MACHINE_ZONE = TimeZone.getDefault();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Picks a time zone where it is now an odd (or even) day, as near noon as an offset of under a
     * day allows (such offsets always reach both kinds of day), and returns that day.
     */
    private static int dayInZone(boolean odd) {
        // One instant is used for every offset, so all candidate zones are judged at the same
        // moment.
        long now = System.currentTimeMillis();
        int best = 0;
        int bestFromNoon = Integer.MAX_VALUE;
        // Tries offsets from -23:59 to +23:59 in one-minute steps.
        for (int minutes = -1439; minutes <= 1439; minutes++) {
            Calendar local = Calendar.getInstance(new SimpleTimeZone(minutes * 60000, "test"));
            local.setTimeInMillis(now);
            // Distance from local noon in minutes; for example, 13:05 gives |785 - 720| = 65.
            // Staying near noon keeps the chosen date from rolling over while the test runs.
            int fromNoon = Math.abs(local.get(Calendar.HOUR_OF_DAY) * 60 + local.get(Calendar.MINUTE) - 720);
            // The strict < keeps the first, most negative offset among candidates that are equally
            // near noon.
            if ((local.get(Calendar.DATE) % 2 == 1) == odd && fromNoon < bestFromNoon) {
                best = minutes;
                bestFromNoon = fromNoon;
            }
        }
        // This changes the default zone for the whole JVM; restoreZone puts it back after each
        // test.
        TimeZone.setDefault(new SimpleTimeZone(best * 60000, "test"));
        return Calendar.getInstance().get(Calendar.DATE);
    }

    private List<Notification> alarm() {
        // Calls the receiver directly with an explicit intent instead of waiting for an alarm to
        // fire.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        // Returns every notification the shadow manager still holds, not only those from this
        // call, so counts add up unless a notification is cancelled.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(MACHINE_ZONE);
    }

    @Test
    public void anOddDayPostsOneMessageThatOpensHome() {
        dayInZone(true);
        List<Notification> posted = alarm();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(MESSAGES.contains(reminder.extras.getString(Notification.EXTRA_TEXT)));
        // The tap target is read from the pending intent's saved intent, which must start
        // Activity_Home.
        assertEquals(Activity_Home.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anEvenDayPostsNothing() {
        dayInZone(false);
        assertEquals(0, alarm().size());
    }

    @Test
    public void aSecondAlarmOnTheSameOddDayPostsNothing() {
        assertTrue(app instanceof Preferencemanager);
        dayInZone(true);
        assertEquals(1, alarm().size());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        assertEquals(0, alarm().size());
    }
}
