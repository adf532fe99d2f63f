/*
 * Runs MainScreen under Robolectric and checks the launcher entry point, the back-press dialog and
 * the one-time home-screen shortcut broadcast. Two static helpers are shared with the other
 * screens' tests: startedBy clicks a MainScreen button and returns the intent it started, and tap
 * sends a touch down then up. Each launch builds a fresh activity through setup, so onCreate
 * through onResume have run before a test reads views.
 */
package com.zenlarix.codghosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static MainScreen launch() {
		return Robolectric.buildActivity(MainScreen.class).setup().get();
	}

	/** The intent with which MainScreen's button starts the given screen. */
	static Intent startedBy(int buttonId, Class<? extends Activity> screen) {
		MainScreen main = launch();
		main.findViewById(buttonId).performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so a later call only
		// sees activities started after this one.
		Intent started = shadowOf(main).getNextStartedActivity();
		// A click that opens the wrong screen fails here, before the caller hands the intent to
		// buildActivity.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	/** Presses and releases the button by touch, as a finger does. */
	static void tap(Button button) {
		long now = SystemClock.uptimeMillis();
		// Down and up share one time and the point (1, 1), inside any button of at least 2 by 2
		// pixels, so the pair reads as a press and release on the button itself.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void launcherIntentOpensMainScreenWithHomeHighlighted() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolves the launcher intent through the package manager as a home screen would, so the
		// test checks the manifest's launcher entry and not only that MainScreen can be built.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(start, launcher).setup().get();
		assertTrue(screen instanceof MainScreen);
		Button home_btn = (Button) screen.findViewById(R.id.home_btn);
		// The home tab starts highlighted, and tapping the tab already shown must not clear the
		// highlight.
		assertTrue(home_btn.isPressed());
		tap(home_btn);
		assertTrue(home_btn.isPressed());
	}

	/**
	 * Opens the dialog by back press, checks it is the one titled "Notice", clicks the given
	 * button, then idles the main looper so work the click posts has run before the caller
	 * asserts.
	 */
	private void answerBackDialog(MainScreen screen, int button) {
		screen.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backDialogRatesExitsOrReturns() {
		MainScreen screen = launch();
		// The buttons are tried on one activity in the order positive, neutral, negative, because
		// only the negative one finishes it.
		answerBackDialog(screen, AlertDialog.BUTTON_POSITIVE);
		Intent rate = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("http://market.android.com/details?id=com.zenlarix.codghosts"), rate.getData());
		assertFalse(screen.isFinishing());

		answerBackDialog(screen, AlertDialog.BUTTON_NEUTRAL);
		// Null shows the neutral answer started nothing, since the rate intent was already taken
		// off the queue above.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());

		answerBackDialog(screen, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}

	private List<Intent> shortcuts() {
		List<Intent> sent = new ArrayList<Intent>();
		// Only broadcasts with the install-shortcut action are kept; any other intent the
		// application sends is ignored.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
				sent.add(intent);
			}
		}
		return sent;
	}

	@Test
	public void shortcutIsSentOnceOnFirstLaunch() {
		launch();
		assertEquals(1, shortcuts().size());
		Intent shortcut = shortcuts().get(0);
		assertEquals("codghosts Race Cars", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals("com.zenlarix.codghosts:drawable/ic_launcher", icon.resourceName);
		Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainScreen.class.getName(), target.getComponent().getClassName());
		// The "done" mark in Prefs is what the second launch below must find, so the count stays
		// at 1.
		assertEquals("done", Prefs.getMyShort(RuntimeEnvironment.getApplication()));

		launch();
		assertEquals(1, shortcuts().size());
	}
}
