package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithItsButtons() {
        Activity_Exit launcher = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Activity_Home.class.getName(), next.getComponent().getClassName());

        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, next).setup().get();
        for (int id : new int[]{R.id.go_to_image, R.id.Recommend1, R.id.STATUS, R.id.RateUs,
                R.id.My_FAVOURITE, R.id.Recommend, R.id.More}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }
}
