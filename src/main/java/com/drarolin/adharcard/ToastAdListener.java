/*
 * Shows each ad lifecycle event from the Google Mobile Ads listener as a short toast on the given
 * context: a load, a failed load with its error code, and a close.
 */
package com.drarolin.adharcard;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

	/**
	 * Context that every toast is shown on; it is held for as long as the listener lives.
	 */
	private Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "Ad loaded", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdClosed() {
		Toast.makeText(mContext, "Ad closed", Toast.LENGTH_SHORT).show();
	}
}
