/*
 * Tests for the screens that Main opens: the step-by-step guide, its delayed ad banner and the
 * lookbook. Each screen is reached the way a user reaches it, built from the intent that Main or a
 * menu click started, so the extras are real. Pages are compared by decoding the expected resource
 * and checking it pixel for pixel against the flipper's single current page. Native graphics mode
 * gives the bitmaps real pixels, which the comparisons and the mirror test both need.
 */
package com.valnono.howtoscarf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The step screens, as Main opens them: the guide, its ad banner and the lookbook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepTest {
	private static Intent startedBy(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Instruction openGuide(int row) {
		// tapRow supplies the intent Main started for that row, so the guide gets the same name
		// and image extras.
		return Robolectric.buildActivity(Instruction.class, MainTest.tapRow(row)).setup().get();
	}

	private static Lookbook openLookbook() {
		Main main = MainTest.launch();
		shadowOf(main).clickMenuItem(R.id.lookbook);
		return Robolectric.buildActivity(Lookbook.class, startedBy(main)).setup().get();
	}

	private static void touch(View view) {
		// One ACTION_DOWN is enough: Instruction's onTouch acts on that action alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/**
	 * Sends down, move and up along y 100 over 100 ms; moving from a small x to a large x pages
	 * back, the reverse pages forward. A Predicate fits both dispatchTouchEvent and onTouchEvent,
	 * and their return values are ignored.
	 */
	private static void swipe(Predicate<MotionEvent> target, float fromX, float toX) {
		target.test(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		target.test(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		target.test(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	private static Bitmap picture(Activity activity, int image) {
		return BitmapFactory.decodeResource(activity.getResources(), image);
	}

	private static Bitmap shown(Activity activity) {
		ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.flipper);
		// The flipper must hold exactly one page, because each step adds the new page and removes
		// the old one.
		assertEquals(1, flipper.getChildCount());
		return ((BitmapDrawable) ((ImageView) flipper.getCurrentView()).getDrawable()).getBitmap();
	}

	private static void assertShows(Activity activity, int image) {
		// With mirror mode off, the shown bitmap is an unflipped copy of the decoded resource, so
		// sameAs must match.
		assertTrue(picture(activity, image).sameAs(shown(activity)));
	}

	@Test
	public void guideStepsThroughItsPicturesAndBackFromTheFirstCloses() {
		Instruction guide = openGuide(3);
		int[] images = Content.westernImages;
		int last = images.length - 1;
		assertEquals("Western", guide.getTitle());
		View next = guide.findViewById(R.id.step_next_image), prev = guide.findViewById(R.id.step_prev_image);
		assertShows(guide, images[0]);
		for (int i = 1; i <= last; ++i) {
			touch(next);
			assertShows(guide, images[i]);
		}
		// A touch on the last picture must leave it in place.
		touch(next);
		assertShows(guide, images[last]);

		// Up arrow goes back one picture, just as a rightward swipe does below.
		guide.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
		assertShows(guide, images[last - 1]);
		Predicate<MotionEvent> picture = guide.findViewById(R.id.flipper)::dispatchTouchEvent;
		swipe(picture, 50, 300);
		assertShows(guide, images[last - 2]);
		swipe(picture, 300, 50);
		assertShows(guide, images[last - 1]);
		guide.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		assertShows(guide, images[last]);

		for (int i = last - 1; i >= 0; --i) {
			touch(prev);
			assertShows(guide, images[i]);
		}
		// One more back press from the first picture must close the guide.
		assertFalse(guide.isFinishing());
		touch(prev);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void mirrorModeShowsThePicturesMirrored() {
		Main main = MainTest.launch();
		// Commits before opening the guide, since Instruction reads mirror mode only in onCreate.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Settings.MIRROR_MODE, true).commit();
		Instruction guide = openGuide(0);
		Bitmap picture = picture(guide, Content.casualImages[0]), shown = shown(guide);
		int width = picture.getWidth(), y = picture.getHeight() / 2;
		// Proves that the middle row is not symmetric, so the pixel check below can catch a
		// picture that was never flipped.
		assertNotEquals(picture.getPixel(1, y), picture.getPixel(width - 2, y));
		for (int x = 0; x < width; ++x)
			assertEquals(picture.getPixel(x, y), shown.getPixel(width - 1 - x, y));
	}

	@Test
	public void bannerShowsAfterTheDelayAndItsAdFreesThePanelPadding() {
		Main.bannerDelay = 3;
		try {
			Instruction guide = openGuide(0);
			View panel = guide.findViewById(R.id.button_panel), banner = guide.findViewById(R.id.adAdmob);
			// At 2900 ms the banner is still hidden; 100 ms more reaches the 3-second delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
			// The panel keeps 50dp of bottom padding until the ad arrives, 50 pixels at a density
			// of 1.
			assertEquals((int) (50 * guide.getResources().getDisplayMetrics().density), panel.getPaddingBottom());
			assertEquals(View.GONE, banner.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(View.VISIBLE, banner.getVisibility());
			assertEquals(0, panel.getPaddingBottom());
		} finally {
			Main.bannerDelay = 0;
		}
	}

	@Test
	public void lookbookWalksTheLooksWithTheirNames() {
		Lookbook book = openLookbook();
		String[] names = book.getResources().getStringArray(R.array.lookbook_names);
		int last = Content.lookbookImages.length - 1;
		// The lookbook has 23 looks, indexes 0 to 22.
		assertEquals(22, last);
		View next = book.findViewById(R.id.step_next_image), prev = book.findViewById(R.id.step_prev_image);
		for (int i = 0; i <= last; ++i) {
			if (i > 0)
				touch(next);
			assertEquals(names[i], book.getTitle());
			assertShows(book, Content.lookbookImages[i]);
		}
		// The next button is hidden on the last look, and it reappears once the book moves back.
		assertEquals(View.INVISIBLE, next.getVisibility());
		book.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		assertEquals(names[last - 1], book.getTitle());
		assertEquals(View.VISIBLE, next.getVisibility());
		swipe(book::onTouchEvent, 50, 300);
		assertEquals(names[last - 2], book.getTitle());
		assertShows(book, Content.lookbookImages[last - 2]);
		swipe(book::onTouchEvent, 300, 50);
		assertEquals(names[last - 1], book.getTitle());

		// Starting from look last-1, these last-1 touches end on look 0.
		for (int i = last - 2; i >= 0; --i)
			touch(prev);
		assertEquals(names[0], book.getTitle());
		assertFalse(book.isFinishing());
		touch(prev);
		assertTrue(book.isFinishing());
	}

	@Test
	public void lookbookOpensTheLooksGuideOrThePaidVersionDialog() {
		Lookbook book = openLookbook();
		String[] names = book.getResources().getStringArray(R.array.lookbook_names);
		// The first six looks, in order, each open one style's guide.
		int[][] guides = {Content.twiceAroundImages, Content.casualImages, Content.westernImages,
				Content.fakeKnotImages, Content.ascotImages, Content.banditImages};
		View next = book.findViewById(R.id.step_next_image);
		for (int i = 0; i < guides.length; ++i) {
			shadowOf(book).clickMenuItem(R.id.instruction);
			Intent guide = startedBy(book);
			assertEquals(Instruction.class.getName(), guide.getComponent().getClassName());
			assertEquals(names[i], guide.getStringExtra("Name"));
			assertArrayEquals(guides[i], guide.getIntArrayExtra("Images"));
			touch(next);
		}
		// After six touches of next the book shows look 6, which has no guide, so touching it
		// starts nothing and shows the paid-version dialog.
		touch(book.findViewById(R.id.flipper));
		assertNull(startedBy(book));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.market).performClick();
		MainTest.idle();
		assertEquals(MainTest.PAID_PAGE, MainTest.startedLink(book));
		assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
	}
}
