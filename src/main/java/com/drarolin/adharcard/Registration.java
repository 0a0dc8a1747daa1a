/*
 * Menu screen whose five text items each open VeBView with a web address taken from string
 * resources. onCreate binds the items from the registration layout to this activity's onClick,
 * then shows the app-wide interstitial if one has loaded. onClick finds the tapped view by
 * identity and passes the matching URL under the extra key Key.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class Registration extends Activity implements View.OnClickListener {
    TextView locate_center, download_aadhaar, check_aadhaar_status, check_aadhaar_number_mobile;
    TextView retrive_lost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        // Each id must exist in the registration layout; otherwise findViewById returns null and
        // the setOnClickListener call below throws.
        locate_center = (TextView) findViewById(R.id.locate_center);
        download_aadhaar = (TextView) findViewById(R.id.download_aadhaar);
        check_aadhaar_status = (TextView) findViewById(R.id.check_aadhaar_status);
        check_aadhaar_number_mobile = (TextView) findViewById(R.id.check_aadhaar_number_mobile);
        retrive_lost = (TextView) findViewById(R.id.retrive_lost);

        locate_center.setOnClickListener(this);
        download_aadhaar.setOnClickListener(this);
        check_aadhaar_status.setOnClickListener(this);
        check_aadhaar_number_mobile.setOnClickListener(this);
        retrive_lost.setOnClickListener(this);

        // The shared ad shows only if it exists and has loaded; otherwise the screen opens without
        // one.
        if (AppConstants.interstitial != null
                && AppConstants.interstitial.isLoaded()) {
            AppConstants.interstitial.show();

        }
    }

    @Override
    public void onClick(View view) {
        // The branches differ only in which string resource goes into Key. A view that matches
        // none of the five does nothing.
        if (view == locate_center) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.locate_center_url));
            startActivity(j);
        } else if (view == download_aadhaar) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.download_form_url));
            startActivity(j);

        } else if (view == check_aadhaar_status) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.check_aadhaar_status_url));
            startActivity(j);

        } else if (view == check_aadhaar_number_mobile) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.check_aadhaar_number_mobile_url));
            startActivity(j);

        } else if (view == retrive_lost) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.retrieve_lost_url));
            startActivity(j);
        }


    }


}
