/*
 * Runs the launcher under Robolectric and follows the intent it starts to Home. It then draws
 * Home's whole window into a PNG and clicks each of nine Home buttons in turn, opening whatever
 * activity each click starts. open() builds each screen from its intent, calls Catalog.settle(),
 * and prints the screen's visible text through the recursive print(). It asserts nothing; the
 * results are the printed text and the saved picture.
 */
package com.drarolin.adharcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): the launcher against the stand-in catalog, then each of Home's screens;
 * prints what every screen shows and saves a picture of Home as target/home.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Native graphics mode lets screen.draw() below put real pixels into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        System.out.println("Catalog stand-in at " + Catalog.point());
        Activity launcher = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        // The launcher's setup() is expected to start Home; if it started nothing, the intent is
        // null and open() fails with a NullPointerException.
        Activity home = open(shadowOf(launcher).getNextStartedActivity());

        View screen = home.getWindow().getDecorView();
        // The width and height come from the layout done by setup(), and createBitmap throws if
        // either is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, so the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");

        for (int id : new int[]{R.id.go_to_image, R.id.Recommend1, R.id.STATUS, R.id.RateUs,
                R.id.My_FAVOURITE, R.id.Recommend, R.id.More, R.id.card_form, R.id.about}) {
            home.findViewById(id).performClick();
            // Reading the queue right after each click ties the intent to this button; null means
            // this click started no activity, so it is skipped.
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                open(next);
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Catalog.settle();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // isShown() is false when this view or any ancestor is not visible, which prunes the whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // Text views with empty text are skipped, so only readable lines are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
