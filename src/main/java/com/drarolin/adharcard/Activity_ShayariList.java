/*
 * Shows a sorted, tappable list of status texts that the user can switch between two string arrays
 * in mywork.Utils, English_Status and Hindi_Status. The static DisplayItem list is shared between
 * the activity and its inner adapter. onCreate and each language button clear it, refill it, sort
 * it and attach a fresh adapter. The adapter reads the list on every call and, when a row is
 * tapped, starts ShowImage with the row position and Titletext.
 */
package com.drarolin.adharcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Activity_ShayariList extends Activity 
{

	TextView Title;
	ListView list_item;
	String newString,Titletext;
	public static ArrayList<String>  DisplayItem;
	ImageAdapter adapter;
	Button English,Hindi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shayari_list);
		
		// DisplayItem is static, so each onCreate replaces the list seen by every reader of
		// Activity_ShayariList.DisplayItem, not only this instance.
		DisplayItem = new ArrayList<String>();
		list_item = (ListView)findViewById(R.id.list);
		Title  = (TextView)findViewById(R.id.title);
		English = (Button)findViewById(R.id.english);
		Hindi = (Button)findViewById(R.id.Hindi);
		
		Typeface type = Typeface.createFromAsset(getAssets(), Utils.style[0]);
		
		
		
		
		DisplayItem.clear();
		for (int i = 0; i < mywork.Utils.English_Status.length; i++) {
			DisplayItem.add(	mywork.Utils.English_Status[i]);
		}
		// Sorting reorders the texts, so a row's position, which is later sent to ShowImage, is
		// its index in the sorted list, not in English_Status.
		Collections.sort(DisplayItem);
		// The adapter reads DisplayItem directly rather than a copy, and setting a new one makes
		// the ListView redraw from the refilled list.
		adapter = new ImageAdapter(Activity_ShayariList.this);
		list_item.setAdapter(adapter);
		list_item.setFocusable(false);
		
		English.setOnClickListener(new View.OnClickListener() 
		{
			
	         @Override 
	         public void onClick(View v) 
	         {
	        	 DisplayItem.clear();
	     		for (int i = 0; i < mywork.Utils.English_Status.length; i++) {
	     			DisplayItem.add(	mywork.Utils.English_Status[i]);
	     		}
	     		Collections.sort(DisplayItem);
	     		adapter = new ImageAdapter(Activity_ShayariList.this);
	     		list_item.setAdapter(adapter);
	     		list_item.setFocusable(false);

	         } 
	    }); 
		
		
		Hindi.setOnClickListener(new View.OnClickListener() 
		{
			
	         @Override 
	         public void onClick(View v) 
	         {
	        	 	// Same clear, fill, sort and rebind steps as the English button, but over
	        	 	// Hindi_Status; clearing first keeps the two languages from mixing.
	        	 	DisplayItem.clear();
	         		for (int i = 0; i < mywork.Utils.Hindi_Status.length; i++) {
	         			DisplayItem.add(	mywork.Utils.Hindi_Status[i]);
	         		}
	         		Collections.sort(DisplayItem);
	         		adapter = new ImageAdapter(Activity_ShayariList.this);
	         		list_item.setAdapter(adapter);
	         		list_item.setFocusable(false);
	         } 
	    }); 
		
	}
	
	
	

	/**
	 * Reads the outer DisplayItem on every call, so count and row texts always follow whatever
	 * list the activity last filled.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context mContext;
		
		LayoutInflater inflater;

	

			public ImageAdapter(Context applicationContext) {
				this.mContext = applicationContext;
				inflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
		
		@Override
		public int getCount() {
			return DisplayItem.size();
		}

		@Override
		public Object getItem(int position) {
			return DisplayItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			ViewHolder Holder;
			// Only a newly inflated row gets a random colour; a recycled row keeps the colour it
			// was created with, so colours follow views, not items.
			if (convertView == null) 
			{

				Holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_listshayri, null);
				
				Holder.Name = (TextView)convertView.findViewById(R.id.name);
				
				
				// give each new row a random background colour
				GradientDrawable drawable = (GradientDrawable) Holder.Name.getBackground().mutate();
				  Random rnd = new Random();
				
				  // Each channel is an independent value from 0 to 255 with alpha fixed at 255
				  // (opaque), for example argb(255, 12, 200, 7).
				  int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

				  // The drawable was mutated above, so this colour changes only this row's
				  // background and not other views loaded from the same resource.
				  drawable.setColor(color); 
				
				
				convertView.setTag(Holder);
			} else
				Holder = (ViewHolder) convertView.getTag();

			
			Holder.Name.setText(DisplayItem.get(position));
			// The font is loaded from the asset path Utils.style[0] on every bind, including for
			// recycled rows.
			Typeface type = Typeface.createFromAsset(getAssets(), Utils.style[0]);
			Holder.Name.setTypeface(type);

			// The listener is replaced on each bind, so the captured position always matches the
			// item now shown in a recycled row.
			Holder.Name.setOnClickListener(new View.OnClickListener() 
			{
		         @Override 
		         public void onClick(View v) 
		         {
		        	  // The position travels as a string under "Key", for example row 3 becomes
		        	  // "3".
		        	  String Value = ""+position;
		        	  System.out.println("click on positon is -----"+position);
		        	  
		        	  
		        	  Intent i = new Intent(Activity_ShayariList.this, ShowImage.class);
		        	    i.putExtra("title", Titletext);
						i.putExtra("Key", Value);
						startActivity(i);
				}
		    	 
		     });
			
			
	return convertView;
		}
	}

	/**
	 * Stored with setTag so recycled rows skip findViewById.
	 */
	public class ViewHolder {
		TextView Name;
	}
	
	
}
