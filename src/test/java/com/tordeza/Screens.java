/*
 * Test helpers that drive list screens under Robolectric. show starts the activity an intent names
 * and pumps the main looper until a list adapter appears; row and text read one built row; tap
 * clicks a row and returns the intent it started. The tests chain them: show a screen, tap a row,
 * then show the returned intent.
 */
package com.tordeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Starts screens as the app does and reads what they show; used by the tests and StartApp. */
final class Screens {

	private Screens() {
	}

	/**
	 * Starts the activity that the intent names and waits, five seconds at most, until its
	 * background task has set the list.
	 */
	static ListActivity show(Intent intent) throws Exception {
		// The intent must name a component, or getComponent() is null and this throws; that class
		// must also extend ListActivity.
		Class<? extends ListActivity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(ListActivity.class);
		ListActivity activity = Robolectric.buildActivity(type, intent).setup().get();
		long deadline = System.currentTimeMillis() + 5000;
		// Sleeping lets the background work run, and idling the main looper runs whatever it
		// posted back, such as the step that sets the adapter; without idle() the loop would
		// always time out.
		while (activity.getListAdapter() == null) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError(type.getSimpleName() + " set no list within 5 s");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	static View row(ListActivity activity, int position) {
		// A null convertView makes the adapter build a fresh row each call.
		return activity.getListAdapter().getView(position, null, activity.getListView());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the row at position as a finger does; returns the intent it started, or null. */
	static Intent tap(ListActivity activity, int position) {
		ListView list = activity.getListView();
		list.performItemClick(row(activity, position), position, list.getItemIdAtPosition(position));
		// This consumes the queued intent, so a second call for the same tap gives null.
		return shadowOf(activity).getNextStartedActivity();
	}
}
