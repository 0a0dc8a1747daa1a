/*
 * Collects a person's card details and passes them on as text extras, while the photo travels
 * separately through the static Consts.img_Bitmap. Picking a photo is a round trip: onClick starts
 * the gallery picker with PICK_PHOTO, and onActivityResult decodes the chosen image into
 * Consts.img_Bitmap and shows it in the preview.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * The card form: name, date of birth, Aadhaar number, gender, address and a photo from the
 * gallery. Its button opens AadharcardViewActivity with what was filled in.
 */
public class AadharcardFormActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code that lets onActivityResult tell the gallery's reply apart from any other
	 * result.
	 */
	private static final int PICK_PHOTO = 1;

	EditText name, dob, idno, address;
	RadioButton male;
	ImageView photo;
	Button pickPhoto, create;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aadhar_form);
		name = (EditText) findViewById(R.id.form_name);
		dob = (EditText) findViewById(R.id.form_dob);
		idno = (EditText) findViewById(R.id.form_idno);
		address = (EditText) findViewById(R.id.form_address);
		male = (RadioButton) findViewById(R.id.form_male);
		photo = (ImageView) findViewById(R.id.form_photo);
		pickPhoto = (Button) findViewById(R.id.form_pick_photo);
		create = (Button) findViewById(R.id.form_create);
		pickPhoto.setOnClickListener(this);
		create.setOnClickListener(this);
		// Consts.img_Bitmap is static, so a photo picked earlier in the process shows again here;
		// while it is still null the view shows no bitmap.
		photo.setImageBitmap(Consts.img_Bitmap);
	}

	@Override
	public void onClick(View v) {
		if (v == pickPhoto) {
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(pick, PICK_PHOTO);
		} else if (v == create) {
			Intent card = new Intent(this, AadharcardViewActivity.class);
			card.putExtra("name", name.getText().toString());
			card.putExtra("dob", dob.getText().toString());
			card.putExtra("idno", idno.getText().toString());
			// "Male" only when that button is checked; otherwise "Female", including when no
			// gender was chosen.
			card.putExtra("gen", male.isChecked() ? "Male" : "Female");
			card.putExtra("pa", address.getText().toString());
			// The photo is not an extra; it stays in Consts.img_Bitmap for the next screen.
			startActivity(card);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and replies without data leave the stored photo
		// unchanged.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			try {
				InputStream picked = getContentResolver().openInputStream(data.getData());
				// decodeStream returns null for data it cannot decode, which clears both the
				// stored photo and the preview; an IOException instead shows a toast and keeps the
				// previous photo.
				Consts.img_Bitmap = BitmapFactory.decodeStream(picked);
				picked.close();
				photo.setImageBitmap(Consts.img_Bitmap);
			} catch (IOException e) {
				Toast.makeText(this, "Couldn't open the photo", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
