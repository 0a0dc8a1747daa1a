package com.drarolin.adharcard;

import android.graphics.Bitmap;

public class Consts {

	/** The card's photo, picked in AadharcardFormActivity and shown by AadharcardViewActivity. */
	public static Bitmap img_Bitmap;
}
