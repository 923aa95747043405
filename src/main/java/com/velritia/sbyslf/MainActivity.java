/*
 * Shows the two categories as a list of titles. Tapping a row starts ListsActivity for a result,
 * with that category's asset file as the "path" extra and its title as the "title" extra.
 */
package com.velritia.sbyslf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** The start: lists the categories, each an asset file that ListsActivity shows. */
public class MainActivity extends Activity {

	/**
	 * TITLES and PATHS are parallel arrays, because the tapped position indexes both. They must
	 * keep the same length and order.
	 */
	private final static String[] TITLES = { "冷笑话", "校园笑话" };

	private final static String[] PATHS = { "lengxiaohua.xml", "xiaoyuan.xml" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, which is why it is the first step after
		// super.onCreate; Android throws if a window feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		((TextView) findViewById(R.id.txtCaption)).setText(R.string.app_name);
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, TITLES));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(MainActivity.this, ListsActivity.class);
				intent.putExtra("path", PATHS[position]);
				intent.putExtra("title", TITLES[position]);
				startActivityForResult(intent, 0);
			}

		});
	}

}
