package com.drarolin.adharcard;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AppConstants {
	
	public static final String APP_FOLDER = "PhotoEditorPro007";
	
	
	public static final String SELECTED_PHOTO   = "SELECTED_PHOTO";
	public static InterstitialAd interstitial;
	
	public static ArrayList<String> AllAppIconUrlsList4banner = new ArrayList<String>();
	public static ArrayList<String> AllAppNameUrlsList4banner = new ArrayList<String>();
	public static ArrayList<String> AllAppPackageUrlsList4banner = new ArrayList<String>();
	
	
	public static void initAdMob(String strAddUnitID, final Context context) {
		// prepare the Interstitial Ad
		interstitial = new InterstitialAd(context);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(strAddUnitID);

		// Interstitial Ad
		interstitial.loadAd(new AdRequest.Builder().build());

		interstitial.setAdListener(new ToastAdListener(context) {

			@Override
			public void onAdLoaded() {
				// Call the parent's onAdLoaded() method
				super.onAdLoaded();
			}

			/**
			 * Retry loading the interstitial.
			 */
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Call the parent's onAdFailedToLoad method
				super.onAdFailedToLoad(errorCode);
				initAdMob(context.getResources().getString(R.string.inter_ad),
						context);
			}

			/**
			 * Load the next interstitial once this one is closed.
			 */
			@Override
			public void onAdClosed() {
				// Call the parent's onAdClosed method
				super.onAdClosed();
				initAdMob(context.getResources().getString(R.string.inter_ad),
						context);
			}
		});
	}
	
}
