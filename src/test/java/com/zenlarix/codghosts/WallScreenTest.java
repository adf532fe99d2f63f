/*
 * Opens WallScreen with the exact intent MainScreen's image buttons send, then checks the shown
 * image, the wrap-round of last and next, setting the wallpaper, and saving to Pictures, including
 * a save that fails. The shown image is identified by the resource id its drawable was created
 * from, so ids are compared rather than pixels.
 */
package com.zenlarix.codghosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class WallScreenTest {

	/** Opens WallScreen as MainScreen's image button img_N_btn does. */
	private WallScreen openFromMain(int buttonId) {
		return Robolectric.buildActivity(WallScreen.class, MainScreenTest.startedBy(buttonId, WallScreen.class)).setup().get();
	}

	private int shown(WallScreen screen) {
		// getCreatedFromResId gives the id passed to setImageResource, which is the WALLS entry
		// WallScreen looked up.
		return shadowOf(((ImageView) screen.findViewById(R.id.img_1)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void imageButtonShowsItsWallpaper() {
		assertEquals(R.drawable.f_img_3, shown(openFromMain(R.id.img_3_btn)));
	}

	@Test
	public void lastAndNextWrapRound() {
		// Starting at 10 exercises both wrap points: next goes to 1, last back to 10, and one more
		// last checks an ordinary step to 9.
		WallScreen screen = openFromMain(R.id.img_10_btn);
		screen.findViewById(R.id.next_btn).performClick();
		assertEquals(R.drawable.f_img_1, shown(screen));
		screen.findViewById(R.id.last_btn).performClick();
		assertEquals(R.drawable.f_img_10, shown(screen));
		screen.findViewById(R.id.last_btn).performClick();
		assertEquals(R.drawable.f_img_9, shown(screen));
	}

	@Test
	public void setMakesTheShownImageTheWallpaper() {
		WallScreen screen = openFromMain(R.id.img_2_btn);
		screen.findViewById(R.id.set_wall_btn).performClick();
		// hasResourceWallpaper checks that the shadow WallpaperManager recorded setResource with
		// this id.
		assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.f_img_2));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesTheShownImageToPictures() {
		WallScreen screen = openFromMain(R.id.img_3_btn);
		// Built the same way WallScreen builds it, so the test looks at the path the click writes
		// to.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		screen.findViewById(R.id.save_wall_btn).performClick();
		File saved = new File(pictures, "img_3.png");
		assertEquals("Saved img_3.png", ShadowToast.getTextOfLatestToast());
		Bitmap image = BitmapFactory.decodeFile(saved.getPath());
		Bitmap wall = BitmapFactory.decodeResource(screen.getResources(), R.drawable.f_img_3);
		// PNG is lossless, so the decoded file matches the resource's bitmap in width and in the
		// sampled pixel (5, 5).
		assertEquals(wall.getWidth(), image.getWidth());
		assertEquals(wall.getPixel(5, 5), image.getPixel(5, 5));
	}

	@Test
	public void saveFailureSaysSo() {
		WallScreen screen = openFromMain(R.id.img_3_btn);
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// A folder in the file's place cannot be written.
		assertTrue(new File(pictures, "img_3.png").mkdirs());
		screen.findViewById(R.id.save_wall_btn).performClick();
		// The toast names the file the save aimed at, since the name is taken from the path before
		// opening fails.
		assertEquals("Could not save img_3.png", ShadowToast.getTextOfLatestToast());
	}
}
