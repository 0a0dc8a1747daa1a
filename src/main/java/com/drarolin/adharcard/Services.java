/*
 * Second menu screen, built like Registration. It reuses the same five view ids, but its layout is
 * services and the items open different addresses in VeBView. Here the app-wide interstitial, if
 * loaded, is shown before the items are bound to onClick.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class Services extends Activity implements View.OnClickListener {
    TextView locate_center, download_aadhaar, check_aadhaar_status, check_aadhaar_number_mobile;
    TextView retrive_lost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services);
        // The ad shows only when the shared interstitial exists and has loaded; otherwise nothing
        // appears.
        if (AppConstants.interstitial != null
                && AppConstants.interstitial.isLoaded()) {
            AppConstants.interstitial.show();

        }
        // Each id must exist in the services layout; otherwise findViewById returns null and the
        // listener calls below throw.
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
    }

    @Override
    public void onClick(View view) {
        // The field names don't match the pages they open: locate_center opens link_aadhaar_url,
        // download_aadhaar opens aadhaar_verify_url, check_aadhaar_status opens
        // verify_email_mobile_url, check_aadhaar_number_mobile opens lock_unlock_bio_url, and
        // retrive_lost opens account_linking_status_url.
        if (view == locate_center) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.link_aadhaar_url));
            startActivity(j);
        } else if (view == download_aadhaar) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.aadhaar_verify_url));
            startActivity(j);

        } else if (view == check_aadhaar_status) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.verify_email_mobile_url));
            startActivity(j);

        } else if (view == check_aadhaar_number_mobile) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.lock_unlock_bio_url));
            startActivity(j);

        } else if (view == retrive_lost) {
            Intent j = new Intent(this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.account_linking_status_url));
            startActivity(j);
        }


    }


}
