package com.zenlarix.codghosts;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	/**
	 * Used as both the preferences file name and the single key inside it.
	 */
	private static String Short= "texta2c";
	
	private static SharedPreferences getShort(Context context) {
		return context.getSharedPreferences(Short, Context.MODE_PRIVATE);
		}
	
public static void setMyShort(Context context, String strOne) {
	getShort(context).edit().putString(Short, strOne).commit();
	}
public static String getMyShort(Context context) {
	// Returns "okaya2c" when nothing has been stored yet.
	return getShort(context).getString(Short, "okaya2c");
	}
}
