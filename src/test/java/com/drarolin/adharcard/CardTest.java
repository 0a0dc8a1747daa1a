/*
 * Fills AadharcardFormActivity, feeds it a picked photo through the shadow content resolver, then
 * builds AadharcardViewActivity from the intent the form started. It checks the card's fields, the
 * Hindi gender word, the photo, and the PNG that Share and Save write. The picked photo is
 * expected both in the static Consts.img_Bitmap and in the form's preview. A second test blocks
 * the output folder with a plain file so that writing fails, and a third checks that only "Male"
 * gives the male words.
 */
package com.drarolin.adharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The form makes the card with the typed fields and the picked photo; Save and Share. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Reads a TextView's current text as a plain string.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void formMakesTheCardWhichSavesAndSharesAPng() throws Exception {
        AadharcardFormActivity form = Robolectric.buildActivity(AadharcardFormActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.form_name)).setText("Asha Devi");
        ((EditText) form.findViewById(R.id.form_dob)).setText("01/02/1990");
        ((EditText) form.findViewById(R.id.form_idno)).setText("1234 5678 9012");
        ((EditText) form.findViewById(R.id.form_address)).setText("12 MG Road, Pune");

        // A 40×50 solid blue PNG, so any pixel of the decoded photo identifies it, and its width
        // of 40 can be checked after a reload.
        Bitmap photo = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes under a content URI, so the form reads this PNG when it resolves the
        // picked photo.
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        form.findViewById(R.id.form_pick_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the pick result as if the gallery had returned that URI.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Color.BLUE, Consts.img_Bitmap.getPixel(0, 0));
        assertSame(Consts.img_Bitmap, ((BitmapDrawable) ((ImageView) form.findViewById(R.id.form_photo)).getDrawable()).getBitmap());

        form.findViewById(R.id.form_create).performClick();
        Intent made = shadowOf(form).getNextStartedActivity();
        AadharcardViewActivity card = Robolectric.buildActivity(AadharcardViewActivity.class, made).setup().get();
        assertEquals("Asha Devi", text(card, R.id.textView4));
        assertEquals("01/02/1990", text(card, R.id.textView5));
        // No gender was touched on the form, yet "Male" is expected, so Male must be the form's
        // preselected value.
        assertEquals("Male", text(card, R.id.textView6));
        assertEquals("1234 5678 9012", text(card, R.id.textView7));
        assertEquals("पुरुष ", text(card, R.id.textView10));
        // The address is checked on the intent extra "pa" rather than on a view.
        assertEquals("12 MG Road, Pune", made.getStringExtra("pa"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(0, 0));

        // imageButton3 is Share; it must start a chooser that wraps an ACTION_SEND whose
        // EXTRA_STREAM is a file URI pointing at the written PNG.
        card.findViewById(R.id.imageButton3).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File shared = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        byte[] bytes = Files.readAllBytes(shared.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(shared.getName().endsWith(".png"));
        // The saved image is as wide as screenroot, which shows that the whole card layout was
        // rendered, not only the photo.
        assertEquals(card.findViewById(R.id.screenroot).getWidth(), saved.getWidth());

        // Share wrote its file into the save folder, so Save (imageButton2) must add exactly one
        // more file there.
        File folder = shared.getParentFile();
        int before = folder.list().length;
        card.findViewById(R.id.imageButton2).performClick();
        assertEquals(before + 1, folder.list().length);
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());

        // A second card built from the same intent must still show the photo at its original width
        // of 40 pixels.
        AadharcardViewActivity again = Robolectric.buildActivity(AadharcardViewActivity.class, made).setup().get();
        Bitmap photoAgain = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
        assertEquals(photo.getWidth(), photoAgain.getWidth());
    }

    @Test
    public void aCardThatCannotBeWrittenIsNeitherReportedSavedNorShared() throws Exception {
        // All five extras are set directly, without going through the form.
        Intent made = new Intent().putExtra("name", "A").putExtra("dob", "B").putExtra("idno", "C")
                .putExtra("gen", "Male").putExtra("pa", "D");
        AadharcardViewActivity card = Robolectric.buildActivity(AadharcardViewActivity.class, made).setup().get();
        // A plain file at the folder's path means the folder cannot be a directory, so both Save
        // and Share have to fail.
        File folder = new File(Environment.getExternalStorageDirectory(), card.getString(R.string.app_name));
        // Makes sure the external storage root exists before the blocking file is created inside
        // it.
        assertTrue(folder.getParentFile().mkdirs() || folder.getParentFile().isDirectory());
        assertTrue(folder.createNewFile());

        card.findViewById(R.id.imageButton2).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.imageButton3).performClick();
        // No chooser may start when the PNG could not be written.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void maleShowsPurushAndAnythingElseIsFemale() {
        // A base intent without "gen"; each case copies it and adds its own gender value.
        Intent made = new Intent().putExtra("name", "A").putExtra("dob", "B").putExtra("idno", "C").putExtra("pa", "D");
        AadharcardViewActivity man = Robolectric.buildActivity(AadharcardViewActivity.class,
                new Intent(made).putExtra("gen", "Male")).setup().get();
        assertEquals("पुरुष ", text(man, R.id.textView10));
        assertEquals("Male", man.genderE);
        AadharcardViewActivity other = Robolectric.buildActivity(AadharcardViewActivity.class,
                new Intent(made).putExtra("gen", "Other")).setup().get();
        // Any value other than "Male", here "Other", gives the female words in both scripts.
        assertEquals("महिला ", text(other, R.id.textView10));
        assertEquals("Female", other.genderE);
    }
}
