/*
 * Runs a fullscreen about screen that shows the app's version name and a banner carousel. The
 * banners come from Activity_Home.add1_Baner: each entry's "name" is appended to
 * Activity_Home.url1 to load the image, and its "url" is opened when the banner is tapped. The
 * field pos is the shared index used by ShowAdd, by the Next button and by the banner click.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class About extends Activity {

	Button Next;
	int  pos=0;
	ImageView bannr3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about);
		
		
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			TextView tv=(TextView)findViewById(R.id.versionname);
			// Concatenating with an empty string turns a null versionName into the text "null"
			// instead of throwing.
			tv.setText(""+version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Couldn't find correct VersionName", Toast.LENGTH_SHORT).show();

		}
		
		
		
		Next=(Button) findViewById(R.id.Next);
		bannr3=(ImageView) findViewById(R.id.bannr3);
		// add1_Baner must not be empty, because entry 0 is read right away.
		ShowAdd();
		
		
		
		bannr3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uses the current pos, so a tap opens the banner currently shown or still
				// loading.
				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(Activity_Home.add1_Baner.get(pos).get("url")
								.toString()));
				startActivity(rateIntent);
			}
		});
		
		Next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The index wraps at the end of the list; with three banners it goes 0, 1, 2, 0.
				pos++;
				if(pos==Activity_Home.add1_Baner.size())
				{
					pos=0;
				}
				ShowAdd();
			}
		});
		
		
		
	}
	
	/**
	 * Every callback, including failure and cancel, makes bannr3 visible, so the view stays shown
	 * whatever the outcome of the load.
	 */
	public void ShowAdd() {
		ImageLoader.getInstance().displayImage(
				Activity_Home.url1
						+ Activity_Home.add1_Baner.get(pos).get("name").toString(),
				bannr3, Activity_Home.imageOptions,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						super.onLoadingCancelled(imageUri, view);
						bannr3.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						bannr3.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);
						bannr3.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						super.onLoadingStarted(imageUri, view);
						bannr3.setVisibility(View.VISIBLE);
					}
				});
	}
	

}
