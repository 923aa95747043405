/*
 * Stand-in for the analytics SDK that ContentActivity calls, which can't be had here.
 * show does nothing: no data is gathered or sent.
 */
package com.umeng.analyse;

import android.content.Context;

public class Info {

	public static void show(Context context) {
	}

}
