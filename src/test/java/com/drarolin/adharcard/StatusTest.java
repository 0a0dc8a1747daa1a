/*
 * Tests the status list screen. It shows the English statuses sorted, the Hindi button switches
 * the same ListView to the sorted Hindi statuses, and the English button switches it back. Tapping
 * the second Hindi row starts ShowImage, which shows that row's text. shown() checks adapter
 * order, the first rendered row's text, and that the first two rows have different background
 * colours.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The status list, English first and Hindi after its button; a tap shows the status. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    private static List<String> sorted(String[] statuses) {
        // Copying into an ArrayList matters because Arrays.asList is backed by the array; sorting
        // that view would reorder the shared Utils array in place.
        List<String> list = new ArrayList<>(Arrays.asList(statuses));
        // A null comparator sorts by the strings' natural order.
        list.sort(null);
        return list;
    }

    private static int colour(TextView row) {
        // This assumes each row's background is a GradientDrawable; any other drawable throws
        // ClassCastException.
        return ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
    }

    private static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        // At least two rows must be laid out, because getChildAt returns null for a missing child
        // and the next call then throws.
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.name);
        assertEquals(rows.get(0), first.getText().toString());
        TextView second = (TextView) list.getChildAt(1).findViewById(R.id.name);
        assertNotEquals("each row its own colour", colour(first), colour(second));
        return rows;
    }

    @Test
    public void showsSortedStatusesAndATapShowsThatStatus() {
        Activity_ShayariList screen = Robolectric.buildActivity(Activity_ShayariList.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        assertEquals(sorted(mywork.Utils.English_Status), shown(list));

        screen.findViewById(R.id.Hindi).performClick();
        // After the adapter changes, the ListView's child rows are rebuilt only when
        // populateItems() runs. Without it, getChildAt would still return the old language's rows.
        shadowOf(list).populateItems();
        assertEquals(sorted(mywork.Utils.Hindi_Status), shown(list));

        // This taps index 1, so the expected text below is element 1 of the sorted Hindi list.
        list.getChildAt(1).findViewById(R.id.name).performClick();
        Intent tapped = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowImage.class.getName(), tapped.getComponent().getClassName());
        // ShowImage is built from the tapped intent so it receives whatever extras the row put
        // into it.
        ShowImage status = Robolectric.buildActivity(ShowImage.class, tapped).setup().get();
        assertEquals(sorted(mywork.Utils.Hindi_Status).get(1),
                ((TextView) status.findViewById(R.id.name)).getText().toString());

        screen.findViewById(R.id.english).performClick();
        shadowOf(list).populateItems();
        assertEquals(sorted(mywork.Utils.English_Status), shown(list));
    }
}
