/*
 * Keeps a 1-based number into a fixed table of ten drawable ids; onCreate reads the starting
 * number from the intent, and every button listener reads or moves the same field. So the image
 * shown, the one set as wallpaper and the one saved always come from WALLS[wall_num - 1].
 */
package com.zenlarix.codghosts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Shows one of the ten wallpapers, picked by the "wall_num" extra ("img_1" to "img_10"), steps
 * through them, sets the shown one as the wallpaper and saves it to the Pictures folder.
 */
public class WallScreen extends Activity {

	/**
	 * Index i holds wallpaper number i + 1, so every lookup subtracts one from wall_num.
	 */
	private static final int[] WALLS = { R.drawable.f_img_1, R.drawable.f_img_2, R.drawable.f_img_3,
			R.drawable.f_img_4, R.drawable.f_img_5, R.drawable.f_img_6, R.drawable.f_img_7,
			R.drawable.f_img_8, R.drawable.f_img_9, R.drawable.f_img_10 };

	private ImageView img_1;
	// From 1 to 10, the number in "img_1" to "img_10".
	int wall_num;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wall_screen);
		
		String wall_name = getIntent().getStringExtra("wall_num");
		// Drops the four-character "img_" prefix and parses the rest, e.g. "img_3" gives 3; the
		// extra must be present and its number 1 to 10, or this line or the array lookup below
		// throws and the screen does not open.
		wall_num = Integer.parseInt(wall_name.substring("img_".length()));
		img_1 = (ImageView)findViewById(R.id.img_1);
		img_1.setImageResource(WALLS[wall_num - 1]);
		
		Button last_btn = (Button)findViewById(R.id.last_btn);
		last_btn.setOnClickListener(new View.OnClickListener() {
			// Adding length - 2 before the modulo keeps the sum non-negative: at 1, (1 + 8) % 10 +
			// 1 = 10; at 5, 13 % 10 + 1 = 4.
			public void onClick(View v) {
			// From img_1 wraps round to img_10.
			wall_num = (wall_num + WALLS.length - 2) % WALLS.length + 1;
			img_1.setImageResource(WALLS[wall_num - 1]);
			}
		});
		
		Button next_btn = (Button)findViewById(R.id.next_btn);
		next_btn.setOnClickListener(new View.OnClickListener() {
			// At 10, 10 % 10 + 1 = 1; any other n becomes n + 1.
			public void onClick(View v) {
			// From img_10 wraps round to img_1.
			wall_num = wall_num % WALLS.length + 1;
			img_1.setImageResource(WALLS[wall_num - 1]);
			}
		});
		
		Button set_wall_btn = (Button)findViewById(R.id.set_wall_btn);
		set_wall_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			try {
				// Hands the raw resource to the system wallpaper rather than the bitmap in the
				// view; an IOException only shows the failure toast and leaves wall_num unchanged.
				WallpaperManager.getInstance(WallScreen.this).setResource(WALLS[wall_num - 1]);
				Toast.makeText(WallScreen.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				Toast.makeText(WallScreen.this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
			}
			}
		});
		
		Button save_wall_btn = (Button)findViewById(R.id.save_wall_btn);
		save_wall_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// The name comes from the current number, so saving the same wallpaper twice
			// overwrites the same img_N.png.
			File file = new File(pictures, "img_" + wall_num + ".png");
			try {
				// The result of mkdirs is ignored; a folder that could not be made shows up as an
				// IOException when the stream opens below.
				pictures.mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				Bitmap wall = BitmapFactory.decodeResource(getResources(), WALLS[wall_num - 1]);
				// PNG is lossless, so the quality of 100 does not change the output.
				wall.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				Toast.makeText(WallScreen.this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				Toast.makeText(WallScreen.this, "Could not save " + file.getName(), Toast.LENGTH_SHORT).show();
			}
			}
		});
	}
}
