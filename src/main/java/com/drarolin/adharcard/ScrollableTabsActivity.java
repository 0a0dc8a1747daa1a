/*
 * Fetches the catalog in a background task and only then attaches a three-page adapter to the
 * ViewPager, so pages are created after the static productsList holds the new data. Position 0
 * becomes Animal, 1 Nature and any other Quotes, each titled from TITLES.
 */
package com.drarolin.adharcard;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The image gallery: tabs Animal, Nature and Quotes over one image catalog, which this screen
 * loads into productsList before it sets up the pager.
 */
public class ScrollableTabsActivity extends FragmentActivity {

	public static String url_all_products = "https://goo.gl/fy5unx";
	/**
	 * Static, so it keeps the last loaded list across instances and is reachable without a
	 * reference to this activity; each load replaces it whole rather than adding to it.
	 */
	public static ArrayList<HashMap<String, String>> productsList = new ArrayList<HashMap<String, String>>();

	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_PID = "pid";
	private static final String TAG_NAME = "name";
	private static final String DISPLAY_ID = "uid";
	private static final String[] TITLES = {"Animal", "Nature", "Quotes"};

	JSONParser jParser = new JSONParser();
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scrollable_tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
		new LoadAllProducts().execute();
	}

	class LoadAllProducts extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {

		/**
		 * Copies "pid", "name" and "uid" of each product into a new map. A failed request gives an
		 * empty object, so getInt throws and an empty list is returned; a JSONException partway
		 * through keeps the entries read so far.
		 */
		protected ArrayList<HashMap<String, String>> doInBackground(String... args) {
			ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			JSONObject json = jParser.makeHttpRequest(url_all_products, "GET", params);
			Log.d("All Products: ", json.toString());
			try {
				if (json.getInt(TAG_SUCCESS) == 1) {
					JSONArray products = json.getJSONArray(TAG_PRODUCTS);
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put(TAG_PID, c.getString(TAG_PID));
						map.put(TAG_NAME, c.getString(TAG_NAME));
						map.put(DISPLAY_ID, c.getString(DISPLAY_ID));
						list.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			// Stored before the adapter is set, so the fragments the pager creates see this list.
			productsList = list;
			viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
				@Override
				public Fragment getItem(int position) {
					// Any position beyond 1 yields Quotes; getCount keeps positions to 0..2.
					return position == 0 ? new Animal() : position == 1 ? new Nature() : new Quotes();
				}

				@Override
				public int getCount() {
					return TITLES.length;
				}

				@Override
				public CharSequence getPageTitle(int position) {
					return TITLES[position];
				}
			});
		}
	}
}
