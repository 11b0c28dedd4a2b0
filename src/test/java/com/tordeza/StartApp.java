/*
 * Prints what the app shows, for a person rather than for asserts. It builds the first intent from
 * system properties (or uses the launch intent), shows that screen, and then applies each tap in
 * order, so every tap acts on whichever screen is current. Each screen prints as its title and
 * then one line per row.
 */
package com.tordeza;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher does and prints each screen it shows:
 * mvn -q test -Dtest=StartApp [-Dactivity=CLASS -Dextras=KEY=VALUE,...] [-Dtap=N,...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String activity = System.getProperty("activity", "");
		Intent intent;
		if (activity.isEmpty()) {
			intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		} else {
			// setClassName with the app context fills in the app's own package, so CLASS must be
			// the full class name.
			intent = new Intent().setClassName(app, activity);
			for (String extra : System.getProperty("extras", "").split(",")) {
				if (!extra.isEmpty()) {
					// The split is on the first "=" only, so "K=a=b" gives key K and value "a=b";
					// an entry with no "=" makes keyValue[1] throw. All extras are put as strings.
					String[] keyValue = extra.split("=", 2);
					intent.putExtra(keyValue[0], keyValue[1]);
				}
			}
		}
		ListActivity screen = Screens.show(intent);
		print(screen);
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			// Taps are 1-based: -Dtap=3,1 taps row 3 here and then row 1 on the screen that
			// opened.
			Intent sent = Screens.tap(screen, Integer.parseInt(tap.trim()) - 1);
			if (sent == null) {
				System.out.println("(tap on row " + tap + " started nothing)");
			} else {
				screen = Screens.show(sent);
				print(screen);
			}
		}
	}

	private static void print(ListActivity screen) {
		System.out.println("== " + screen.getTitle());
		for (int i = 0; i < screen.getListAdapter().getCount(); i++) {
			List<String> texts = new ArrayList<>();
			collect(Screens.row(screen, i), texts);
			// Each row's texts are joined by two spaces.
			System.out.println(String.join("  ", texts));
		}
	}

	/** The texts of the visible TextViews, in view order. */
	private static void collect(View view, List<String> texts) {
		// Returning here also skips every child, so nothing inside a hidden group is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
