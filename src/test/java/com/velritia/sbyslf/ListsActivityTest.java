/*
 * Robolectric tests of a category's item list. They cover row names and icons in file order, a tap
 * that starts ContentActivity with "point" and "path", and the back button. They also cover the
 * action button, which asks for confirmation and then reopens the last item a reader saved, or
 * toasts when none is saved.
 */
package com.velritia.sbyslf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsActivityTest {

	@Test
	public void showsEveryItemNameInOrderAndOpensTheTappedRow() {
		// Category 0 is lengxiaohua.xml, expected to hold exactly these three items in this order.
		ListsActivity lists = Screens.openList(0);
		assertEquals("冷笑话", Screens.text(lists, R.id.txtCaption));
		ListView list = lists.findViewById(R.id.list);
		String[] names = { "企鹅的烦恼", "闹钟", "减肥" };
		assertEquals(names.length, list.getCount());
		for (int i = 0; i < names.length; i++) {
			// A null convertView makes the adapter build a fresh row for each position, so every
			// row is checked on its own.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.list_item_text)).getText());
			assertNotNull(((ImageView) row.findViewById(R.id.list_item_img)).getDrawable());
		}

		// Row 2 must start ContentActivity with point 2 and the list's own file.
		Screens.tapRow(lists, 2);
		Intent started = shadowOf(lists).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("point", -1));
		assertEquals("lengxiaohua.xml", started.getStringExtra("path"));
	}

	@Test
	public void backAnswersOkAndCloses() {
		ListsActivity lists = Screens.openList(0);
		lists.findViewById(R.id.btnBack).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(lists).getResultCode());
		assertTrue(lists.isFinishing());
	}

	@Test
	public void actionReopensTheSavedItemOfTheSavedFile() {
		// Pausing and stopping a reader at row 2 of category 0 is what saves its place. The jump
		// is then taken from category 1's list to show that the saved file is used rather than the
		// list's own.
		Screens.openReader(0, 2).pause().stop();
		Intent jump = confirmJump(Screens.openList(1));
		assertEquals("lengxiaohua.xml", jump.getStringExtra("path"));
		// The jump intent alone, without the list, must open 减肥, the item saved above.
		ContentActivity reader = Robolectric.buildActivity(ContentActivity.class, jump)
				.setup().get();
		assertEquals("减肥", Screens.text(reader, R.id.txtCaption));
	}

	@Test
	public void actionWithNothingSavedOnlyToasts() {
		// Robolectric starts each test with fresh app storage, so no place saved by another test
		// is seen here.
		assertNull(confirmJump(Screens.openList(0)));
		assertEquals("没有历史记录！！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Clicks the action button and confirms the latest dialog. Returns the next started intent, or
	 * null when nothing was started.
	 */
	private Intent confirmJump(ListsActivity lists) {
		lists.findViewById(R.id.btnAction).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		// Runs tasks queued on the main looper so that work posted by the click has finished
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(lists).getNextStartedActivity();
	}

}
