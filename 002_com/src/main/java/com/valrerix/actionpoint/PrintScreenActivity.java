/*
 * Shows a screenshot image file in a dialog-style layout with a close button that finishes the
 * activity. On destroy it refreshes the floating bar through the shared FloatingWindowManager
 * handler.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.view.FloatingBarFactory;

public class PrintScreenActivity extends Activity {

	private String imagePath;
	private ImageView closeButton;
	private ImageView screenshotView;

	/**
	 * imageFile is a file path that onCreate passes to BitmapFactory.decodeFile. NEW_TASK allows a
	 * service or other non-activity context to start this screen.
	 */
	public static void start(Context cx, String imageFile) {
		Intent i = new Intent();
		i.putExtra("imageFile", imageFile);
		i.setClass(cx, PrintScreenActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		cx.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenshot_dialog);

		imagePath = getIntent().getStringExtra("imageFile");
		closeButton = (ImageView) findViewById(R.id.close_button);
		screenshotView = (ImageView) findViewById(R.id.screenshot_image);

		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// decodeFile returns null when the file cannot be decoded, which leaves the view without
		// an image.
		Bitmap content = BitmapFactory.decodeFile(imagePath);
		screenshotView.setImageBitmap(content);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The floating bar is refreshed whenever this screen is destroyed, whether through the
		// close button or by any other means.
		FloatingBarFactory.refresh(FloatingWindowManager.getInstance().getHandler());
	}

}
