/*
 * Runs the home menu and a grid of promoted apps. Each menu button in onClick starts one other
 * screen, and back press opens AdScreen instead of leaving. When a network is active,
 * LoadAllProducts1 fetches the app catalog off the main thread, drops this app and apps already
 * installed, sorts the rest into the static lists add1_100 and add1_Baner and shuffles them. Its
 * completion fills the grid through showJSON and the top banner through ShowOurOneAppAd. The
 * handler set in InitHandler closes this screen together with Activity_Exit when it receives
 * message 111.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import commonclasses.AdScreen;
import commonclasses.Appdata;
import commonclasses.Logger;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Home extends Activity implements View.OnClickListener {

    static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    private static final int REQUEST_VIDEO_TRIMMER = 0x01;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Catalog entries whose icon type is 1, after filtering and shuffling; the grid and the top
     * banner read them by index, so their order decides what is shown where.
     */
    public static ArrayList<HashMap<String, String>> add1_100;
    public static ArrayList<HashMap<String, String>> add1_Baner;
    /**
     * Set by InitHandler; static, so code holding no reference to this activity can post 111 to
     * it.
     */
    public static Handler handler;
    public static InterstitialAd interstitial;
    /**
     * Prefix joined to an entry's "name" value to form its icon URL, e.g. a name "a.png" loads
     * url1 + "a.png".
     */
    public static String url1 = "http://appcatalog.example/apps/image/";
    /**
     * Catalog endpoint read by LoadAllProducts1; the reply is expected to be a JSON object with
     * "success" and a "products" array.
     */
    public static String url_all_products1 = "http://appcatalog.example/apps/get_all_products.php";

    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_PID = "uid";
    private static final String TAG_NAME = "name";
    private static final String DISPLAY_ID = "url";
    /**
     * Shared by the image loads here: the bundled icons drawable stands in while loading, on
     * failure and for an empty URI, and results are cached in memory and on disk.
     */
    public static DisplayImageOptions imageOptions;

    GridView gridView;
    private ProgressDialog pDialog;
    JSONParser jParser = new JSONParser();
    /**
     * Holds the last catalog array parsed by LoadAllProducts1.
     */
    JSONArray products = null;

    Button GOtoimage;
    Button More;
    Button Rateus;
    Button My_FAVOURITE;
    Button Recommend;
    Button Recommend1;
    Button STATUS;
    Button CardForm;
    Button AboutApp;
    ImageLoader imageLoader;
    ImageAdapter imageAdapter;


    /**
     * Column count of the promoted-app grid.
     */
    private int NnOfColum = 3;
    /**
     * Three parallel lists filled by showJSON from add1_100: index i in each holds the icon name,
     * app name and store URL of the same entry, which the grid adapter and its click handler rely
     * on.
     */
    private ArrayList<String> AllAppIconUrlsList = new ArrayList<>();
    private ArrayList<String> AllAppNameUrlsList = new ArrayList<>();
    private ArrayList<String> AllAppPackageUrlsList = new ArrayList<>();
    AdRequest adRequestInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);


        // Fresh lists on each creation, so a recreated screen does not keep entries from an
        // earlier load; they must exist before LoadAllProducts1 adds to them.
        add1_100 = new ArrayList<>();
        add1_Baner = new ArrayList<>();

        gridView = (GridView) findViewById(R.id.gride);

        // The loader is a process-wide singleton and has to be initialised before any displayImage
        // call below.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icons)
                .showImageOnFail(R.drawable.icons)
                .showImageOnLoading(R.drawable.icons)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        GOtoimage = (Button) findViewById(R.id.go_to_image);
        Rateus = (Button) findViewById(R.id.RateUs);
        My_FAVOURITE = (Button) findViewById(R.id.My_FAVOURITE);
        Recommend = (Button) findViewById(R.id.Recommend);
        Recommend1 = (Button) findViewById(R.id.Recommend1);
        STATUS = (Button) findViewById(R.id.STATUS);
        More = (Button) findViewById(R.id.More);
        CardForm = (Button) findViewById(R.id.card_form);
        AboutApp = (Button) findViewById(R.id.about);

        GOtoimage.setOnClickListener(this);
        Rateus.setOnClickListener(this);
        More.setOnClickListener(this);
        Recommend.setOnClickListener(this);
        Recommend1.setOnClickListener(this);
        My_FAVOURITE.setOnClickListener(this);
        STATUS.setOnClickListener(this);
        CardForm.setOnClickListener(this);
        AboutApp.setOnClickListener(this);

        // ShowOurOneAppAd and RecyclerViewHolders size their views from this width, so it has to
        // be stored before either runs.
        Appdata.screenwidth = getResources().getDisplayMetrics().widthPixels;
        Appdata.screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Without an active network the catalog is never requested, and the grid and banner stay
        // empty.
        if (isNetworkAvailable()) {
            new LoadAllProducts1().execute();
        }

        // Shows the interstitial only if it finished loading before this screen opened; one still
        // loading is not shown from here.
        if (AppConstants.interstitial != null) {
            if (AppConstants.interstitial.isLoaded()) {
                AppConstants.interstitial.show();
            }
        }

        InitHandler();
        // At this point add1_100 is still empty, so get(2) inside throws and its catch swallows
        // it; the banner is filled on the second call from onPostExecute.
        ShowOurOneAppAd();

    }

    /**
     * Requests the URL with Volley and, on any response, rebuilds the grid from add1_100 through
     * showJSON; the response body is ignored and errors are dropped.
     */
    private void GetJSONDataForCateNo(String url) {

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    /**
     * Back press does not finish this screen; it opens AdScreen on top of it.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, AdScreen.class));
    }
    /**
     * On message 111 it sends 222 to Activity_Exit's handler, which finishes that launcher, then
     * finishes this screen too, so both leave the back stack. Activity_Exit.handler is set when
     * Activity_Exit launches this screen. Returning false lets the message fall through to the
     * handler's default handling.
     */
    private void InitHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 111) {

                    Message msg1 = new Message();
                    msg1.what = 222;
                    Activity_Exit.handler.sendMessage(msg1);
                    finish();
                }
                return false;
            }
        });
    }

    /**
     * Counts any active network as available, without checking that it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Fills the top banner from the third entry of add1_100 (index 2). Sizes follow the screen
     * width: at 1080 px the icon is 216×216, the install label 270×135 and the name 540 wide. With
     * fewer than three entries get(2) throws before the frame is made visible, though the name and
     * install label were already made visible.
     */
    private void ShowOurOneAppAd() {
        try {
            ImageView appiconad = (ImageView) this.findViewById(R.id.topadicon);
            LinearLayout topadlinearFrame = (LinearLayout) this.findViewById(R.id.lineartopAd);

            final TextView appname = (TextView) this.findViewById(R.id.topadname);
            appname.setVisibility(View.VISIBLE);
            appname.setSelected(true);
            final TextView install = (TextView) this.findViewById(R.id.topadsinstall);
            install.setVisibility(View.VISIBLE);
            setAlphaAnimation(install);
            LinearLayout.LayoutParams fp1 = (LinearLayout.LayoutParams) appiconad.getLayoutParams();
            fp1.width = Appdata.screenwidth / 5;
            fp1.height = Appdata.screenwidth / 5;

            LinearLayout.LayoutParams fp11 = (LinearLayout.LayoutParams) install.getLayoutParams();
            fp11.width = Appdata.screenwidth / 4;
            fp11.height = Appdata.screenwidth / 8;

            LinearLayout.LayoutParams fp12 = (LinearLayout.LayoutParams) appname.getLayoutParams();
            fp12.width = Appdata.screenwidth / 2;

            loadFromurl(Activity_Home.add1_100.get(2).get("name"), appiconad);
            appname.setText(Activity_Home.add1_100.get(2).get("appname"));
            topadlinearFrame.setVisibility(View.VISIBLE);

            // The entry is read again when tapped, so the click follows whatever sits at index 2
            // at that moment.
            topadlinearFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPlayStore(Activity_Home.add1_100.get(2).get("url"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads url1 + name into the view with the shared options; the listener overrides only call
     * the defaults, so no loading event adds anything.
     */
    private void loadFromurl(String name, final ImageView appiconad) {
        try {
            ImageLoader.getInstance().displayImage(url1 + name, appiconad, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);

                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);

                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pulses opacity between 60% and 100%: each 300 ms pass reverses the previous one without end,
     * giving one full fade cycle every 600 ms.
     */
    public void setAlphaAnimation(View view) {
        try {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 1.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            view.startAnimation(alphaAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps each of the nine buttons to one screen; any other view does nothing.
     */
    @Override
    public void onClick(View v) {

        if (v == Rateus) {
            Intent i = new Intent(this, Services.class);
            startActivity(i);

        }
        else if (v == More) {
            Intent i = new Intent(this, OtherInfo.class);
            startActivity(i);

        }

        else if (v == GOtoimage) {
            Intent i = new Intent(this, ScrollableTabsActivity.class);
            startActivity(i);

        }
        else if (v == My_FAVOURITE) {

            Intent intent = new Intent(this, Registration.class);
            startActivity(intent);

        }

        else if (v == Recommend) {

            Intent intent = new Intent(this, Update.class);
            startActivity(intent);

        }

        else if (v == Recommend1) {

            Intent intent = new Intent(this, ScrollableTabsActivity1.class);
            startActivity(intent);

        }


        else if (v == STATUS) {

            Intent intent = new Intent(this, Activity_ShayariList.class);
            startActivity(intent);

        }

        else if (v == CardForm) {
            startActivity(new Intent(this, AadharcardFormActivity.class));
        }

        else if (v == AboutApp) {
            startActivity(new Intent(this, About.class));
        }
    }

    /**
     * Copies the app name, icon name and store URL of each add1_100 entry into the three parallel
     * lists and sets a three-column grid over them, with the item count taken from the icon list.
     * The lists are appended to, not cleared, so each call adds add1_100.size() more rows.
     * Exceptions are printed and leave the grid as it was.
     */
    private void showJSON() {

        try {

            for (int j = 0; j < Activity_Home.add1_100.size(); j++) {
                AllAppNameUrlsList.add(Activity_Home.add1_100.get(j).get("appname"));
                AllAppIconUrlsList.add(Activity_Home.add1_100.get(j).get("name"));
                AllAppPackageUrlsList.add(Activity_Home.add1_100.get(j).get("url"));
            }

            RecyclerView.LayoutManager lLayout = new GridLayoutManager(this, NnOfColum);
            RecyclerView rView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);
            RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(this, AllAppIconUrlsList);
            rView.setAdapter(rcAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL with ACTION_VIEW in a separate task outside this app's history. If no activity
     * takes it, it retries once with a plain intent for the same URL; if that also fails, only the
     * stack trace is printed.
     */
    private void gotoPlayStore(String Packagename) {
        final Uri uri = Uri.parse(Packagename);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store page in its own task, without keeping it in this app's history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Packagename)));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the package manager has info for the given package name, false when it
     * throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Caches the row views of ImageAdapter so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView name;
        ImageView image;
        ProgressBar spinner;

    }

    /**
     * List adapter over catalog maps: each row shows the map's "appname" and the icon at url1 +
     * its "name", with a spinner while loading.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> productsList;

        public ImageAdapter(Context c, ArrayList<HashMap<String, String>> productsList) {
            mContext = c;
            this.productsList = productsList;
            inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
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

        /**
         * A null convertView inflates list_item1 and stores a new ViewHolder in its tag; a
         * recycled view reuses that holder. temp is a final copy of holder for the listener, whose
         * spinner shows on start and hides on completion, failure or cancellation. Tapping the
         * image opens the "url" of add1_100 at the same position, not of productsList.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final ViewHolder temp;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item1, null);

                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.spinner = (ProgressBar) convertView.findViewById(R.id.loading);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            holder.name.setText("" + productsList.get(position).get("appname"));
            temp = holder;
            System.out.println("kkkkkkkkkkkkkkkkkkkkk----------->>>"+productsList.get(position).get(TAG_NAME).toString());
            ImageLoader.getInstance().displayImage(url1+productsList.get(position).get(TAG_NAME).toString(), holder.image, imageOptions, new SimpleImageLoadingListener() {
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
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    temp.spinner.setVisibility(View.VISIBLE);
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(add1_100.get(position).get("url")
                                    .toString()));
                    startActivity(rateIntent);

                }
            });
            return convertView;
        }
    }

    class LoadAllProducts1 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Blocks on the network, which is why it runs here and not on the main thread. If the
         * request failed, JSONParser returns an empty object, getInt throws JSONException, the
         * catch prints it and both lists stay empty.
         */
        @Override
        protected String doInBackground(String... args) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            JSONObject json = jParser.makeHttpRequest(url_all_products1, "GET", params);

            System.out.println("All Products: " + json.toString());

            try {
                int success = json.getInt(TAG_SUCCESS);
                if (success == 1) {

                    products = json.getJSONArray(TAG_PRODUCTS);
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject c = products.getJSONObject(i);

                        // Skips any entry whose URL contains this app's own package name.
                        if (!c.getString("url").contains(getPackageName())) {

                            String url1 = c.getString("url").split("=")[1];
                            if (!appInstalledOrNot(url1)) {

                                String id = c.getString("uid");
                                String name = c.getString("name");
                                String url = c.getString("url");
                                String appname = c.getString("appname");
                                String icontype = c.getString("icon");

                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("uid", id);
                                map.put("name", name);
                                map.put("url", url);
                                map.put("appname", appname);
                                map.put("icontype", icontype);

                                // An icon value of 1 goes to add1_100, any other number to
                                // add1_Baner.
                                if (Integer.parseInt(icontype) == 1) {
                                    add1_100.add(map);
                                } else {
                                    add1_Baner.add(map);
                                }
                            }
                        }
                    }
                    for (int i = 0; i < add1_100.size(); i++) {
                        System.out.println("kkkkkkkkkkkk<>>>>---" + add1_100.get(i));
                    }
                    // Shuffling makes the grid order and the banner's index-2 entry differ from
                    // load to load.
                    Collections.shuffle(add1_100);
                    Collections.shuffle(add1_Baner);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * onPostExecute already runs on the UI thread, so runOnUiThread executes the block at
         * once; it fills the grid, then retries the top banner now that add1_100 may hold three
         * entries.
         */
        protected void onPostExecute(String file_url) {
            runOnUiThread(new Runnable() {
                public void run() {
                    showJSON();
                    ShowOurOneAppAd();
                }
            });

        }

    }

    /**
     * Grid adapter over the parallel lists: the item count comes from the list passed in, which is
     * AllAppIconUrlsList, while names are read from AllAppNameUrlsList at the same index.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        ArrayList<String> urlsa = new ArrayList<>();
        private Context context;

        public RecyclerViewAdapter(Context context, ArrayList<String> urls) {
            this.context = context;
            this.urlsa = urls;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
            return new RecyclerViewHolders(layoutView);
        }

        /**
         * Shows the name and starts the icon load; the progress bar is visible while loading and
         * hidden on completion, failure or cancellation.
         */
        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {
            holder.appnames.setText(AllAppNameUrlsList.get(position));

            Logger.print("JSON..URL....seting ....position = " + position + "::...url... = " + AllAppIconUrlsList.get(position));
            ImageLoader.getInstance().displayImage(url1 +AllAppIconUrlsList.get(position) , holder.imageViewAndroid, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    holder.progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    holder.progress.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            Logger.print("JSON....url lenth = " + urlsa.size());
            return urlsa.size();
        }
    }

    /**
     * Sizes each item from the screen width: at 1080 px the card is (int)(1080/3.5) = 308 wide by
     * (int)(1080/3.35) = 322 high, and the icon 180×180. The whole item is the click target.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ProgressBar progress;
        ImageView imageViewAndroid;
        TextView appnames;
        CardView cardgriditemads;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageViewAndroid = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
            appnames = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
            progress = (ProgressBar) itemView.findViewById(R.id.progress_view_ads);
            cardgriditemads = (CardView) itemView.findViewById(R.id.card_view_ads_item);

            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) cardgriditemads.getLayoutParams();
            fp.width = (int) (Appdata.screenwidth / 3.5);
            fp.height = (int) (Appdata.screenwidth / 3.35);

            LinearLayout.LayoutParams fp1 = (LinearLayout.LayoutParams) imageViewAndroid.getLayoutParams();
            fp1.width = Appdata.screenwidth / 6;
            fp1.height = Appdata.screenwidth / 6;

        }

        /**
         * Uses getAdapterPosition so the URL matches the row's current place in the adapter.
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            gotoPlayStore(AllAppPackageUrlsList.get(position));
        }
    }

}
