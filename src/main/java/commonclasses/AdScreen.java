/*
 * Full-screen activity that lays out a three-column grid of app tiles from the shared list
 * Activity_Home.add1_100 and also acts as an exit prompt. onCreate measures the screen into
 * Appdata before filling the grid, because each tile holder sizes its card and icon from
 * Appdata.screenwidth. showJSON copies each entry's appname, name and url into three parallel
 * lists that share one index. The adapter binds a name and an icon URL per position, and tapping a
 * tile opens the matching url. The yes button and a second back press both post message 111 to
 * Activity_Home.handler, while no just closes the screen.
 */
package commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.drarolin.adharcard.Activity_Home;
import com.drarolin.adharcard.R;

import java.util.ArrayList;

public class AdScreen  extends Activity implements View.OnClickListener {
    CardView card_trending;
DisplayImageOptions imageOptions;
	ArrayList<String> AllAppIconUrlsList=new ArrayList<String>();
    ArrayList<String> AllAppNameUrlsList=new ArrayList<String>();
    ArrayList<String> AllAppPackageUrlsList=new ArrayList<String>();
	private String Json_urlForCatogaryNo="http://www.apps-host.example/Adminpanel/CategoryJson.php?category";
	private String Json_urlForCatogaryId="http://www.apps-host.example/Adminpanel/CategoryJson.php?product&id=";
	private String urlForImage="http://www.apps-host.example/Adminpanel/image/";
	private String urlForAdsImage="http://www.apps-host.example/Adminpanel/CategoryJson.php?adz";
    private String urlPlayStoreDefault="https://play.google.com/store/apps/details?id=";
	private  int NnOfColum=3;
	int sloatId=11;
    boolean doubleBackToExitPressedOnce = false;
    String category="category";
    String categoryid="categoryid";
    TextView yes;
    TextView no;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this has to stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// A missing URI, a failed load and a load in progress all show R.drawable.icons; results
		// are cached in memory and on disk, so a tile that scrolls back into view reuses them.
		imageOptions=new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icons)
				.showImageOnFail(R.drawable.icons).showImageOnLoading(R.drawable.icons).cacheInMemory(true).cacheOnDisk( true).build();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.adscreen);

		// Runs before showJSON because the holders that the grid creates read Appdata.screenwidth.
		setScreenSize();
		defineIds();

		showJSON("");

	}
	/**
	 * Queues a GET for the given URL on a new Volley queue. A failure shows the error message in a
	 * long toast, and the success callback does nothing with the body.
	 */
	private void GetJSONDataForCateNo(String Url){

		StringRequest stringRequest = new StringRequest(Url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(AdScreen.this,error.getMessage(),Toast.LENGTH_LONG).show();

			}
		});

		RequestQueue requestQueue = Volley.newRequestQueue(this);

		requestQueue.add(stringRequest);

	}


    /**
     * Each entry of Activity_Home.add1_100 is a map read under the keys "appname", "name" and
     * "url". Entry i lands at index i of all three lists, and the adapter and click handler depend
     * on that.
     */
    private void showJSON(String data) {

		// Any exception, such as a null shared list or a missing view, is printed and leaves the
		// grid without an adapter.
		try {


			Logger.print("JSON...i =   HomeScreen.add1_100  = " + Activity_Home.add1_100);
			for (int i = 0; i < Activity_Home.add1_100.size(); i++)

			{
				AllAppNameUrlsList.add(Activity_Home.add1_100.get(i).get("appname"));
				AllAppIconUrlsList.add(Activity_Home.add1_100.get(i).get("name"));
				AllAppPackageUrlsList.add(Activity_Home.add1_100.get(i).get("url"));
			}

			// NnOfColum is 3, so the tiles fill rows of three.
			GridLayoutManager lLayout = new GridLayoutManager(AdScreen.this, NnOfColum );

			RecyclerView rView = (RecyclerView)findViewById(R.id.recyler_grid_ads);
			rView.setHasFixedSize(true);
			rView.setLayoutManager(lLayout);

			// The item count comes from the icon list, while binding and clicks index the name and
			// url lists at the same position; filling all three in one loop keeps their lengths
			// equal.
			RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(AdScreen.this, AllAppIconUrlsList);
			rView.setAdapter(rcAdapter);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}



    private void defineIds() {

		yes=(TextView)findViewById(R.id.yes);
		no=(TextView)findViewById(R.id.no);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
        card_trending=(CardView)findViewById(R.id.card_view_ads_item_trending);


    }
    /**
     * Stores the display size in pixels in Appdata's static fields, which the tile holders share.
     */
    private void setScreenSize() {



		DisplayMetrics displayMetrics = new DisplayMetrics();
		AdScreen.this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		Appdata.screenwidth = displayMetrics.widthPixels;
		Appdata.screenHeight = displayMetrics.heightPixels;


	}
    

  
	@Override
	public void onClick(View v) {
		Logger.print("CLOSE....onclick");

		// yes sends code 111 for Activity_Home to act on and then closes. Because finish sits
		// inside the null check, this screen stays open when no handler is set.
		if(v==yes)
		{
			Logger.print("CLOSE....yes");
			Message msg1 = new Message();
			msg1.what = 111;
			if (Activity_Home.handler != null) {
				Activity_Home.handler.sendMessage(msg1);




				finish();
			}



		}
		if(v==no)
		{
			finish();

		}

	}


	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms exit. The first press sets the flag and shows a toast, and a
		// delayed runnable clears it. Example: presses at 0 ms and 1500 ms exit, while presses at
		// 0 ms and 2500 ms only set the flag again.
		if (doubleBackToExitPressedOnce) {

            // exitApp notifies Activity_Home before super.onBackPressed finishes this activity.
            exitApp();
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);
	}



    /**
     * Posts code 111 to Activity_Home.handler and finishes this screen, but only when that handler
     * exists; otherwise it does nothing.
     */
    private void exitApp() {


if (Activity_Home.handler != null) {
    Message msg = new Message();
    msg.what = 111;
    Activity_Home.handler.sendMessage(msg);
    finish();
}

    }

    /**
     * Keeps the list it was given (showJSON passes AllAppIconUrlsList) for counting items, and
     * reads names and icons from the outer lists by position.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
		ArrayList<String> urlsa = new ArrayList<String>();

private Context context;
		public RecyclerViewAdapter(Context context, ArrayList<String> urls) {
this.context=context;
			this.urlsa = urls;
		}

		@Override
		public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {

			View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
			return new RecyclerViewHolders(layoutView);

		}


		@Override
		public void onBindViewHolder(RecyclerViewHolders holder, int position) {

			holder.appnames.setText(AllAppNameUrlsList.get(position));
			// The icon file name from the list is appended to Activity_Home.url1 to form the image
			// URL. The progress bar appears when loading starts and is hidden again when the load
			// completes, fails or is cancelled.
			ImageLoader.getInstance().displayImage(Activity_Home.url1+AllAppIconUrlsList.get(position), holder.imageViewAndroid, imageOptions, new SimpleImageLoadingListener() {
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
			Logger.print("JSON....url lenth = "+urlsa.size());
			return this.urlsa.size();
		}
	}
	/**
	 * The parameter is used as a full URI. If no activity handles it with the flags set, it is
	 * retried as a plain ACTION_VIEW; if that fails too, nothing opens.
	 */
	private void gotoPlayStore(String Packagename) {

		Uri uri = Uri.parse(Packagename);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// Opens the store page without keeping it in this app's history
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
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
	 * Listens for clicks on the whole tile and sizes its card and icon from the screen width once,
	 * when the holder is created.
	 */
	public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView imageViewAndroid;
		final ProgressBar progress;
		TextView appnames;
CardView cardgriditemads;
		public RecyclerViewHolders(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			imageViewAndroid = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
			appnames=(TextView) itemView.findViewById(R.id.appname_gridview_ads);
			 progress=(ProgressBar) itemView.findViewById(R.id.progress_view_ads);
			cardgriditemads=(CardView)itemView.findViewById(R.id.card_view_ads_item);
			FrameLayout.LayoutParams fp= (FrameLayout.LayoutParams) cardgriditemads.getLayoutParams();
			// Both sizes scale with the width only. Example: with screenwidth 1080 the card is
			// (int) 308.57 = 308 px wide and (int) 322.39 = 322 px tall, and the icon is 180 by
			// 180 px. While screenwidth is still 0, every size comes out as 0.
			fp.width=(int) (Appdata.screenwidth/3.5);
			fp.height=(int) (Appdata.screenwidth/3.35);

			LinearLayout.LayoutParams fp1= (LinearLayout.LayoutParams) imageViewAndroid.getLayoutParams();
			fp1.width=Appdata.screenwidth/6;
			fp1.height=Appdata.screenwidth/6;
		}


		@Override
		public void onClick(View view) {
			// The adapter position indexes AllAppPackageUrlsList, which showJSON filled in the
			// same order as the icons; that url value is passed on as a full URI.
			int position=getAdapterPosition();
            gotoPlayStore(AllAppPackageUrlsList.get(position));
		}}

}
