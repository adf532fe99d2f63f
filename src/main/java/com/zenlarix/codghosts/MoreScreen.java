/*
 * Shows one of two web pages full-screen in a WebView, picking the first page from the "wall_num"
 * extra sent by MainScreen. Two tab buttons reload the view with either page and swap their
 * pressed states, so the active tab stays highlighted. The home button finishes this activity and
 * returns to the screen that started it.
 */
package com.zenlarix.codghosts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

public class MoreScreen extends Activity {

	private Button more_btn, app_btn, home_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		setContentView(R.layout.activity_more_screen);
		
		String wall_name = getIntent().getStringExtra("wall_num");
		// A value other than "web_1" or "web_2" loads nothing and leaves the WebView blank until a
		// tab is touched.
		if (wall_name.equals("web_1")) {
			WebView website = (WebView) findViewById(R.id.webview);
		       website.loadUrl("http://www.wallpaperdev.example/more_wallpapers/zenlarix_wall.html");
		} else if (wall_name.equals("web_2")) {
			WebView website = (WebView) findViewById(R.id.webview);
		       website.loadUrl("http://www.wallpaperdev.example/more_wallpapers/zenlarix_app.html");
		}
		
		
		home_btn = (Button)findViewById(R.id.home_btn);
		home_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			finish();
			}
			
		});
		
		more_btn = (Button)findViewById(R.id.more_btn);
		// app_btn is assigned after this listener is set, but it is only read when a touch
		// arrives, and by then onCreate has already assigned it.
		more_btn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				boolean result = false;
				
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					result = true;
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					WebView website = (WebView) findViewById(R.id.webview);
				       website.loadUrl("http://www.wallpaperdev.example/more_wallpapers/zenlarix_wall.html");
				       more_btn.setPressed(true);
				       app_btn.setPressed(false);
					result = true;
				}
				
				return result;
			}
		});
		
		app_btn = (Button)findViewById(R.id.app_btn);
		app_btn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				boolean result = false;
				
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					result = true;
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					WebView website = (WebView) findViewById(R.id.webview);
				       website.loadUrl("http://www.wallpaperdev.example/more_wallpapers/zenlarix_app.html");
				       app_btn.setPressed(true);
				       more_btn.setPressed(false);
					result = true;
				}
				
				return result;
			}
		});
		
		
	}
}
