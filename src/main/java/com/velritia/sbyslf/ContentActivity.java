/*
 * Shows one parsed item at a time from an XML asset, starting at the index in the "point" extra of
 * the file in the "path" extra. getShowData runs XHSAXParser over the asset, and the resulting
 * list backs the up and next paging. The field point is the cursor that every button reads. Copy
 * and share act on the text currently in the content view. onStop saves the cursor and path to the
 * "duan" preferences, and ListsActivity reads them back to reopen the same item.
 */
package com.velritia.sbyslf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velritia.utils.ContentVO;
import com.velritia.utils.SharedPreferencesHelper;
import com.velritia.utils.XHSAXParser;
import com.umeng.analyse.Info;

import java.io.InputStream;
import java.util.List;
import java.util.Random;

public class ContentActivity extends Activity implements View.OnClickListener {

	private TextView backTV, headTV, contentTV;

	private Button upBtn, nextBtn, sharBtn, copyBtn;

	private SharedPreferencesHelper sp;

	private List<ContentVO> list;

	/**
	 * Asset path of the XML file being paged; onStop saves it together with point.
	 */
	private String path;

	/**
	 * Index into list of the shown item. Up and next only move it while it stays between 0 and
	 * list.size() - 1.
	 */
	private int point = 0;

	private String appKey = "YOUR_APP_KEY";

	private RelativeLayout myAdonContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Info.show(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		myAdonContainerView = (RelativeLayout) findViewById(R.id.adonContainerView);

		backTV = (TextView) findViewById(R.id.btnBack);
		headTV = (TextView) findViewById(R.id.txtCaption);
		contentTV = (TextView) findViewById(R.id.content);

		upBtn = (Button) findViewById(R.id.up);
		nextBtn = (Button) findViewById(R.id.next);
		sharBtn = (Button) findViewById(R.id.shar);
		copyBtn = (Button) findViewById(R.id.copy);

		backTV.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt returns 0 when "point" is absent, so a missing index opens the first item.
		point = extras.getInt("point");
		path = extras.getString("path");
		sp = new SharedPreferencesHelper(ContentActivity.this, "duan");

		try {
			list = getShowData(path);
		} catch (Exception e) {
			e.printStackTrace();
		}

		headTV.setText(list.get(point).getName());
		contentTV.setText(list.get(point).getContent());

		backTV.setOnClickListener(this);
		upBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		sharBtn.setOnClickListener(this);
		copyBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// Result intent for the caller, which started this screen with startActivityForResult.
			Intent it = new Intent(ContentActivity.this, ListsActivity.class);
			setResult(Activity.RESULT_OK, it);
			ContentActivity.this.finish();

			break;
		case R.id.up:
			// Up stops at index 0 and shows a toast instead of moving below it.
			if (point > 0) {
				point--;
				headTV.setText(list.get(point).getName());
				contentTV.setText(list.get(point).getContent());
			} else {
				Toast.makeText(ContentActivity.this, "这是本系列的第一则！！",
						Toast.LENGTH_SHORT).show();

			}
			break;
		case R.id.next:
			// With 5 items, next advances point up to 4; at 4 it shows the last-item toast
			// instead.
			if (point < list.size() - 1) {
				point++;
				headTV.setText(list.get(point).getName());
				contentTV.setText(list.get(point).getContent());
			} else {
				Toast.makeText(ContentActivity.this, "这是本系列的最后一则！！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.copy:
			// Copies the text currently displayed, so the clipboard matches what the user sees on
			// screen.
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(contentTV.getText().toString());
			Toast.makeText(ContentActivity.this, "笑话复制成功！！！",
					Toast.LENGTH_LONG).show();

			break;

		case R.id.shar:
			// Plain-text ACTION_SEND is wrapped in a chooser so the user picks the receiving app
			// each time.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, contentTV.getText().toString());
			startActivity(Intent.createChooser(intent, "分享"));
			break;
		}

	}

	// Remember the last viewed item so ListsActivity can jump back to it.
	@Override
	protected void onStop() {
		// The index is stored as a string because ListsActivity reads it back with
		// Integer.valueOf.
		sp.putValue(ListsActivity.COLUMN_POINT, point + "");
		sp.putValue(ListsActivity.COLUMN_PATH, path);
		super.onStop();
	}

	/**
	 * Opens the asset at path, lets the SAX parser consume the whole stream, and returns its list.
	 * Each ContentVO supplies the heading name and the body content.
	 */
	private List<ContentVO> getShowData(String path) throws Exception {
		AssetManager am = getResources().getAssets();
		InputStream is = am.open(path);
		XHSAXParser parse = new XHSAXParser();
		parse.parse(is);
		return parse.getResult();
	}

	@Override
	public void onBackPressed() {
		Random rdm = new Random();
		int rdom = rdm.nextInt(10);
		System.out.println("rdom=" + rdom);
		super.onBackPressed();
	}

}
