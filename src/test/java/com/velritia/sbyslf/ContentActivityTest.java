/*
 * Robolectric tests of the reader screen, opened through Screens at row 1 of category 1, the
 * second item of xiaoyuan.xml. They check the caption and text, paging with next and up and the
 * toasts at either end, copying to the clipboard, sharing through a plain-text chooser, and the
 * back button's RESULT_OK result.
 */
package com.velritia.sbyslf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

	/**
	 * The text of the item at row 1, where the reader opens; copy and share must deliver exactly
	 * this.
	 */
	private static final String SECOND = "老师：“你的作业怎么和同桌的一模一样？”学生：“因为我们用的是同一道题。”";

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
	 * reader.
	 */
	private ContentActivity reader = Screens.openReader(1, 1).get();

	private void tap(int id) {
		reader.findViewById(id).performClick();
	}

	private String caption() {
		return Screens.text(reader, R.id.txtCaption);
	}

	/**
	 * The reader starts at row 1, 作业. Two nexts reach 食堂 at row 3, the last item, so a third next
	 * only toasts. Three ups then reach 点名 at row 0, so the file holds exactly four items.
	 */
	@Test
	public void showsTheItemAtPointAndPagesUpToEitherEnd() {
		assertEquals("作业", caption());
		assertEquals(SECOND, Screens.text(reader, R.id.content));
		tap(R.id.next);
		tap(R.id.next);
		assertEquals("食堂", caption());
		tap(R.id.next);
		assertEquals("这是本系列的最后一则！！", ShadowToast.getTextOfLatestToast());
		assertEquals("食堂", caption());
		tap(R.id.up);
		tap(R.id.up);
		tap(R.id.up);
		assertEquals("点名", caption());
		tap(R.id.up);
		assertEquals("这是本系列的第一则！！", ShadowToast.getTextOfLatestToast());
		assertEquals("点名", caption());
	}

	@Test
	public void copyPutsTheContentOnTheClipboard() {
		tap(R.id.copy);
		ClipboardManager cm = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(SECOND, cm.getText().toString());
		assertEquals("笑话复制成功！！！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersAChooserOfPlainText() {
		tap(R.id.shar);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(SECOND, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAnswersOkAndCloses() {
		tap(R.id.btnBack);
		assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
		assertTrue(reader.isFinishing());
	}

}
