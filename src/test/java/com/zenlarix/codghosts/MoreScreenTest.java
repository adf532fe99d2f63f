/*
 * Checks that MoreScreen loads the page matching the MainScreen tab that opened it, that its two
 * tabs switch both page and highlight, and that home closes the screen. Intents come from
 * MainScreenTest.startedBy, so these tests also depend on MainScreen's buttons.
 */
package com.zenlarix.codghosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {

	private static final String WALL_PAGE = "http://www.wallpaperdev.example/more_wallpapers/zenlarix_wall.html";
	private static final String APP_PAGE = "http://www.wallpaperdev.example/more_wallpapers/zenlarix_app.html";

	private MoreScreen open(Intent intent) {
		return Robolectric.buildActivity(MoreScreen.class, intent).setup().get();
	}

	/**
	 * Reads the last URL handed to the WebView's shadow; null means nothing was loaded.
	 */
	private String loaded(MoreScreen screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void mainScreenTabsOpenTheirPage() {
		assertEquals(WALL_PAGE, loaded(open(MainScreenTest.startedBy(R.id.more_btn, MoreScreen.class))));
		assertEquals(APP_PAGE, loaded(open(MainScreenTest.startedBy(R.id.app_btn, MoreScreen.class))));
		// An intent carrying neither tab's data, here only a wallpaper extra, loads no page at
		// all.
		assertNull(loaded(open(new Intent().putExtra("wall_num", "img_1"))));
	}

	@Test
	public void tabsLoadTheirPageAndMoveTheHighlight() {
		MoreScreen screen = open(MainScreenTest.startedBy(R.id.more_btn, MoreScreen.class));
		Button more_btn = (Button) screen.findViewById(R.id.more_btn);
		Button app_btn = (Button) screen.findViewById(R.id.app_btn);

		MainScreenTest.tap(app_btn);
		assertEquals(APP_PAGE, loaded(screen));
		assertTrue(app_btn.isPressed());
		assertFalse(more_btn.isPressed());

		MainScreenTest.tap(more_btn);
		assertEquals(WALL_PAGE, loaded(screen));
		assertTrue(more_btn.isPressed());
		assertFalse(app_btn.isPressed());

		// Home is clicked directly because finishing, not the highlight, is what is checked.
		screen.findViewById(R.id.home_btn).performClick();
		assertTrue(screen.isFinishing());
	}
}
