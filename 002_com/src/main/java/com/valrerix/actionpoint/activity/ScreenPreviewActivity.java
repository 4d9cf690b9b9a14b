/*
 * Shows a saved screenshot full screen, taking the file path from the "path" intent extra. It
 * first cancels the notification with id 11011. It then strips a leading "/mnt" from the path,
 * decodes that file into the image view and shows the same path in the caption.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

public class ScreenPreviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_FULLSCREEN is given as both value and mask, so the preview hides the status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.screenshot_preview);
		NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNM.cancel(11011);
	    String path = getIntent().getStringExtra("path");
	    // For example, "/mnt/sdcard/a.png" becomes "/sdcard/a.png", and both the decoded file and
	    // the caption use the shortened path.
	    if(path.startsWith("/mnt")){
	    	path = path.substring(4, path.length());
	    }
	    TextView pathText = (TextView) findViewById(R.id.screenshot_path);
		ImageView iv = (ImageView) findViewById(R.id.shot);
		iv.setImageBitmap(BitmapFactory.decodeFile(path));
		pathText.setText(getString(R.string.screen_shot_save_path, path));
	}
}
