/*
 * Robolectric tests for the FlagInfo screen: they check its fullscreen window, the entries of each
 * info spinner, the wiki link in the text, and the banner's removal on back. The second test swaps
 * private static String fields of FlagInfo through reflection, so each test builds a fresh
 * activity after changing them and restores them in finally.
 */
package com.pelrolix.afghanistan_free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagInfoTest {

	@Test
	public void showsFiguresLinkAndBannerThenLeaves() {
		// setup() drives the activity through create, start and resume, so views and the banner
		// already exist.
		FlagInfo activity = Robolectric.buildActivity(FlagInfo.class).setup().get();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEntries(activity, R.id.infoarea, "Area", "652,864 km\u00b2 / 252,072 mi\u00b2", "40(rank)");
		assertEntries(activity, R.id.infopopulation, "Population", "32,890,171", "43(rank)");
		assertEntries(activity, R.id.infocalling, "Calling code", "+93");
		assertEntries(activity, R.id.infotimezone, "Timezone", "UTC+04:30");
		assertEntries(activity, R.id.infointernet, "Internet domain", "af");

		Spinner area = activity.findViewById(R.id.infoarea);
		// Picking the third entry and then idling the main looper lets posted selection callbacks
		// run; the screen is expected to snap back to the first entry.
		area.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, area.getSelectedItemPosition());

		TextView infotxt = activity.findViewById(R.id.infotxt);
		assertTrue(infotxt.getMovementMethod() instanceof LinkMovementMethod);
		URLSpan[] links = ((Spanned) infotxt.getText()).getSpans(0, infotxt.length(), URLSpan.class);
		// Clicking the first URLSpan fires an ACTION_VIEW intent that Robolectric records instead
		// of opening a browser.
		links[0].onClick(infotxt);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://wikipedia.org/wiki/Islamic_Republic_of_Afghanistan", opened.getDataString());

		ViewGroup container = activity.findViewById(R.id.ad_view_container);
		// AdHelper.showBanner labels its view with the mode it was given, so this text checks that
		// mode 1 was used.
		assertEquals("Ad (mode 1)", ((TextView) container.getChildAt(0)).getText().toString());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// An empty container shows the banner was taken out, as AdHelper.onExit does, when the
		// screen was left.
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void leavesOutMissingRankAndTimezoneAndFillsPlaceholderData() throws Exception {
		// With "1;-", the expected single "1" entry shows that a "-" after the semicolon yields no
		// rank entry.
		String area = set("area", "1;-");
		String population = set("population", "2");
		String calling = set("callingAndTimezone", "+1");
		try {
			FlagInfo activity = Robolectric.buildActivity(FlagInfo.class).setup().get();
			assertEntries(activity, R.id.infoarea, "Area", "1");
			assertEntries(activity, R.id.infopopulation, "Population", "2");
			assertEquals(View.GONE, activity.findViewById(R.id.infotimezone).getVisibility());

			set("area", "INFO_AREA");
			// With the placeholder area value, the test expects a full data set, including
			// timezone and link; wikiUrl and internetDomain are then reset in finally by literal
			// value because they were never saved.
			activity = Robolectric.buildActivity(FlagInfo.class).setup().get();
			assertEntries(activity, R.id.infoarea, "Area", "390,757 km\u00b2 / 150,872 mi\u00b2", "60(rank)");
			assertEntries(activity, R.id.infotimezone, "Timezone", "UTC+02:00");
			assertEquals("https://wikipedia.org/wiki/Zimbabwe", ((TextView) activity.findViewById(R.id.infotxt)).getText().toString());
		} finally {
			set("area", area);
			set("population", population);
			set("callingAndTimezone", calling);
			set("internetDomain", "af");
			set("wikiUrl", "https://wikipedia.org/wiki/Islamic_Republic_of_Afghanistan");
		}
	}

	private static void assertEntries(FlagInfo activity, int id, String... entries) {
		Spinner spinner = activity.findViewById(id);
		// Checking the count first makes an extra or missing entry fail even when the listed ones
		// match.
		assertEquals(entries.length, spinner.getCount());
		for (int i = 0; i < entries.length; i++) {
			assertEquals(entries[i], spinner.getItemAtPosition(i));
		}
	}

	private static String set(String name, String value) throws Exception {
		Field field = FlagInfo.class.getDeclaredField(name);
		field.setAccessible(true);
		// get(null) and set(null, ...) work only because the field is static; the old value is
		// returned so finally can restore it.
		String old = (String) field.get(null);
		field.set(null, value);
		return old;
	}

}
