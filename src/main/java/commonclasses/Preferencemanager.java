/*
 * Application subclass whose onCreate opens the private preferences file named by MY_PREFS_NAME.
 * It keeps that file and one editor in static fields, which every static getter and setter uses,
 * so calling them before onCreate has run finds both fields null. Setters commit immediately.
 * Getters fall back to defaults: day 0, false for both flags, the external storage path with a
 * trailing slash, and a fixed audio folder.
 */
package commonclasses;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

public class Preferencemanager extends Application {

	static SharedPreferences sharedpreferences;
	static final String location="location";
	static final String locationAudio="locationAudio";
	static final String datee="today";
	final String MY_PREFS_NAME="songcutter";
	 static  SharedPreferences.Editor editor;
	@Override
	public void onCreate() {
		super.onCreate();


		 sharedpreferences = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
		 editor = sharedpreferences.edit();

	}



	public static void setdate(int flag) {
		// AlarmReceiver stores the day of the month on which it last posted here.
		editor.putInt(datee, flag).commit();
	}

	public static int getDate() {
		return sharedpreferences.getInt(datee,0);
	}
	public static void setcheck(boolean flag) {
		editor.putBoolean("check", flag).commit();
	}

	public static boolean getcheck() {
		return sharedpreferences.getBoolean("check", false);
	}
	public static void setcheckaudio(boolean flag) {
		editor.putBoolean("check1", flag).commit();
	}

	public static boolean getcheckaudio() {
		return sharedpreferences.getBoolean("check1", false);
	}

	public static void setFileLocation(String str) {
		editor.putString(location, str).commit();
	}

	public static String getFileLocation() {
		return sharedpreferences.getString(location,Environment.getExternalStorageDirectory().getPath()+"/");
	}
public static void setFileLocationAudio(String str) {
		editor.putString(locationAudio, str).commit();
	}

	public static String getFileLocationAudio() {
		return sharedpreferences.getString(locationAudio,"/sdcard/media/audio");
	}


}
