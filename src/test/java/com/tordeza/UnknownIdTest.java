/*
 * Checks that an id matching nothing gives an empty list and a dismissed dialog. Both tests pass
 * an id that exists, but at another level of the data, to the screen that expects a category id or
 * a group id.
 */
package com.tordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ListActivity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An id that matches nothing leaves the list empty and the dialog dismissed, with no crash. */
@RunWith(RobolectricTestRunner.class)
public class UnknownIdTest {

	@Test
	public void anIdThatIsNoCategory() throws Exception {
		// "2" is a shortcut's id, not a category's
		assertEmptyAndDismissed(new Intent(RuntimeEnvironment.getApplication(), SoftwareAreasListActivity.class)
				.putExtra("SOFTWARES_ID", "2"));
	}

	@Test
	public void anIdThatIsNoGroup() throws Exception {
		// "3" is a shortcut's id, not a group's
		assertEmptyAndDismissed(new Intent(RuntimeEnvironment.getApplication(), ShortCutListActivity.class)
				.putExtra("SOFTWAREAREA_ID", "3"));
	}

	/**
	 * Screens.show waits until an adapter is set, so this passes only if the screen sets an empty
	 * adapter rather than none; with no adapter it fails after 5 s.
	 */
	private static void assertEmptyAndDismissed(Intent intent) throws Exception {
		ListActivity screen = Screens.show(intent);
		assertEquals(0, screen.getListAdapter().getCount());
		// A null latest dialog would throw here, so a dialog must have been shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
