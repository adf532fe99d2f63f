/*
 * Stores a single flag, the shortcut state, as a string in a private SharedPreferences file, using
 * one name for both the file and the key.
 */
package com.zenlarix.codghosts;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	private static String short_name= "texta2c";
	
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(short_name, Context.MODE_PRIVATE);
		}
	
public static void setMyShort(Context context, String value) {
	getPrefs(context).edit().putString(short_name, value).commit();
	}
public static String getMyShort(Context context) {
	// The default is returned until setMyShort first writes a value.
	return getPrefs(context).getString(short_name, "okaya2c");
	}
}
