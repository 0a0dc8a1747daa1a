/*
 * Public static state that any class can read or set: a display list, the screen size and font
 * asset paths.
 */
package com.drarolin.adharcard;

import java.util.ArrayList;
import java.util.HashMap;

public class Utils {

	public static ArrayList<HashMap<String, String>> DisplayItem;
	public static int screen_width;
	public static int screen_height;
	public static String[] style = {"fonts/DejaVuSans.ttf"};
}
