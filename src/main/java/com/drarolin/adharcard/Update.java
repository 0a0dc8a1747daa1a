/*
 * Shows a menu of five text entries, and tapping one opens VeBView with a URL string resource
 * passed under the extra "Key". onCreate first shows the shared interstitial ad if one is ready.
 * It then binds each TextView and registers this activity as the click listener for all five.
 * onClick tells the entries apart by comparing the clicked view with the stored fields.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class Update extends Activity implements View.OnClickListener {
TextView locate_center,download_aadhaar,check_aadhaar_status,check_aadhaar_number_mobile,retrive_lost;
@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.update);
	// Both checks are needed: the ad is shown only when the shared object exists and has finished
	// loading, and otherwise the menu opens without one.
	if(AppConstants.interstitial!= null && AppConstants.interstitial.isLoaded()) {
		AppConstants.interstitial.show();
	}
		locate_center= (TextView) findViewById(R.id.locate_center);
		download_aadhaar= (TextView) findViewById(R.id.download_aadhaar);
		check_aadhaar_status= (TextView) findViewById(R.id.check_aadhaar_status);
		check_aadhaar_number_mobile= (TextView) findViewById(R.id.check_aadhaar_number_mobile);
		retrive_lost= (TextView) findViewById(R.id.retrive_lost);
	locate_center.setOnClickListener(this);
	download_aadhaar.setOnClickListener(this);
	check_aadhaar_status.setOnClickListener(this);
	check_aadhaar_number_mobile.setOnClickListener(this);
	retrive_lost.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

	// Comparing identity against the fields bound in onCreate picks the branch; a view that
	// matches none of them does nothing. The branches differ only in which string resource is
	// sent.
	if(view==locate_center)
	{
		Intent ii=new Intent(Update.this,VeBView.class);
		ii.putExtra("Key",getResources().getString(R.string.update_aadhaar_online_url));
		startActivity(ii);
	}
	else if(view==download_aadhaar)
	{
		Intent ii=new Intent(Update.this,VeBView.class);
		ii.putExtra("Key",getResources().getString(R.string.update_request_post_url));
		startActivity(ii);
	}
	else if(view==check_aadhaar_status)
	{
		Intent ii=new Intent(Update.this,VeBView.class);
		ii.putExtra("Key",getResources().getString(R.string.update_aadhaar_enrolment_url));
		startActivity(ii);
	}
		else if(view==check_aadhaar_number_mobile)
		{
			Intent ii=new Intent(Update.this,VeBView.class);
			ii.putExtra("Key",getResources().getString(R.string.update_status_url));
			startActivity(ii);
		}
		else if(view==retrive_lost)
		{
			Intent ii=new Intent(Update.this,VeBView.class);
			ii.putExtra("Key",getResources().getString(R.string.retrieve_lost_url));
			startActivity(ii);
		}

	}
}
