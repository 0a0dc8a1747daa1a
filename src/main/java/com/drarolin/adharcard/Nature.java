/*
 * A fragment that shows a grid of images picked from a shared product list, plus one image that a
 * Next button steps through. onCreateView sets up the image loader and the screen size in Utils.
 * If a network is reported, it starts LoadAllProducts and builds the filtered list; otherwise it
 * shows an alert. LoadAllProducts fetches JSON in the background, fills the static productsList,
 * then rebuilds the filtered list and gives the grid a fresh ImageAdapter. Each grid cell loads
 * its image from url plus the entry's name, and opens ShowImage when tapped.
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

public class Nature extends Fragment implements View.OnClickListener {
    /**
     * These JSON field names double as the keys of each product HashMap, so the adapter and the
     * Next button read the name by TAG_NAME and DispalyData reads the uid by DISPLAY_ID.
     */
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_PID = "pid";
    private static final String DISPLAY_ID = "uid";
    private static final String TAG_NAME = "name";
    private static String url_all_products = "https://goo.gl/fy5unx";
    /**
     * Prefix that each entry's name is appended to, giving the image address used by the grid
     * cells and the Next button.
     */
    public static String url = "https://goo.gl/YMrqQ1";
    /**
     * Static, so every instance shares it; LoadAllProducts fills it on a background thread and the
     * Next button reads it, while each onCreateView replaces it with a new empty list.
     */
    public static ArrayList<HashMap<String, String>> productsList;
    private InterstitialAd interstitial;
    JSONParser jParser = new JSONParser();
    private PendingIntent pendingIntent;
    private ProgressDialog pDialog;
    AdView adView;
    /**
     * Set to 0, 1 or 2 by the English, Hindi and Gujrati views.
     */
    int displayId = 0;
    JSONArray products = null;
    GridView gridView;
    ListView ListView;
    FrameLayout splash, layout_splashscreen, Bottom_Add;
    LinearLayout layout_listview;
    TextView English, Gujrati, Hindi;
    ImageView image;
    ImageLoader imageLoader;
    ImageAdapter imageAdapter;
    Button Next;
    DisplayImageOptions imageOptions;
    /**
     * Index of the entry the Next button last showed; it starts at 0 and is incremented before
     * use.
     */
    int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.all_products, container, false);
        // The singleton must be initialised before any displayImage call, including the adapter's
        // in getView.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        productsList = new ArrayList<HashMap<String, String>>();
        // DispalyData gives Utils.DisplayItem a new list each time, so each tab's adapter keeps
        // a list of its own.
        Utils.DisplayItem = new ArrayList<HashMap<String, String>>();
        // image1 stands in while loading, for an empty address and on failure. RGB_565 stores 2
        // bytes per pixel instead of the 4 of ARGB_8888, so cached bitmaps take about half the
        // memory.
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.image1).showImageOnFail(R.drawable.image1)
                .showImageOnLoading(R.drawable.image1).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Screen size in pixels is stored in Utils for other code to read.
        Utils.screen_width = getActivity().getResources().getDisplayMetrics().widthPixels;
        Utils.screen_height = getActivity().getResources().getDisplayMetrics().heightPixels;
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
        // This only asks whether an active network is reported, not whether the fetch will
        // succeed.
        if (isNetworkAvailable()) {
            // The task runs asynchronously, so the DispalyData call below filters whatever
            // ScrollableTabsActivity.productsList holds now; onPostExecute filters again after the
            // fetch.
            new LoadAllProducts().execute();
            DispalyData();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage("Check Internet Connection...");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        // The adapter keeps the list that DispalyData has just built for this tab, or, without a
        // network, the empty one.
        imageAdapter = new ImageAdapter(getActivity().getApplicationContext(), Utils.DisplayItem);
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

    /**
     * Requests an interstitial for the given unit and shows it from onAdLoaded as soon as it
     * arrives. onAdClosed is overridden with an empty body, so ToastAdListener's own close
     * handling does not run.
     */
    void initAdMob(String ad_unit_id) {
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new ToastAdListener(getActivity()) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitial.isLoaded() && interstitial != null) {
                    interstitial.show();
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
     * SMART_BANNER sizes the ad to the screen width; the view is added centred horizontally into
     * the container before the request is sent.
     */
    private void initAdMob(FrameLayout container, String ad_unit_id) {
        adView = new AdView(getActivity());
        adView.setAdUnitId(ad_unit_id);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new ToastAdListener(getActivity()));
        FrameLayout.LayoutParams adMobLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        container.addView(adView, adMobLayoutParams);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        System.out.println("admob is called");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Background Async Task to Load all product by making HTTP Request
     */
    class LoadAllProducts extends AsyncTask<String, String, String> {

        /**
         * A non-cancelable dialog blocks input until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading Images. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Sends a GET with no parameters. When success is 1, each product's pid, name and uid are
         * copied into a new map and appended to productsList.
         */
        protected String doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject json = jParser.makeHttpRequest(url_all_products, "GET",
                    params);
            Log.d("All Products: ", json.toString());
            try {
                int success = json.getInt(TAG_SUCCESS);
                if (success == 1) {
                    products = json.getJSONArray(TAG_PRODUCTS);
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);
                        String id = c.getString(TAG_PID);
                        String name = c.getString(TAG_NAME);
                        String uid = c.getString(DISPLAY_ID);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put(TAG_PID, id);
                        map.put(TAG_NAME, name);
                        map.put(DISPLAY_ID, uid);
                        productsList.add(map);
                    }
                } else {
                    Intent i = new Intent(getActivity().getApplicationContext(),
                            Nature.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * onPostExecute already runs on the UI thread, so runOnUiThread runs the Runnable right
         * away.
         */
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    DispalyData();
                    // A new adapter is needed because DispalyData put a new list in
                    // Utils.DisplayItem, and the previous adapter still holds the old list.
                    imageAdapter = new ImageAdapter(getActivity().getApplicationContext(), Utils.DisplayItem);
                    gridView.setAdapter(imageAdapter);
                }
            });

        }

    }

    /**
     * Puts a new list in Utils.DisplayItem with this tab's products in source order, so the other
     * tabs' adapters keep theirs. A null or non-numeric uid makes parseInt throw NumberFormatException.
     */
    public void DispalyData() {
        Utils.DisplayItem = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < ScrollableTabsActivity.productsList.size(); i++) {
            // Only entries whose uid parses to 7 are kept; for uids "3", "7", "07" the list gets
            // the second and third entries.
            if (Integer.parseInt(ScrollableTabsActivity.productsList.get(i).get(DISPLAY_ID)) == 7) {
                Utils.DisplayItem.add(ScrollableTabsActivity.productsList.get(i));
            }
        }
    }

    /**
     * Grid adapter over the list reference passed in. It never copies the list, so it shows later
     * changes to that same list only after notifyDataSetChanged.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> productsList;

        public ImageAdapter(Context applicationContext, ArrayList<HashMap<String, String>> DisplayItem) {
            this.mContext = applicationContext;
            this.productsList = DisplayItem;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // The position doubles as the id, so ids change if the list order changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new cell is inflated only when there is none to recycle; its views are kept in a
            // ViewHolder tag so recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item, null);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.spinner = (ProgressBar) convertView.findViewById(R.id.loading);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The anonymous listener needs a final reference to reach this cell's spinner.
            final ViewHolder temp = holder;
            // The address is url followed by the entry's name; for a name "a.jpg" it is url +
            // "a.jpg". The spinner shows when loading starts and hides on completion, failure or
            // cancel.
            ImageLoader.getInstance().displayImage(url + productsList.get(position).get(TAG_NAME).toString(), holder.image, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                    temp.spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    temp.spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    temp.spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View v) {
                    super.onLoadingStarted(imageUri, v);
                    temp.spinner.setVisibility(View.VISIBLE);
                }
            });
            // Sends ShowImage the cell position as a string under "Key" and "7" under "Index"; the
            // position indexes this tab's filtered list, not productsList.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pos = "" + position;
                    Intent showimage = new Intent(getActivity(), ShowImage.class);
                    showimage.putExtra("Key", pos);
                    showimage.putExtra("Index", "7");
                    startActivity(showimage);
                    // 0 gives the entering screen no animation; righttoleft animates the leaving
                    // one.
                    getActivity().overridePendingTransition(0, R.anim.righttoleft);
                }
            });

            return convertView;
        }
    }

    /**
     * Holds a cell's views so a recycled cell can be rebound without looking them up again.
     */
    public static class ViewHolder {
        ImageView image;
        ProgressBar spinner;
    }

    @Override
    public void onClick(View v) {

        if (v == Next) {
            // After the last entry, count goes back to 0 and Next shows the first again; with no
            // entries loaded, Next shows nothing.
            count++;
            // With three entries, successive presses show entries 1, 2, 0, 1, so the first press
            // skips entry 0.
            if (count >= productsList.size()) {
                count = 0;
            }
            if (!productsList.isEmpty())
            imageLoader.displayImage(url + productsList.get(count).get(TAG_NAME).toString(), image);

        } else if (v == English) {
            // Each language view records its displayId, rebuilds Utils.DisplayItem and tells the
            // grid's adapter to redraw.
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
     * getActiveNetworkInfo returns null when there is no default network. Any non-null result
     * counts as available, even one that is not yet connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Asks for confirmation: Yes finishes the host activity, NO only closes the dialog.
     */
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("Do you want to exit app?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                getActivity().finish();
            }
        });
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
