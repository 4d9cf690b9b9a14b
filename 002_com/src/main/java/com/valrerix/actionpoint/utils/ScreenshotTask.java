/*
 * Takes a screenshot off the UI thread by running screencap through RootShell, saving it under a
 * timestamped name in AppConfig.SCREENSHOT_DIR. onPreExecute cancels when external storage isn't
 * mounted and otherwise turns on PNG mode. onPostExecute posts 101 to ScreenshotHandler and asks
 * the media scanner to index the file, or posts 102 when capture failed. The handler drives the
 * NotificationSink overlay through hideOverlay and showOverlayMessage.
 */
package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.config.AppConfig;
import com.valrerix.actionpoint.custom.NotificationSink;
import com.valrerix.actionpoint.view.FloatingBarFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ScreenshotTask extends AsyncTask<Object, Integer, Object>{

	/**
	 * Set only in onPreExecute once storage is mounted; it picks the "png" suffix, and only then
	 * is success code 101 sent.
	 */
	private boolean usePng = false;

	String savedPath;

	Context context;

	private Handler handler = new ScreenshotHandler(this);

	private WindowManager windowManager;
    
	private NotificationSink overlay;

	public ScreenshotTask(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        overlay = new NotificationSink(context, windowManager);
	}

	private String captureScreen() {
		String targetPath = AppConfig.SCREENSHOT_DIR;
		try {
			File savePicDir = new File(targetPath);
			if (!savePicDir.exists()) {
				savePicDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String suffix = usePng ? "png" : "bmp";
		// join adds no separator, so the timestamp and suffix are appended directly to
		// SCREENSHOT_DIR as given.
		targetPath = StringUtils.join(targetPath,new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) ,".",suffix);
		// 通过 shell 命令截屏，返回 0 表示成功
		String command = "screencap -p "+targetPath;
		Logger.log("debug",command);
		// Exit status 0 counts as success and records the path in savedPath for the handler; any
		// other value makes the result null.
		int value = RootShell.runCommand(command);
		if(value == 0){
			Logger.log("debug", value+"======"+targetPath);
			savedPath = targetPath;
		}else{
			targetPath = null;
		}
		return targetPath;
	}
	
	public void hideOverlay() {
		overlay.hide();
    }

    public void showOverlayMessage(Integer icon, String message) {
    	overlay.showMessage(icon, message);
    }

	@Override
	protected Object doInBackground(Object... params) {

		return captureScreen();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		String path = (String) result;
		if (path != null) {
			if (usePng) {
				Message msg = new Message();
				msg.what = 101;
				msg.obj = path;
				handler.sendMessage(msg);
			} 
			// The scan broadcast is sent for every non-null path, whether or not the success
			// message was posted.
			context.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(StringUtils
							.join("file://", path))));
		} else {
			// A null path means the shell command failed, so the error overlay is shown.
			handler.sendEmptyMessage(102);
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		String status = Environment.getExternalStorageState();
		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(
					context,
					context.getString(R.string.action_sd_null),
					Toast.LENGTH_LONG).show();
			FloatingBarFactory.showBar(FloatingWindowManager.getInstance().getHandler());
			// Cancelling here makes AsyncTask call onCancelled instead of onPostExecute, so
			// neither handler code is posted.
			cancel(true);
		} else {
			usePng = true;
		}
	}
}
