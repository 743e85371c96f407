/*
 * Robolectric tests that drive Main, the app's list screen, and check what its rows, keys, menu
 * items, dialogs and launch intents start, together with the analytics calls they log. The static
 * helpers launch the activity, tap a row, search the log and drain the main looper; StepTest
 * reuses them to reach its own screens. Analytics checks read ShadowLog entries by tag and exact
 * message. The banner test shares state with other tests through Main's static bannerDelay and
 * bannerRefresh fields, so it restores them when it finishes.
 */
package com.valnono.howtoscarf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import adconfig.ConfigServer;

import com.sun.net.httpserver.HttpServer;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The paid version's store page; StepTest expects the same link from the lookbook's dialog.
	 */
	static final String PAID_PAGE = "market://details?id=com.example.app.pro";

	static Main launch() {
		// setup() drives the activity through its start-up lifecycle until it is visible, so
		// onCreate, onStart and onResume have all run.
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Launches Main, taps the row and returns the intent that the tap started. */
	static Intent tapRow(int row) {
		Main main = launch();
		ListView list = main.getListView();
		// Lays out the list's rows so that getChildAt has row views to return.
		shadowOf(list).populateItems();
		// The row index serves as both the position and the id of the click.
		list.performItemClick(list.getChildAt(row), row, row);
		// getNextStartedActivity removes the intent it returns, so a second call yields the next
		// one, or null.
		return shadowOf(main).getNextStartedActivity();
	}

	static boolean logged(String tag, String message) {
		// Matches the whole message exactly, so a call with other arguments under the same tag
		// does not count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(message))
				return true;
		return false;
	}

	static void idle() {
		// Runs the tasks posted to the main looper, such as a dialog's dismissal and the toast
		// that follows it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String startedLink(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void mainListShowsTheStylesWritesDefaultsAndTracksTheSession() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		ListView list = controller.get().getListView();
		shadowOf(list).populateItems();
		Resources res = controller.get().getResources();
		String[] names = res.getStringArray(R.array.names), descriptions = res.getStringArray(R.array.descriptions);
		// Ten rows are expected, row i matching entry i of the names and descriptions arrays and
		// of Content.icons.
		assertEquals(10, list.getChildCount());
		for (int i = 0; i < 10; ++i) {
			View row = list.getChildAt(i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.item_name)).getText().toString());
			assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.item_description)).getText().toString());
			// Compares the resource id that the row's drawable was created from, not the pixels.
			assertEquals(Content.icons[i], shadowOf(((ImageView) row.findViewById(R.id.item_image)).getDrawable()).getCreatedFromResId());
		}
		assertTrue(controller.get().findViewById(R.id.add_more).isShown());

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(controller.get());
		// Reading with a default of true and getting false proves that false was actually stored.
		assertFalse(prefs.getBoolean(Settings.MIRROR_MODE, true));
		// Likewise, the null default proves that "0" was written.
		assertEquals("0", prefs.getString(Settings.AUTO_STEP, null));

		assertTrue(logged("FlurryAgent", "onStartSession Main YOUR_FLURRY_API_KEY"));
		assertTrue(logged("EasyTracker", "activityStart Main"));
		// The session must stay open until the activity stops, and close only when it does.
		assertFalse(logged("FlurryAgent", "onEndSession Main"));
		controller.stop();
		assertTrue(logged("FlurryAgent", "onEndSession Main"));
		assertTrue(logged("EasyTracker", "activityStop Main"));
	}

	@Test
	public void aTappedRowOpensItsGuideAndTracksTheView() {
		// Row 3 is the "Western" style.
		Intent guide = tapRow(3);
		assertEquals(Instruction.class.getName(), guide.getComponent().getClassName());
		assertEquals("Western", guide.getStringExtra("Name"));
		assertArrayEquals(Content.westernImages, guide.getIntArrayExtra("Images"));
		assertTrue(logged("EasyTracker", "sendView /western"));
		assertTrue(logged("FlurryAgent", "logEvent show_guide {name=/western}"));
	}

	@Test
	public void rightKeysOpenTheSelectedRowsGuide() {
		Main main = launch();
		ListView list = main.getListView();
		// The row must be selected before the key press, since the key acts on the selected row:
		// row 4 here, "Cowboy".
		list.setSelection(4);
		shadowOf(list).populateItems();
		// True means Main handled the key.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null));
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals("Cowboy", guide.getStringExtra("Name"));
		assertArrayEquals(Content.cowboyImages, guide.getIntArrayExtra("Images"));
		// The soft right key must open the same guide.
		main.onKeyDown(KeyEvent.KEYCODE_SOFT_RIGHT, null);
		assertEquals("Cowboy", shadowOf(main).getNextStartedActivity().getStringExtra("Name"));
	}

	@Test
	public void addMoreOpensThePaidVersionsPage() {
		Main main = launch();
		// A single ACTION_DOWN is enough to trigger the link.
		main.findViewById(R.id.add_more).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(PAID_PAGE, startedLink(main));
		assertTrue(logged("EasyTracker", "sendView /add_more"));
	}

	@Test
	public void rateDialogButtonsOpenTheirLinksAndClosingThanks() {
		Main main = launch();
		int[] buttons = {R.id.market, R.id.vk, R.id.facebook, R.id.twitter};
		String[] links = {"market://details?id=com.example.app", "http://vk.com/example_page",
				"http://www.facebook.com/example_page", "http://twitter.com/example_page"};
		for (int i = 0; i < buttons.length; ++i) {
			// The dialog is reopened on every pass, because each button press closes it.
			shadowOf(main).clickMenuItem(R.id.rate_this);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			dialog.findViewById(buttons[i]).performClick();
			// The dismissal and the toast are posted, so the looper must run before they can be
			// checked.
			idle();
			assertEquals(links[i], startedLink(main));
			assertFalse(dialog.isShowing());
			assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
		}

		// Clears the earlier toasts, so the next check sees only the one from the back press.
		ShadowToast.reset();
		shadowOf(main).clickMenuItem(R.id.rate_this);
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		idle();
		assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
		// Null proves that leaving the dialog with back starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void settingsSaveMirrorModeAndRefuseAutoStep() {
		Main main = launch();
		shadowOf(main).clickMenuItem(R.id.settings);
		Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = settings.getListView();
		shadowOf(list).populateItems();
		// Row 0 is the mirror-mode checkbox; clicking it stores true.
		list.performItemClick(list.getChildAt(0), 0, 0);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		assertTrue(prefs.getBoolean(Settings.MIRROR_MODE, false));

		list.performItemClick(list.getChildAt(1), 1, 1);
		AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Picks the third auto-step choice; the test expects it refused, with both the stored
		// value and the preference left at "0".
		shadowOf(choice).clickOnItem(2);
		choice.dismiss(); // the dismiss that ListPreference posts to the dialog's window
		idle();
		assertEquals("0", prefs.getString(Settings.AUTO_STEP, null));
		assertEquals("0", ((ListPreference) settings.findPreference(Settings.AUTO_STEP)).getValue());
		// In place of the change, the refusal shows the paid-version dialog.
		AlertDialog paid = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(paid.isShowing());
		paid.findViewById(R.id.market).performClick();
		assertEquals(PAID_PAGE, startedLink(settings));
	}

	@Test
	public void moreAppsOpensThePublishersPageAndWelcomes() {
		Main main = launch();
		shadowOf(main).clickMenuItem(R.id.more_our_app);
		assertEquals("market://search?q=pub:ExamplePublisher", startedLink(main));
		assertEquals("Welcome to our apps!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchUriSetsTheCampaignElseTheReferrer() {
		// With a campaign parameter in the URI, the whole URI is logged as the campaign and the
		// referrer is ignored.
		Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://example.com/spring/sale?utm_source=mail&referrer=friend"))).setup();
		assertTrue(logged("EasyTracker", "setCampaign http://example.com/spring/sale?utm_source=mail&referrer=friend"));
		assertFalse(logged("EasyTracker", "setReferrer friend"));

		// Without it, the referrer parameter's value is logged instead.
		Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://example.com/spring/sale?referrer=friend"))).setup();
		assertTrue(logged("EasyTracker", "setReferrer friend"));
	}

	/** Launches Main with the JVM's proxy at a config server answering these values, and waits for its fetch. */
	private static void launchWithConfig(String delay, String refresh) throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		HttpServer server = ConfigServer.start(0, delay, refresh);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			// The thread snapshot taken before launching lets only the threads started by launch
			// be joined, each for up to ten seconds.
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			launch();
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (!before.contains(thread))
					thread.join(10000);
		} finally {
			// Clears the proxy even when a step fails, so later requests in the JVM go direct.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void bannerConfigSetsDelayAndRefreshAndAFailureKeepsThem() throws Exception {
		try {
			launchWithConfig("3", "20");
			assertEquals(3, Main.bannerDelay);
			assertEquals(20, Main.bannerRefresh);
			// "soon" does not parse as a number, so the delay keeps its earlier 3.
			launchWithConfig("soon", "20");
			assertEquals(3, Main.bannerDelay);
			// Here the delay becomes 5 while the unparsable refresh keeps its 20, so each value
			// fails or succeeds on its own.
			launchWithConfig("5", "often");
			assertEquals(5, Main.bannerDelay);
			assertEquals(20, Main.bannerRefresh);
		} finally {
			// Restores 0 and 10, the values that StepTest resets bannerDelay to and that Start's
			// wait loop tests against.
			Main.bannerDelay = 0;
			Main.bannerRefresh = 10;
		}
	}
}
