/*
 * Opens the shortcut screen directly with SOFTWAREAREA_ID "15", bypassing both list screens. It
 * checks the title, the ten rows, and that each row is numbered from 1 and shows the key both
 * inside its name and on its own.
 */
package com.tordeza;

import static com.tordeza.Screens.row;
import static com.tordeza.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;

import happypt.knk.sonyacidlite.shortcuts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortCutListActivityTest {

	@Test
	public void showsTheChosenGroupsShortcutsNumbered() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortCutListActivity.class)
				.putExtra("SOFTWAREAREA_ID", "15");
		ListActivity group = Screens.show(intent);

		assertEquals("Viewing", group.getTitle().toString());
		assertEquals(10, group.getListAdapter().getCount());
		View first = row(group, 0);
		// The number is the row position plus one, followed by a dot.
		assertEquals("1.", text(first, R.id.track_no));
		assertEquals("Fit on Screen -> Double-click on Hand tool or Ctrl-0", text(first, R.id.album_name));
		assertEquals("Double-click on Hand tool or Ctrl-0", text(first, R.id.shortcut_key));
		View last = row(group, 9);
		assertEquals("10.", text(last, R.id.track_no));
		// The Java literal "\\" is a single backslash, so the whole key is one backslash.
		assertEquals("\\", text(last, R.id.shortcut_key));
	}
}
