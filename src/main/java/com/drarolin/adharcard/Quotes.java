/*
 * Shows a grid of remote images for one tab, plus a single image view that a Next button steps
 * through. onCreateView resets the shared lists and sets up the image loader. When a network is
 * reported, it also starts LoadAllProducts, which fetches a JSON product list off the UI thread
 * into the static productsList and then rebuilds the grid. DispalyData fills the grid by copying
 * into Utils.DisplayItem only those rows of ScrollableTabsActivity.productsList whose uid is 12.
 * Each image URL is the url prefix joined with the row's name, and tapping a grid cell opens
 * ShowImage with that cell's position.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Quotes extends Fragment implements View.OnClickListener {
	/**
	 * Static, so every instance shares it. onCreateView replaces it with an empty list,
	 * LoadAllProducts appends rows to it, and the Next button reads it by index.
	 */
	public static ArrayList<HashMap<String, String>> productsList;

	private static String url_all_products = "https://products.example/all";
	public static String url = "https://images.example/";

	// ALL JSON node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_PID = "pid";
	private static final String TAG_NAME = "name";
	/**
	 * Key of the field that DispalyData parses as an integer and compares with 12 to pick the rows
	 * this tab shows.
	 */
	private static final String DISPLAY_ID = "uid";

	JSONParser jParser = new JSONParser();
	int displayId = 0;
	JSONArray products = null;

	private PendingIntent pendingIntent;
	private InterstitialAd interstitial;

	AdView adView;
	/**
	 * Per-instance flag, so onCreateView offers the shared interstitial only the first time this
	 * fragment builds its view, not each time the view is rebuilt.
	 */
	boolean isopen = false;

	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;

	GridView gridView;
	ImageAdapter imageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	ImageView image;
	Button Next;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.all_products, container,
				false);

		// ImageLoader is a process-wide singleton, and it is initialised with defaults here before
		// this class or its adapter calls displayImage.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		if (!isopen) {
			isopen = true;
			// The ad appears only when the shared interstitial exists and has finished loading;
			// otherwise nothing is shown and nothing waits for it.
			if (AppConstants.interstitial != null
					&& AppConstants.interstitial.isLoaded()) {
				AppConstants.interstitial.show();

			}

		}

		// Emptied on every view creation, so Next has nothing to show until LoadAllProducts
		// appends rows.
		productsList = new ArrayList<HashMap<String, String>>();
		// DispalyData puts a new list here each time, so each tab's adapter keeps its own.
		Utils.DisplayItem = new ArrayList<HashMap<String, String>>();
		// Every state (empty URI, failure, loading) shows image1. Images are cached in memory and
		// on disk and decoded as RGB_565, which takes 2 bytes per pixel instead of the 4 that
		// ARGB_8888 takes.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.image1)
				.showImageOnFail(R.drawable.image1)
				.showImageOnLoading(R.drawable.image1).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		// The screen size in pixels is published through Utils.
		Utils.screen_width = getResources().getDisplayMetrics().widthPixels;
		Utils.screen_height = getResources().getDisplayMetrics().heightPixels;

		gridView = (GridView) rootView.findViewById(R.id.gridview);
		Bottom_Add = (FrameLayout) rootView.findViewById(R.id.Bottom_add);
		English = (TextView) rootView.findViewById(R.id.english);
		Hindi = (TextView) rootView.findViewById(R.id.hindi);
		Gujrati = (TextView) rootView.findViewById(R.id.gujrati);
		English.setOnClickListener(this);
		Gujrati.setOnClickListener(this);
		Hindi.setOnClickListener(this);
		image = (ImageView) rootView.findViewById(R.id.image);
		Next = (Button) rootView.findViewById(R.id.click);
		Next.setOnClickListener(this);
		// execute returns at once, so DispalyData runs before the download ends and filters
		// whatever ScrollableTabsActivity.productsList holds at that moment. onPostExecute filters
		// again once the task has finished.
		if (isNetworkAvailable()) {
			new LoadAllProducts().execute();
			DispalyData();
		} else {
			// With no network, no task starts. The dialog only informs the user, and the grid
			// below is set up over an empty list.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());
			alertDialogBuilder.setMessage("Check Internet Connection...");
			alertDialogBuilder.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		// The adapter keeps the list that DispalyData has just built for this tab, or, without a
		// network, the empty one.
		imageAdapter = new ImageAdapter(getActivity()
				.getApplicationContext(), Utils.DisplayItem);
		gridView.setAdapter(imageAdapter);
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	TextView English, Hindi, Gujrati;
	ListView ListView;
	FrameLayout Bottom_Add;
	LinearLayout layout_listview;
	FrameLayout splash;
	FrameLayout layout_splashscreen;

	/**
	 * Loads an interstitial for the given unit id and shows it once the onAdLoaded callback
	 * reports it ready.
	 */
	void initAdMob(String id) {
		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(id);
		interstitial.loadAd(new AdRequest.Builder().build());
		interstitial.setAdListener(new ToastAdListener(getActivity()) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitial.isLoaded()) {
					if (interstitial != null) {
						interstitial.show();
					}
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
			}
		});
	}

	/**
	 * Adds a smart banner for the given unit id to the container, centred horizontally at its
	 * natural size, then requests an ad for it.
	 */
	private void initAdMob(FrameLayout container, String id) {
		adView = new AdView(getActivity());
		adView.setAdUnitId(id);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(getActivity()));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		container.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob is called");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a new Utils.DisplayItem from ScrollableTabsActivity.productsList, keeping in order
	 * the rows whose uid parses to 12. For uids 3, 12, 12 the result holds the second and third
	 * rows. A missing or non-numeric uid makes parseInt throw NumberFormatException.
	 */
	public void DispalyData() {
		Utils.DisplayItem = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < ScrollableTabsActivity.productsList.size(); i++) {
			if (Integer.parseInt(ScrollableTabsActivity.productsList.get(i)
					.get(DISPLAY_ID)) == 12) {
				Utils.DisplayItem.add(ScrollableTabsActivity.productsList
						.get(i));
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == Next) {
			// count is incremented before use, so the first press shows index 1. After the last
			// entry it goes back to 0, and Next shows the first again. With no entries loaded,
			// Next shows nothing.
			count++;
			if (count >= productsList.size()) {
				count = 0;
			}
			if (!productsList.isEmpty())
			imageLoader.displayImage(
					url
							+ productsList.get(count).get(TAG_NAME).toString(),
					image);
		} else if (v == English) {
			// Each language button sets displayId, rebuilds Utils.DisplayItem and notifies the
			// adapter, which onCreateView or onPostExecute has set.
			displayId = 0;
			DispalyData();
			imageAdapter.notifyDataSetChanged();
		} else if (v == Hindi) {
			displayId = 1;
			DispalyData();
			imageAdapter.notifyDataSetChanged();
		} else if (v == Gujrati) {
			displayId = 2;
			DispalyData();
			imageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Index into productsList of the image that Next last showed; it starts at 0.
	 */
	int count = 0;

	/**
	 * Background Async Task to Load all product by making HTTP Request
	 * */
	class LoadAllProducts extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can't be cancelled, so the screen stays blocked until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Loading Images. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting All products from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_products, "GET",
					params);
			// Check your log cat for JSON reponse
			Log.d("All Products: ", json.toString());

			// Runs on a worker thread. makeHttpRequest gets no parameters, and the reply must
			// carry success and, when success is 1, a products array.
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);
				// Any success value other than 1 takes the else branch. Rows are only ever
				// appended here, never cleared, so they add to whatever productsList already
				// holds.
				if (success == 1) {
					// products found
					// Getting Array of Products
					products = json.getJSONArray(TAG_PRODUCTS);
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						// getString throws JSONException if pid, name or uid is absent, and
						// because the catch sits outside the loop, that ends it; rows added before
						// the bad one stay in the list.
						String id = c.getString(TAG_PID);
						String name = c.getString(TAG_NAME);
						String uid = c.getString(DISPLAY_ID);
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						map.put(TAG_PID, id);
						map.put(TAG_NAME, name);
						map.put(DISPLAY_ID, uid);
						// Each row keeps its three values as strings under the same keys the JSON
						// uses.
						productsList.add(map);
					}
				} else {
					Intent i = new Intent(getActivity().getApplicationContext(),
							Quotes.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
			} catch (JSONException e) {
				// A parse error is only printed. The task still returns null, and onPostExecute
				// runs as usual.
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground. It dismisses the dialog, rebuilds the
		 * filtered list and gives the grid a fresh adapter over that list.
		 */
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();
			getActivity().runOnUiThread(new Runnable() {
				public void run() {
					DispalyData();
					imageAdapter = new ImageAdapter(getActivity()
							.getApplicationContext(), Utils.DisplayItem);
					gridView.setAdapter(imageAdapter);
				}
			});
		}
	}

	/**
	 * True when ConnectivityManager reports any active network; no request is made to test the
	 * connection.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	/**
	 * Asks before leaving: Yes finishes the host activity, and NO only closes the dialog.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());
		alertDialogBuilder.setMessage("Do you want to exit app?");
		alertDialogBuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						getActivity().finish();
					}
				});
		alertDialogBuilder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	// Progress Dialog
	private ProgressDialog pDialog;

	/**
	 * Grid adapter over a list it keeps by reference. Its count and items come from that list, and
	 * each item's id is its position.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		ArrayList<HashMap<String, String>> productsList;
		LayoutInflater inflater;

		public ImageAdapter(Context c,
				ArrayList<HashMap<String, String>> productsList) {
			mContext = c;
			this.productsList = productsList;
			inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return productsList.size();
		}

		public Object getItem(int position) {
			return productsList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		// create a new item view for each entry referenced by the Adapter
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Views are inflated once, and their image and spinner lookups are cached in a
			// ViewHolder stored as the tag; recycled views reuse that holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_item, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.image);
				holder.spinner = (ProgressBar) convertView
						.findViewById(R.id.loading);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A final copy, so the loading callbacks can reach this row's spinner.
			final ViewHolder temp = holder;
			// The spinner shows while loading and hides whichever way the load ends: completion,
			// failure or cancel.
			ImageLoader.getInstance().displayImage(
					url + productsList.get(position).get(TAG_NAME).toString(),
					holder.image, imageOptions, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
							super.onLoadingCancelled(imageUri, view);
							temp.spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							super.onLoadingComplete(imageUri, view, loadedImage);
							temp.spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingFailed(String imageUri,
								View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);
							temp.spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingStarted(String imageUri,
								View view) {
							super.onLoadingStarted(imageUri, view);
							temp.spinner.setVisibility(View.VISIBLE);
						}
					});

			// Opens ShowImage with the cell position as a string under Key and the fixed value 12
			// under Index; position 3 sends Key "3".
			holder.image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String pos = "" + position;
					Intent intent = new Intent(getActivity(), ShowImage.class);
					intent.putExtra("Key", pos);
					intent.putExtra("Index", "12");
					startActivity(intent);
					// No enter animation is used, and the leaving screen plays righttoleft.
					getActivity().overridePendingTransition(0,
							R.anim.righttoleft);
				}
			});
			return convertView;
		}

	}

	/**
	 * Static, so it holds no link to the fragment; it only caches the two child views of a
	 * list_item.
	 */
	public static class ViewHolder {
		ImageView image;
		ProgressBar spinner;

	}
}
