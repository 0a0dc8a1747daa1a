/*
 * Blocks until the reply is read, so callers run it off the main thread, as both catalog screens
 * do in their AsyncTasks.
 */
package com.drarolin.adharcard;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Fetches a JSON object over HTTP. The parameters go URL-encoded into the query for GET and into
 * the body for POST. A failed request or an answer that is no JSON object gives an empty object.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			// Joins encoded pairs with '&': "a"="1" and "b"="x y" give "a=1&b=x+y"; an empty list
			// gives an empty query.
			for (NameValuePair pair : params) {
				if (query.length() > 0) {
					query.append('&');
				}
				query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			// Any method other than exactly "POST", including "post", is sent as GET.
			boolean post = "POST".equals(method);
			if (!post && query.length() > 0) {
				// Appends with '&' if the URL already has a query, else with '?'.
				url += (url.contains("?") ? "&" : "?") + query;
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads 4 KB at a time until read returns -1, so the body may be any length.
				for (int n; (n = in.read(buffer)) != -1; ) {
					body.write(buffer, 0, n);
				}
				return new JSONObject(body.toString("UTF-8"));
			} finally {
				connection.disconnect();
			}
		} catch (IOException | JSONException e) {
			Log.e("JSONParser", "Request to " + url + " failed: " + e);
			return new JSONObject();
		}
	}
}
