/*
 * Builds the home screen: a grid of ten image buttons, two buttons that open the web page screen,
 * and a home tab held in the pressed state. On the first launch only, it asks the launcher to add
 * a home-screen shortcut and records that in Prefs so later launches skip it. Each button starts
 * another activity and passes a string extra under "wall_num", which the target screen reads to
 * choose its content. Pressing back does not close the screen directly but opens a dialog offering
 * rating, exiting or staying.
 */
package com.zenlarix.codghosts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class MainScreen extends Activity {

	/**
	 * more_btn and app_btn are kept as fields, unlike the image buttons, which are only needed as
	 * locals inside onCreate.
	 */
	private Button home_btn, more_btn, app_btn;
	String TAG = "cool";
	Prefs pref;
	/**
	 * The initial value is never read, because onCreate overwrites it from Prefs before the
	 * comparison.
	 */
	String short_state = "aa";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_screen);
		
		// The shortcut branch runs on the first launch, when nothing is stored yet and Prefs
		// returns "okaya2c".
		short_state = Prefs.getMyShort(MainScreen.this);
		if (short_state.equals("okaya2c")) {
		Intent shortcutIntent = new Intent();
	    // The shortcut targets this activity by explicit package and class name, so tapping the
	    // icon reopens this screen.
	    shortcutIntent.setClassName( "com.zenlarix.codghosts", "com.zenlarix.codghosts.MainScreen" );
	    
	    Intent addIntent = new Intent();
	    addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	    addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "codghosts Race Cars");
	    addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
	    // This asks the launcher not to add a second icon when a shortcut with the same name
	    // already exists.
	    addIntent.putExtra("duplicate", false);
	    // This is the legacy launcher broadcast, so only launchers that listen for this action add
	    // the icon.
	    addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	    
	    sendBroadcast(addIntent);
	    // After "done" is stored, getMyShort no longer returns its default, so the equals check
	    // fails on every later launch and the broadcast is sent once per install.
	    Prefs.setMyShort(MainScreen.this, "done");
		}
		
		
		
		
home_btn = (Button)findViewById(R.id.home_btn);
		
		// The home tab starts pressed to mark it as the current screen.
		home_btn.setPressed(true);
			home_btn.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					// Returning true for DOWN and UP consumes the touch, so the button's own press
					// handling never clears the highlight; other actions, such as MOVE or CANCEL,
					// return false.
					boolean result = false;
					
					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						result = true;
					}
					else if(event.getAction() == MotionEvent.ACTION_UP) {
						// keep the home tab highlighted after release
						home_btn.setPressed(true);
						result = true;
					}
					
					return result;
				}
			});
			
			// Each of the ten image buttons opens WallScreen with its own tag, from "img_1" to
			// "img_10"; the tag is the only thing that differs between them.
			Button img_1_btn = (Button)findViewById(R.id.img_1_btn);
			img_1_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_1");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_2_btn = (Button)findViewById(R.id.img_2_btn);
			img_2_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_2");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_3_btn = (Button)findViewById(R.id.img_3_btn);
			img_3_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_3");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_4_btn = (Button)findViewById(R.id.img_4_btn);
			img_4_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_4");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_5_btn = (Button)findViewById(R.id.img_5_btn);
			img_5_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_5");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_6_btn = (Button)findViewById(R.id.img_6_btn);
			img_6_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_6");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_7_btn = (Button)findViewById(R.id.img_7_btn);
			img_7_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_7");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_8_btn = (Button)findViewById(R.id.img_8_btn);
			img_8_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_8");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_9_btn = (Button)findViewById(R.id.img_9_btn);
			img_9_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_9");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			Button img_10_btn = (Button)findViewById(R.id.img_10_btn);
			img_10_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, WallScreen.class);
				myIntent.putExtra("wall_num", "img_10");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			more_btn = (Button)findViewById(R.id.more_btn);
			more_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, MoreScreen.class);
				// MoreScreen maps "web_1" to the wallpaper page and "web_2" to the app page, so
				// these two extras must match its checks exactly.
				myIntent.putExtra("wall_num", "web_1");
				MainScreen.this.startActivity(myIntent);
				}
			});
			
			app_btn = (Button)findViewById(R.id.app_btn);
			app_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent myIntent = new Intent(MainScreen.this, MoreScreen.class);
				myIntent.putExtra("wall_num", "web_2");
				MainScreen.this.startActivity(myIntent);
				}
			});
	
	}
		
		@Override
	    public void onBackPressed() {	
			// Overriding back without calling super means the screen stays open unless the user
			// picks Exit in the dialog.
			new AlertDialog.Builder(this)
	        .setTitle("Notice")
	        .setMessage("Thanks for using this app and it would be very nice of you to rate this app with a good score. Thanks!")
	        .setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
	            	// Rate App opens the store listing in another app through ACTION_VIEW and
	            	// leaves this activity running beneath it.
	            	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=com.zenlarix.codghosts"));
	                startActivity(browserIntent);
	            }
	         })
	      .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
	            	finish();
	            }
	         })
	      .setNeutralButton("Return", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
	                // do nothing - it will close on its own
	            }
	         })
	        .show();
	    }
}
