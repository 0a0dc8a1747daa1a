/*
 * A menu screen of five text links, each opening VeBView with a web address read from string
 * resources and passed as the extra "Key". onCreate shows the shared interstitial held in
 * AppConstants if one is already loaded, then routes each link's click to onClick.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class OtherInfo extends Activity implements View.OnClickListener {
    WebView webView;
    TextView locate_center, download_aadhaar, check_aadhaar_status, check_aadhaar_number_mobile, retrive_lost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otherinfo);
        // The null check comes first so isLoaded is called only on an existing ad; this shows an
        // ad already loaded and never requests one.
        if (AppConstants.interstitial != null && AppConstants.interstitial.isLoaded()) {
            AppConstants.interstitial.show();
        }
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
        webView = (WebView) findViewById(R.id.webView1);
    }

    @Override
    public void onClick(View view) {
        // Links are matched by view identity, and each sends a fixed resource; locate_center, for
        // example, sends download_form_url.
        if (view == locate_center) {
            Intent j = new Intent(OtherInfo.this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.download_form_url));
            startActivity(j);
        } else if (view == download_aadhaar) {
            Intent j = new Intent(OtherInfo.this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.valid_documents_url));
            startActivity(j);
        } else if (view == check_aadhaar_status) {
            Intent j = new Intent(OtherInfo.this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.charges_url));
            startActivity(j);
        } else if (view == check_aadhaar_number_mobile) {
            Intent j = new Intent(OtherInfo.this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.check_aadhaar_number_mobile_url));
            startActivity(j);
        } else if (view == retrive_lost) {
            Intent j = new Intent(OtherInfo.this, VeBView.class);
            j.putExtra("Key", getResources().getString(R.string.retrieve_lost_url));
            startActivity(j);
        }
    }
}
