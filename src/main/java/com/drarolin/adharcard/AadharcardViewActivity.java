/*
 * Shows an identity-card layout filled from the intent extras name, dob, idno, gen and pa, with
 * the picture taken from the static Consts.img_Bitmap, and lets the user save or share a snapshot
 * of it. Saving and sharing both go through captureImage, which draws the root layout into a
 * bitmap, writes a timestamped PNG to external storage and asks the media scanner to index it;
 * ShareImage then hands that file to a chooser. A promotional strip at the top is filled from
 * entry 4 of Activity_Home.add1_100. A second capture path, made of captureView, saveBitmapToFile
 * and DelayedCaptureThread, waits three seconds before drawing and records its output in the
 * static pictureFile.
 */
package com.drarolin.adharcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import commonclasses.Appdata;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class AadharcardViewActivity extends Activity {

	Context c = this;
	RelativeLayout mainLayout;
	TextView aadharno,dob,gender,name,genderhn;
	String adharNumberE,dobE,genderE,nameE,addr;
	ImageView singleimage;
	ImageButton Menubtn;
	Button savebtn,sbtn;
	ProgressDialog pDialog;
	/**
	 * Static, so it is shared by every instance; each saveBitmapToFile call overwrites it with the
	 * newest file.
	 */
	static File pictureFile;
	LinearLayout ly;
	
	/**
	 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS needs API 21, which is why the lint check is suppressed;
	 * adding it while clearing translucent status lets the window paint the status bar itself.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aadhar_card);
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		name = (TextView) findViewById(R.id.textView4);
		dob = (TextView) findViewById(R.id.textView5);
		gender = (TextView) findViewById(R.id.textView6);
		aadharno = (TextView) findViewById(R.id.textView7);
		genderhn = (TextView) findViewById(R.id.textView10);
		singleimage = (ImageView) findViewById(R.id.imageView1);
		Menubtn = (ImageButton) findViewById(R.id.imageButton1);
		savebtn = (Button) findViewById(R.id.imageButton2);
		sbtn = (Button) findViewById(R.id.imageButton3);
		mainLayout = (RelativeLayout) findViewById(R.id.screenroot);
		ly = (LinearLayout) findViewById(R.id.ly);
		
		Intent ii=getIntent();
		// getStringExtra returns null for a missing extra, and calling toString on null throws, so
		// the caller must supply all five extras.
		nameE=ii.getStringExtra("name").toString();
		dobE=ii.getStringExtra("dob").toString();
		adharNumberE=ii.getStringExtra("idno").toString();
		genderE=ii.getStringExtra("gen").toString();	
		addr=ii.getStringExtra("pa").toString();
		name.setText(nameE);
		dob.setText(dobE);
		gender.setText(genderE);
		aadharno.setText(adharNumberE);
		
		// The match is exact and case-sensitive; any other value, e.g. "male" or "Other", shows
		// the female label and turns genderE into "Female", while the gender view keeps the
		// original text set above.
		if(genderE.equals("Male"))
		{
			genderhn.setText("पुरुष ");
		}
		else 
		{
			genderE="Female";
			genderhn.setText("महिला ");
		}
		
		singleimage.setImageBitmap(Consts.img_Bitmap);	
		
		ly.setVisibility(View.VISIBLE);
		
		sbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShareImage();
			}
		});
		
		
		savebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {		
				// The interstitial appears only if it exists and has finished loading; the capture
				// runs either way, drawing the card layout while the ad covers the screen.
				if(AppConstants.interstitial!=null)
				{
					if(AppConstants.interstitial.isLoaded() ) {
						AppConstants.interstitial.show();
					}	
				}
				
				captureImage();
				
			}
		});
		
		ShowOurOneAppAd();
		
					
	}

	/**
	 * All steps share one try block, so an exception such as add1_100 having fewer than five
	 * entries skips the rest of the setup and is only printed.
	 */
	private void ShowOurOneAppAd() {
		try{
			final ImageView appiconad = (ImageView)findViewById(R.id.topadicon);
		    final LinearLayout topadlinearFrame=(LinearLayout)findViewById(R.id.lineartopAd);
		    TextView appname=(TextView)findViewById(R.id.topadname);
		    appname.setVisibility(View.VISIBLE);
		    appname.setSelected(true);
		    TextView install=(TextView)findViewById(R.id.topadsinstall);
		    install.setVisibility(View.VISIBLE);
		    setAlphaAnimation(install);
		    
		    LinearLayout.LayoutParams fp1 = (LinearLayout.LayoutParams) appiconad.getLayoutParams();
		      // Sizes scale with Appdata.screenwidth; at 1080 px the icon is 216x216, the install
		      // label 270x135 and the name 540 wide. The params are changed in place, which takes
		      // effect because onCreate runs before the first layout pass.
		      fp1.width = Appdata.screenwidth/5;
		      fp1.height = Appdata.screenwidth/5;
		      
		      LinearLayout.LayoutParams fp11 = (LinearLayout.LayoutParams) install.getLayoutParams();
		      fp11.width = Appdata.screenwidth/4;
		      fp11.height = Appdata.screenwidth/8;
			      
		      LinearLayout.LayoutParams fp12 = (LinearLayout.LayoutParams) appname.getLayoutParams();
		      fp12.width = Appdata.screenwidth/2;
			      
		      loadFromurl(Activity_Home.add1_100.get(4).get("name"),appiconad);  
			          
			 appname.setText(Activity_Home.add1_100.get(4).get("appname"));
			 topadlinearFrame.setVisibility(View.VISIBLE);
			          
			          
			 topadlinearFrame.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							  // The url is read at click time, so it reflects entry 4 as it is
							  // when the strip is tapped.
							  gotoPlayStore(Activity_Home.add1_100.get(4).get("url"));
						  
							  }
						 });
			    
		 	  }catch (Exception e) {
					e.printStackTrace();
				}
	}	 	
	 	
	 	private void loadFromurl(String string, final ImageView appiconad)
	 	{
	 		try{
	    	 // The image address is Activity_Home.url1 followed by the entry name; every callback
	    	 // only calls the base listener, so a failed load is not reported anywhere.
	    	 ImageLoader.getInstance().displayImage(Activity_Home.url1+string, appiconad,Activity_Home.imageOptions, new SimpleImageLoadingListener() {
	    		 @Override
	    		 public void onLoadingCancelled(String imageUri, View view) {
	    			 super.onLoadingCancelled(imageUri, view);
	    		 }
	    		 @Override
	    		 public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	    			 super.onLoadingComplete(imageUri, view, loadedImage);
	    		  }
	    		 @Override
	    		 public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	    			 super.onLoadingFailed(imageUri, view, failReason);
	    		 }
	    		 @Override
	    		 public void onLoadingStarted(String imageUri, View view) {
	    		 super.onLoadingStarted(imageUri, view);
	    		 }
	    	});
	 	  }catch (Exception e) {
			e.printStackTrace();
	 	  }
	 	}
	
	 	public void setAlphaAnimation(View view)
	    {
	    	try{
		    	// Opacity pulses between 60% and 100%, taking 300 ms for each direction and
		    	// reversing forever.
		    	AlphaAnimation alpha = new AlphaAnimation(0.6F, 1.0F);
		    	alpha.setDuration(300);
		    	alpha.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
		    	alpha.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
		    	view.startAnimation(alpha);
	    	}catch (Exception e) {
					e.printStackTrace();
	    	}
	    }
	 	
		private void gotoPlayStore(String Packagename)
		{   
			  // The first attempt opens the link in a separate task that leaves no history entry;
			  // if no activity can handle it, a plain VIEW intent for the same URI is tried, and a
			  // second failure is only printed.
			  Uri uri = Uri.parse(Packagename);
			  Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			  goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_NEW_DOCUMENT |Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			  try {
			      startActivity(goToMarket);
			  } catch (ActivityNotFoundException e) {
			      try {
			          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Packagename)));
			      } catch (ActivityNotFoundException e1) {
			          e1.printStackTrace();
			      }
			  }
		}
		
	Bitmap screenshot;
	/**
	 * Returns to the home screen by starting a new Activity_Home instance.
	 */
	class OpenHomeListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			startActivity(new Intent(AadharcardViewActivity.this, Activity_Home.class));
		}

	}
	
    public void ShareImage() {

        // Sharing always saves first; a null result means the write failed and the toast has
        // already been shown, so nothing is shared.
        File imagePath = captureImage();
        if (imagePath == null) return;
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        Uri screenshotUri = Uri.fromFile(imagePath);
        intentShareFile.setType("image/*");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        startActivity(Intent.createChooser(intentShareFile, "Share image using"));
    }
    
    private File captureImage() {
    	
        Calendar cal = Calendar.getInstance();
        // mainLayout must already be laid out, since a zero width or height makes createBitmap
        // throw; at 1080x1920 the ARGB_8888 buffer takes about 8.3 MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        mainLayout.draw(canvas);

String folder_name=getResources().getString(R.string.app_name);
     
        // The folder sits at the root of external storage and is named after the app_name string;
        // a failed mkdirs is not checked and surfaces as an exception when the file is opened.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/"+folder_name);    
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // A millisecond timestamp keeps names distinct between saves, e.g. image123456789.png.
        String mImagename = "image" + cal.getTimeInMillis() + ".png";
        File file = new File(myDir, mImagename);       
    
        // The stream is closed automatically; any exception shows a toast and returns null so
        // ShareImage stops.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out); //bmp is your Bitmap instance
                    out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return null;
        } 

        // Scanning makes the new file appear in gallery apps; the completion callback does
        // nothing.
        MediaScannerConnection.scanFile(this, new String[] { file.getPath() }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {               
            }
        });
        
        Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();
        return file;
    }
    /**
     * Uses the measured size rather than the laid-out size; a null view or any exception, such as
     * a zero size, gives a null result, and the exception is only logged.
     */
    public static Bitmap captureView(View v) {
        Bitmap screenshot = null;
        if (v != null) {    
            try {

                screenshot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(screenshot);
                v.draw(c);
            }catch(Exception e){                 
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return screenshot;
    }

  /**
   * The whole image is compressed into memory before anything is written; mkdir creates only one
   * directory level, and any IOException goes to the caller.
   */
  public static void saveBitmapToFile(Bitmap bitmap) throws IOException  
  {

     ByteArrayOutputStream bytes = new ByteArrayOutputStream();
     bitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

      File sddir = new File(Environment.getExternalStorageDirectory(),"Fake Id Generator");
       sddir.mkdir();
      pictureFile = new File(sddir, System.currentTimeMillis()+".jpg" );
      pictureFile.createNewFile();
     //write the bytes in file
     FileOutputStream fo = new FileOutputStream(pictureFile);
     fo.write(bytes.toByteArray());
     fo.close();
   }
    /**
     * Sleeping runs off the main thread; the finally block posts the capture to mainLayout's UI
     * queue even when the sleep is interrupted, so drawing always happens on the main thread.
     */
    class DelayedCaptureThread extends Thread {

        @Override
        public void run() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                mainLayout.post(new SaveScreenshotRunnable());
            }
        }

        class SaveScreenshotRunnable implements Runnable {
            @Override
            public void run() {
                // The result goes into the activity's screenshot field; a save error is only
                // printed.
                screenshot = captureView(mainLayout);
                try {
                    if(screenshot!=null)
                    saveBitmapToFile(screenshot);
                    Toast.makeText(getApplicationContext(), "Image save into your Gallery..!", Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                 }
                
            }
        }

    }

}
