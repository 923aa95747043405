/*
 * Wraps one private SharedPreferences file for storing and reading strings by key.
 */
package com.velritia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in the app's preferences file of the given name. */
public class SharedPreferencesHelper {

	private SharedPreferences sp;

	public SharedPreferencesHelper(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putValue(String key, String value) {
		// commit writes before returning, so a getValue right after sees the new value.
		sp.edit().putString(key, value).commit();
	}

	/** The stored value, or null when nothing was stored under key. */
	public String getValue(String key) {
		return sp.getString(key, null);
	}

}
