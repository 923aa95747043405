/*
 * Test helpers that follow the app's own navigation. Each open method sets up the screen before,
 * taps a row, and builds the next activity from the intent that tap started, so the extras arrive
 * exactly as the app passes them.
 */
package com.velritia.sbyslf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Walks the app from its start, each screen opened with the intent the one before it makes. */
class Screens {

	static void tapRow(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.list);
		// Passes position as the id too and null as the view; the shown listeners read only the
		// position.
		list.performItemClick(null, position, position);
	}

	static ListsActivity openList(int category) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		tapRow(main, category);
		return Robolectric.buildActivity(ListsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Returns the controller, not the activity, so a test can drive the lifecycle further, as
	 * pause().stop() does to save the place.
	 */
	static ActivityController<ContentActivity> openReader(int category, int row) {
		ListsActivity lists = openList(category);
		tapRow(lists, row);
		return Robolectric.buildActivity(ContentActivity.class,
				shadowOf(lists).getNextStartedActivity()).setup();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

}
