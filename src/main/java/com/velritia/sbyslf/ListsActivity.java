/*
 * Lists the item names from the XML asset named by the "path" extra, captioned with the "title"
 * extra. Tapping a row opens ContentActivity at that row's position. The action button offers to
 * reopen the last item that ContentActivity saved, reading its index and path from the "duan"
 * preferences. Both launches use startActivityForResult with request code 0 and the "path" and
 * "point" extras that ContentActivity reads.
 */
package com.velritia.sbyslf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velritia.utils.ContentVO;
import com.velritia.utils.SharedPreferencesHelper;
import com.velritia.utils.XHSAXParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ListsActivity extends Activity {

	/**
	 * Preference keys shared with ContentActivity.onStop. It writes the last viewed index under
	 * COLUMN_POINT and its asset path under COLUMN_PATH, both as strings, in the "duan"
	 * preferences.
	 */
	public final static String COLUMN_POINT = "point";

	/**
	 * Key holding the asset path of the last viewed item; its value is sent back as the "path"
	 * extra.
	 */
	public final static String COLUMN_PATH = "title";

	private GroupListAdapter adapter = null;

	private ListView listView = null;

	private TextView backTV, titleTV, btnActionTV;

	/**
	 * Names kept in parse order, so a row position equals the index into the list ContentActivity
	 * rebuilds from the same file.
	 */
	private List<String> list = new ArrayList<String>();

	private List<ContentVO> clist;

	private SharedPreferencesHelper sp;

	private String filePath, title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list);
		titleTV = (TextView) findViewById(R.id.txtCaption);
		backTV = (TextView) findViewById(R.id.btnBack);
		btnActionTV = (TextView) findViewById(R.id.btnAction);
		backTV.setVisibility(View.VISIBLE);
		btnActionTV.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		filePath = extras.getString("path");
		title = extras.getString("title");
		sp = new SharedPreferencesHelper(ListsActivity.this, "duan");
		try {
			clist = getShowData(filePath);
		} catch (Exception e) {
		}
		// Copies each name out so the adapter works on plain strings.
		for (int i = 0; i < clist.size(); i++) {
			list.add(clist.get(i).getName());
		}
		titleTV.setText(title);
		adapter = new GroupListAdapter(ListsActivity.this, list);
		listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);

		backTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = new Intent(ListsActivity.this, MainActivity.class);
				setResult(Activity.RESULT_OK, it);
				ListsActivity.this.finish();

			}

		});
		btnActionTV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(ListsActivity.this)
						.setTitle("定位")
						.setMessage("直接跳跃到你上次看的位置！！")
						.setPositiveButton(R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent();
										Bundle bundle = new Bundle();
										// Starts with this list's file; replaced below by the
										// saved path when history exists.
										bundle.putString("path", filePath);

										// A null or empty value means nothing was saved under
										// these preferences yet, so only a toast shows and nothing
										// is launched.
										if (sp.getValue(COLUMN_POINT) == null
												|| sp.getValue(COLUMN_POINT)
														.equals("")) {
											Toast.makeText(ListsActivity.this,
													"没有历史记录！！",
													Toast.LENGTH_SHORT).show();
										} else {
											// The saved path replaces filePath, so history can
											// open a different file than the one listed. For
											// example, a saved "3" with another file's path opens
											// item 3 of that file.
											bundle.putInt("point", Integer
													.valueOf(sp
															.getValue(COLUMN_POINT)));
											bundle.putString("path",
													sp.getValue(COLUMN_PATH));
											intent.setClass(
													ListsActivity.this,
													ContentActivity.class);
											intent.putExtras(bundle);
											ListsActivity.this
													.startActivityForResult(
															intent, 0);
										}

									}
								}).show();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("path", filePath);
				// Row position is passed directly as the index; for example, the third row opens
				// point 2.
				bundle.putInt("point", position);
				intent.setClass(ListsActivity.this, ContentActivity.class);
				intent.putExtras(bundle);
				ListsActivity.this.startActivityForResult(intent, 0);
			}

		});
	}

	/**
	 * Passes 0 as the resource id because getView inflates list_item itself.
	 */
	private static class GroupListAdapter extends ArrayAdapter<String> {
		public GroupListAdapter(Context context, List<String> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new row from list_item on each call, setting the name text and the same l2
			// icon for every row.
			View view = LayoutInflater.from(getContext()).inflate(
					R.layout.list_item, null);
			TextView textView = (TextView) view.findViewById(R.id.list_item_text);
			textView.setText(getItem(position));
			ImageView imageView = (ImageView) view.findViewById(R.id.list_item_img);
			imageView.setImageResource(R.drawable.l2);
			return view;
		}

	}

	/**
	 * Opens the asset at path, runs XHSAXParser over the stream, and returns the parsed items
	 * whose names fill the list.
	 */
	private List<ContentVO> getShowData(String path) throws Exception {
		AssetManager am = getResources().getAssets();
		InputStream is = am.open(path);
		XHSAXParser parse = new XHSAXParser();
		parse.parse(is);
		return parse.getResult();
	}

}
