package com.drarolin.adharcard;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import commonclasses.AlarmReceiver;

/**
 * The launcher, with no layout of its own. It loads the interstitial, sets the daily reminder and
 * opens Activity_Home; it stays below Home until Home sends 222 on exit.
 */
public class Activity_Exit extends Activity {

	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 222) {
					finish();
				}
				return false;
			}
		});

		AppConstants.initAdMob(getResources().getString(R.string.inter_ad), this);

		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0,
				new Intent(this, AlarmReceiver.class), 0);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				AlarmManager.INTERVAL_DAY, alarmIntent);

		startActivity(new Intent(this, Activity_Home.class));
	}
}
