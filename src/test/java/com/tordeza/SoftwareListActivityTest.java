/*
 * Tests the first screen as a home launcher opens it and the step from a category to its
 * shortcuts. Each test begins with a fresh launch in startAsTheLauncherDoes. The tap test then
 * feeds the intent the tap produced back into Screens.show, so the second screen gets exactly the
 * extras that the first one sent.
 */
package com.tordeza;

import static com.tordeza.Screens.row;
import static com.tordeza.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import happypt.knk.sonyacidlite.shortcuts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoftwareListActivityTest {

	/**
	 * Replaced before every test, so no test sees another's taps.
	 */
	private ListActivity launcher;

	@Before
	public void startAsTheLauncherDoes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent names the manifest's launcher activity; the first assertion below
		// checks that this is SoftwareListActivity.
		launcher = Screens.show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	@Test
	public void listsTheTenCategoriesInTableOrder() {
		assertTrue(launcher instanceof SoftwareListActivity);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < launcher.getListAdapter().getCount(); i++) {
			View row = row(launcher, i);
			names.add(text(row, R.id.software_name));
			// Every category row shows a count of "0".
			assertEquals("0", text(row, R.id.softwares_count));
			ImageView img = row.findViewById(R.id.img);
			// getCreatedFromResId proves the icon was loaded from R.drawable.listitem rather than
			// set some other way.
			assertEquals(R.drawable.listitem, shadowOf(img.getDrawable()).getCreatedFromResId());
		}
		assertEquals(Arrays.asList("View", "Editing", "Selecting", "Cursor", "Playback", "Playlist",
				"Recording", "Plugin", "Regions", "Scripts"), names);
		// getLatestDialog is null if no dialog was ever shown, so this also requires that a dialog
		// was shown and then dismissed by the time the list is set.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aTapOpensThatCategorysNumberedShortcuts() throws Exception {
		// Position 2 is the third row, "Selecting", which sends the id "49".
		Intent sent = Screens.tap(launcher, 2);
		assertEquals(SoftwareAreasListActivity.class.getName(), sent.getComponent().getClassName());
		assertEquals("49", sent.getStringExtra("SOFTWARES_ID"));

		ListActivity category = Screens.show(sent);
		assertEquals("Selecting", category.getTitle().toString());
		// 21 rows, numbered "1." to "21.".
		assertEquals(21, category.getListAdapter().getCount());
		View first = row(category, 0);
		assertEquals("1.", text(first, R.id.track_no));
		assertEquals("Set Selection dialog -> CTRL+SHFT+D", text(first, R.id.album_name));
		View last = row(category, 20);
		assertEquals("21.", text(last, R.id.track_no));
		assertEquals("Loop from selection without dialog -> ALT+SHFT+L", text(last, R.id.album_name));
	}
}
