/*
 * Fragment showing a grid of remote images, plus one image that can be stepped through with a Next
 * button. onCreateView sets up the image loader and shows the shared interstitial once per
 * instance. It then resets the lists and, when a network is active, starts LoadAllProducts and
 * fills Utils.DisplayItem through DispalyData; otherwise it shows an alert. LoadAllProducts
 * fetches a JSON product list in the background into productsList, and on completion the fragment
 * refilters and rebinds the grid. Grid cells load the URL prefix plus each item's name and open
 * ShowImage when tapped.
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

public class Animal extends Fragment implements View.OnClickListener {

	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	private InterstitialAd interstitial;
	ListView ListView;
	LinearLayout layout_listview;
	GridView gridView;
	ImageAdapter imageAdapter;
	// Progress Dialog
	private ProgressDialog pDialog;
	
	
	FrameLayout Bottom_Add;
	
	AdView adView;
	/**
	 * Starts false for each new fragment instance and is set on the first onCreateView, so a
	 * recreated view does not show the interstitial again.
	 */
	boolean isopen;
	
	JSONParser jParser = new JSONParser();
	private PendingIntent pendingIntent;
	FrameLayout  layout_splashscreen,splash;
	
	

	TextView English , Hindi , Gujrati;
	

	int displayId = 0;
	ImageView image;
	Button Next;
	
	
	
	// url to get all products list
	private static String url_all_products = "https://goo.gl/fy5unx";
    public static String url = "https://goo.gl/YMrqQ1";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_PID = "pid";
	private static final String TAG_NAME = "name";
	private static final String DISPLAY_ID = "uid";

	/**
	 * Static, so it is shared across instances. It is reset in onCreateView, filled by
	 * LoadAllProducts and read by the Next button.
	 */
	public static ArrayList<HashMap<String, String>> productsList;
	// products JSONArray
	JSONArray products = null;
    /**
     * Index into productsList of the image shown by the Next button.
     */
    int count = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	

	
	
	/** Overriden method */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.all_products, container, false);
		
		
		imageLoader = ImageLoader.getInstance();
		// Must run before displayImage is used by the adapter or the Next button.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
		
		if(!isopen)
		{
			isopen =true;
			// The interstitial is a static field set by AppConstants.initAdMob, so it may still be
			// null here. If it is not loaded yet, nothing is shown.
			if (AppConstants.interstitial != null
					&& AppConstants.interstitial.isLoaded()) {
				AppConstants.interstitial.show();
			}
		}
		

		// Fresh lists drop items from an earlier view of this fragment. Utils.DisplayItem is the
		// list the grid adapter is built from.
		productsList = new ArrayList<HashMap<String, String>>();
		Utils.DisplayItem = new ArrayList<HashMap<String, String>>();

		// image1 is shown while loading, on failure and for an empty URI. Images are cached in
		// memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.image1)
		.showImageOnFail(R.drawable.image1)
		.showImageOnLoading(R.drawable.image1).cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		
		// Screen size in pixels is stored in static Utils fields for use outside this fragment.
		Utils.screen_width  = getResources().getDisplayMetrics().widthPixels;
		Utils.screen_height =  getResources().getDisplayMetrics().heightPixels;
		
		gridView = (GridView)rootView.findViewById(R.id.gridview);
		
		Bottom_Add = (FrameLayout)rootView.findViewById(R.id.Bottom_add);
		
		English = (TextView)rootView.findViewById(R.id.english);
		Hindi   = (TextView)rootView.findViewById(R.id.hindi);
		Gujrati = (TextView)rootView.findViewById(R.id.gujrati);
		 
		
		English.setOnClickListener(this);
		Gujrati.setOnClickListener(this);
		Hindi.setOnClickListener(this);
		 
		image = (ImageView)rootView.findViewById(R.id.image);
		Next = (Button)rootView.findViewById(R.id.click);
		Next.setOnClickListener(this);
		
		// The task runs asynchronously, so DispalyData here filters whatever
		// ScrollableTabsActivity.productsList already holds. The grid is refilled again in
		// onPostExecute.
		if(isNetworkAvailable()) {
		        new LoadAllProducts().execute();
		        DispalyData();
		        
		    }

		    else {

		    	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
   					 getActivity());

   				// set dialog message
   				alertDialogBuilder
   						.setMessage("Check Internet Connection...")
   						.setPositiveButton("Ok",
   								new DialogInterface.OnClickListener() {
   									public void onClick(DialogInterface dialog,
   											int id) {
   										// if this button is clicked, just close
   										// the dialog box and do nothing
   									
   										dialog.dismiss();
   									}
   								});

   				// create alert dialog
   				AlertDialog alertDialog = alertDialogBuilder.create();

   				// show it
   				alertDialog.show();
		       
		    }
		
		// The adapter keeps this exact list object. Because DispalyData assigns a new list to
		// Utils.DisplayItem, onPostExecute builds a new adapter to show the refilled list.
		imageAdapter = new ImageAdapter(getActivity().getApplicationContext(),Utils.DisplayItem);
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
	

	/** MEthod to initialize Interstitial Ad Mob */
	void initAdMob(String strAddUnitID) {
		// prepare the Interstitial Ad
		interstitial = new InterstitialAd(getActivity());
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(strAddUnitID);

		// Interstitial Ad
		interstitial.loadAd(new AdRequest.Builder().build());

		// The interstitial is shown as soon as onAdLoaded fires. A failed load only runs the
		// parent handler, and closing the ad does nothing.
		interstitial.setAdListener(new ToastAdListener(getActivity()) {

			/** when ad loaded then show it. incase ad not shown then nothing will show to user. */
			@Override
			public void onAdLoaded() {
				// Call the parent's onAdLoaded() method
				super.onAdLoaded();

				// Check if interstitialAd has loaded
				if (interstitial.isLoaded() && interstitial != null) {

					// Show interstitialAd to the user
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Call the parent's onAdFailedToLoad method
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {

			}
		});
	}
	
	/**
	 * Adds a SMART_BANNER centred horizontally in the given frame and requests an ad after it is
	 * attached.
	 */
	private void initAdMob(FrameLayout layoutAdd, String adId) {

		adView = new AdView(getActivity());

		adView.setAdUnitId(adId);

		adView.setAdSize(AdSize.SMART_BANNER);
	
		adView.setAdListener(new ToastAdListener(getActivity()));

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);
		layoutAdd.addView(adView, params);

		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob is called");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
	
	/**
	 * Fetches the product list off the main thread, then refilters and rebinds the grid on the
	 * main thread.
	 */
	class LoadAllProducts extends AsyncTask<String, String, String> {
	
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Animal.this.getActivity());
			pDialog.setMessage("Loading Images. Please wait...");
			pDialog.setIndeterminate(false);
			// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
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

			// A missing key or a wrong type throws JSONException, which is caught here.
			// productsList then keeps the items added before the failure, for example items 0 and
			// 1 if item 2 is malformed.
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);
				
				
				

				
				// Only a success value of 1 is parsed. Any other value starts an Intent with
				// FLAG_ACTIVITY_CLEAR_TOP from this background thread.
				if (success == 1) {
					// products found
					// Getting Array of Products
					products = json.getJSONArray(TAG_PRODUCTS);

					// looping through All Products
					for (int i = 0; i < products.length(); i++) {
						// Each element must hold pid, name and uid, read with getString.
						JSONObject c = products.getJSONObject(i);
												
						

						// Storing each json item in variable
						String id = c.getString(TAG_PID);
						String name = c.getString(TAG_NAME);
						String uid = c.getString(DISPLAY_ID);
						

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(TAG_PID, id);
						// Maps use the JSON key names. The adapter and the Next button read the
						// image name through TAG_NAME, and DispalyData reads "uid", which equals
						// DISPLAY_ID.
						map.put(TAG_NAME, name);
						map.put(DISPLAY_ID, uid);
					

						// adding HashList to ArrayList
						productsList.add(map);
					   						
						
					}
					
					
					} else {
					
					Intent i = new Intent(getActivity().getApplicationContext(), Animal.class);
				   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   startActivity(i);
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// onPostExecute ignores this result; the parsed data is passed on through
			// productsList.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			
			// dismiss the dialog after getting all products
			pDialog.dismiss();
										
			// The body refilters and then builds a new adapter, because DispalyData replaces the
			// list object the old adapter held.
			getActivity().runOnUiThread(new Runnable() {
									 			
				
				public void run() {
					DispalyData();
			        
			        
			        imageAdapter = new ImageAdapter(getActivity().getApplicationContext(),Utils.DisplayItem);
					gridView.setAdapter(imageAdapter);
				}
			});
			
		}
		
	  }


	
	
      /** Fills Utils.DisplayItem with the products whose uid is 8. */
      public void DispalyData() {
      	
      	 // A new list on each call, so adapters built earlier keep the previous list object.
      	 Utils.DisplayItem = new ArrayList<HashMap<String, String>>();
      	for (int i = 0; i < ScrollableTabsActivity.productsList.size(); i++) {
      		
      		
	        
      		// For uids "3", "8", "8", the two "8" entries are kept in their original order. A
      		// non-numeric uid throws NumberFormatException and stops the loop.
      		if(Integer.parseInt(ScrollableTabsActivity.productsList.get(i).get("uid")) == 8){
				
      			
  				Utils.DisplayItem.add(ScrollableTabsActivity.productsList.get(i));
  			}
  			
  	     }
      	
      }
      
	

  
 
    
    public class ImageAdapter extends BaseAdapter {

	 private Context mContext;

	

		
		ArrayList<HashMap<String,String>> productsList;
			
		LayoutInflater inflater;

	

			/**
			 * The list is stored by reference, so count and items follow that list object's
			 * contents.
			 */
			public ImageAdapter(Context applicationContext,ArrayList<HashMap<String, String>> list) {
				this.mContext = applicationContext;
				this.productsList = list;
				inflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
		
		@Override
		public int getCount() {
			return productsList.size();
		}

		@Override
		public Object getItem(int position) {
			return productsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		
		
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			ViewHolder Holder;
			
			// Recycled views reuse the holder from setTag, so only new views are inflated and
			// looked up.
			if (convertView == null) 
			{

				Holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_item, null);
				
				Holder.image = (ImageView)convertView.findViewById(R.id.image);
				Holder.spinner = (ProgressBar)convertView.findViewById(R.id.loading);
				convertView.setTag(Holder);
			} else
				Holder = (ViewHolder) convertView.getTag();

			
			// A final copy is needed because Holder is assigned in two branches and the anonymous
			// listener can only capture a final local variable.
			final ViewHolder temp = Holder;
			
		
			// The URL is the url prefix plus the item's name, for example a name "a.jpg" is
			// appended directly. The spinner shows when loading starts and hides on complete,
			// failure or cancel.
			ImageLoader.getInstance().displayImage(Animal.url+productsList.get(position).get(TAG_NAME).toString(), Holder.image,imageOptions, new SimpleImageLoadingListener(){
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					super.onLoadingCancelled(imageUri, view);
					temp.spinner.setVisibility(View.GONE);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					temp.spinner.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					super.onLoadingFailed(imageUri, view, failReason);
					temp.spinner.setVisibility(View.GONE);
				}@Override
					public void onLoadingStarted(String imageUri, View view) {
						super.onLoadingStarted(imageUri, view);
						temp.spinner.setVisibility(View.VISIBLE);
					}
			});
			
			
			Holder.image.setOnClickListener(new View.OnClickListener() {
		         @Override 
		         public void onClick(View v) 
		         {
		        	
                     // Sends the position within the filtered list as a string under "Key" and the
                     // fixed "8" under "Index". The exit animation is righttoleft and the enter
                     // animation is none.
                     final String value = "" + position;
		        	 Intent i = new Intent(getActivity(),ShowImage.class);
						i.putExtra("Key", value);
						i.putExtra("Index","8");
						
						
						
						
						startActivity(i);
						getActivity().overridePendingTransition(0, R.anim.righttoleft); 
				}
		    }); 
			
		
			 return convertView;
				}
		
	}
	
	
	/**
	 * Caches the image view and its spinner for each grid cell.
	 */
	public static class ViewHolder {
		ImageView image;
		 ProgressBar spinner;
	}
	
	
	
	
	
	@Override
	public void onClick(View v) {
		if(v == Next)
		{
				
			                      
	                    
			                               // The count is incremented before displaying and wraps
			                               // to 0. With 3 items, taps go 1, 2, 0, so the first tap
			                               // shows index 1. On an empty list the count resets to 0
			                               // and nothing is displayed.
			                               count++;
			                               if(count>=productsList.size())
			                               {
			                               	count=0;
			                               }
			                             if(!productsList.isEmpty())
			                             imageLoader.displayImage(url+productsList.get(count).get(TAG_NAME).toString(), image);

			
		}else if (v == English) {
		
	        
			// Each language button sets displayId, refills Utils.DisplayItem with DispalyData and
			// notifies the existing adapter.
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

	/** Check the internet connection. @return boolean */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// True whenever any active network info is returned, whether or not it is currently
		// connected.
		return activeNetworkInfo != null;
	}
	
	
	public void onBackPressed() {
		
			// Asks for confirmation: Yes finishes the host activity, and NO only dismisses the
			// dialog.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

			// set dialog message
			alertDialogBuilder
					.setMessage("Do you want to exit app?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// if this button is clicked, close
							// current activity
							getActivity().finish();
						}
					})
					.setNegativeButton("NO", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// if this button is clicked, just close
							// the dialog box and do nothing
							dialog.dismiss();
						}
					});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}

	
	
	   
	
}
