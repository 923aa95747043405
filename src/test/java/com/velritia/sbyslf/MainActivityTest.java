/*
 * Checks the start screen: the caption comes from app_name, the two categories are listed, and
 * tapping row 1 starts ListsActivity for a result carrying xiaoyuan.xml and its title.
 */
package com.velritia.sbyslf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsCategoriesAndOpensTheTappedOne() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.findViewById(R.id.list);
		// 笑话大全 is the expected value of R.string.app_name, which onCreate puts in the caption.
		assertEquals("笑话大全", Screens.text(main, R.id.txtCaption));
		assertEquals(2, list.getCount());
		assertEquals("冷笑话", list.getItemAtPosition(0));

		Screens.tapRow(main, 1);
		// The result-request variant returns the intent that startActivityForResult recorded,
		// together with its request code.
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ListsActivity.class.getName(),
				started.intent.getComponent().getClassName());
		assertEquals("xiaoyuan.xml", started.intent.getStringExtra("path"));
		assertEquals("校园笑话", started.intent.getStringExtra("title"));
	}

}
