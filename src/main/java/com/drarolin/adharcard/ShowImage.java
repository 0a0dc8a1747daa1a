package com.drarolin.adharcard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * With "Index", the gallery image at position "Key" among the entries of that uid; without it, the
 * status at position "Key" of the status list, under the "title" extra.
 */
public class ShowImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_image);
		int position = Integer.parseInt(getIntent().getStringExtra("Key"));
		String index = getIntent().getStringExtra("Index");
		if (index != null) {
			int uid = Integer.parseInt(index);
			ArrayList<HashMap<String, String>> images = new ArrayList<HashMap<String, String>>();
			for (HashMap<String, String> product : ScrollableTabsActivity.productsList) {
				if (Integer.parseInt(product.get("uid")) == uid) {
					images.add(product);
				}
			}
			String url = uid == 8 ? Animal.url : uid == 7 ? Nature.url : Quotes.url;
			ImageLoader.getInstance().displayImage(url + images.get(position).get("name"),
					(ImageView) findViewById(R.id.image));
		} else {
			((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
			((TextView) findViewById(R.id.name)).setText(Activity_ShayariList.DisplayItem.get(position));
		}
	}
}
