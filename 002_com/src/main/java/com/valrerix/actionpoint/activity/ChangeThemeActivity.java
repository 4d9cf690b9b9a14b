/*
 * Lets the user see their point count, load themes, and replace the action point icon with a
 * cropped photo. onCreate reads the "custom_theme" preferences to show either the saved icon file
 * or the default drawable, fetches the count from ZentryClient, and starts LoadThemesTask. Tapping
 * the icon row opens a picture chooser when the stored allow_change_icon value matches a looked-up
 * string; otherwise it shows a confirm dialog, or a toast when there is no network. Picked or
 * photographed images go through the system crop activity and come back to onActivityResult. There
 * they are masked round, framed and saved to IconStorage.iconDir, and ActionPointService is
 * started so it can refresh the icon.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.opda.android.zentry.ZentryClient;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ThemeGridAdapter;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.entity.InstalledAppItem;
import com.valrerix.actionpoint.service.ActionPointService;
import com.valrerix.actionpoint.utils.IconStorage;
import com.valrerix.actionpoint.utils.Logger;
import com.valrerix.actionpoint.utils.NetworkUtils;
import com.valrerix.actionpoint.utils.StringLookup;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ChangeThemeActivity extends Activity implements View.OnClickListener {
	
	GridView gridView;
	TextView countView;
	Handler refreshHandler;
	Handler updateHandler;
	Context context;
	/**
	 * Raw list whose elements onResume casts to InstalledAppItem; while it is null, onResume skips
	 * the pendingIndex check.
	 */
	ArrayList installedList;
	ThemeGridAdapter adapter;
	
	/**
	 * Request codes for startActivityForResult; onActivityResult dispatches on them, so the three
	 * values must stay distinct.
	 */
	static final int PICK_FROM_FILE = 3021;
	static final int PICK_FROM_CAMERA = 3022;
	private static final int CROP_FROM_CAMERA = 3023;
	ImageView iconView;
	/**
	 * Bare file name inside IconStorage.iconDir; onCreate reads this file and onActivityResult
	 * writes it.
	 */
	private String iconFileName = "custom_point.png";
	SharedPreferences prefs;
	/**
	 * Camera output path on external storage; the PICK_FROM_CAMERA result crops this file rather
	 * than anything in the returned Intent.
	 */
	File tempFile;
	
	/**
	 * 需要回收使用到的bitmap
	 */
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	/**
	 * Handlers are built in the constructor, so they already exist when onCreate runs.
	 */
	public ChangeThemeActivity() {
		refreshHandler = new PointsHandler(this);
		updateHandler = new ChangeThemeTimeoutHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_theme);
		context = this;
		tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/actionpoint_temp.png");
		prefs = getSharedPreferences("custom_theme", Context.MODE_PRIVATE);
		
		ActivityViews.setTitleText(this, this.getString(R.string.str_change_theme));
		ActivityViews.bindBackButton(this);
		LinearLayout iconLayout = (LinearLayout)findViewById(R.id.icon_layout);
		iconLayout.setOnClickListener(this);
		
		iconView = (ImageView)findViewById(R.id.iv_icon);
		// The flag is only set after the icon file has been written; if the file is later missing,
		// decodeFile returns null and the image view is left empty.
		if(prefs.getBoolean("custom_point_icon", false)){
			File path = new File(IconStorage.iconDir);
			
			if (!path.exists()) {
				path.mkdirs();
			}
			
			iconView.setImageBitmap(BitmapFactory.decodeFile(IconStorage.iconDir+ "/" + iconFileName));
		}else{
			iconView.setImageResource(R.drawable.action_point_button_img);
		}
		Button btnInstallMore = (Button)findViewById(R.id.btn_install_more);
		btnInstallMore.setOnClickListener(new ThemeButtonListener(this));
		// pointCount is static, so this value is also what any other code reading
		// ChangeThemeActivity.pointCount sees.
		pointCount = ZentryClient.getPoints(context);
		countView = (TextView)findViewById(R.id.theme_download_sum_tv);
		countView.setText(pointCount+"");
		
		new LoadThemesTask(this).execute();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			for(Bitmap bitmap : bitmaps){
				if(bitmap != null && !bitmap.isRecycled()){
					bitmap.recycle();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the icon row is handled; any other id passes through the switch with no effect.
		switch(v.getId()){
		case R.id.icon_layout:
			// The chooser is unlocked only when the stored value equals the looked-up string;
			// otherwise the user gets the confirm dialog or the network toast.
			String allow_change_icon = prefs.getString("allow_change_icon", "");
			if(allow_change_icon.equals(StringLookup.lookup("allow_change_icon1"))){
				final CustomDialog dialog = new CustomDialog(this);
				LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.choose_picture, null);
				Button localGraph = (Button) layout.findViewById(R.id.local_graph);
				Button takePhoto = (Button) layout.findViewById(R.id.take_photo);
				Button defaultGraph = (Button) layout.findViewById(R.id.default_graph);
				localGraph.setOnClickListener(this);
				takePhoto.setOnClickListener(this);
				defaultGraph.setOnClickListener(this);
				// These calls replace the listeners set just above, so the three dialog-aware
				// listeners are the ones that run.
				localGraph.setOnClickListener(new GalleryPickListener(this, dialog));
				takePhoto.setOnClickListener(new CameraPickListener(this, dialog));
				defaultGraph.setOnClickListener(new ResetIconListener(this, dialog));
				dialog.setTitle(R.string.change_icon_title);
				dialog.setView(layout);
				dialog.show();
		      } else { 
		    	  if (NetworkUtils.isNetworkAvailable(this)) {
				  	final CustomDialog dialog = new CustomDialog(this);
					// 50 is passed as the format argument of the message string.
					dialog.setMessage(getString(R.string.custom_change_icon_message,50));
					dialog.setPositiveButton(R.string.vip_btn_ok,new ConfirmListener(this, dialog));
					dialog.setNegativeButton(R.string.vip_btn_cancel,null);
					dialog.show();
		    	  } else{
		    		  Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show(); 
		    	  }
		     
		      }
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped before the switch, so data is only read for
		// RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case PICK_FROM_FILE :
				// Gallery picks crop the chosen Uri and camera captures crop the temp file; both
				// results come back as CROP_FROM_CAMERA.
				cropImage(data.getData());
				break;
			case PICK_FROM_CAMERA :
				cropImage(Uri.fromFile(tempFile));
				break;
			case CROP_FROM_CAMERA :
				// cropImage asked for return-data, so the cropped bitmap arrives inline under
				// "data".
				Bitmap tempPhoto = (Bitmap) data.getParcelableExtra("data");
				if(tempPhoto!=null){
					Bitmap scaledPhoto = null;
					// Shrinks only when both sides exceed 62: an 80x80 crop becomes 62x62, while a
					// 50x80 image is kept as it is.
					if(tempPhoto.getWidth() > 62 && tempPhoto.getHeight() > 62){
						scaledPhoto = Bitmap.createScaledBitmap(tempPhoto, 62, 62, true);
					}else{
						scaledPhoto = tempPhoto;
					}
					// An opaque rounded rect with a corner radius of half the width is drawn, then
					// SRC_IN keeps photo pixels only inside it; for 62x62 the radius is 31, which
					// gives a circle.
					Bitmap roundPhoto = Bitmap.createBitmap(scaledPhoto.getWidth(), scaledPhoto.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(roundPhoto);
					Paint paint = new Paint();
					Rect rect = new Rect(0, 0, scaledPhoto.getWidth(), scaledPhoto.getHeight());
					RectF rectF = new RectF(rect);
					float roundPx = scaledPhoto.getWidth()/2;
					paint.setAntiAlias(true);
					canvas.drawARGB(0, 0, 0, 0);
					paint.setColor(0xff424242);
					canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(scaledPhoto, rect, rect, paint);
		            
					
					
					// The round photo is drawn centred on a canvas the size of bg_point, then the
					// frame is drawn over it.
					Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.bg_point);        
					Bitmap bmpWithFrame = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);        
					Canvas frameCanvas = new Canvas(bmpWithFrame);
					// The offset centres the photo, e.g. an 80-pixel frame and a 62-pixel photo
					// give (80-62)/2 = 9.
					frameCanvas.drawBitmap(roundPhoto, (bmpWithFrame.getWidth() - roundPhoto.getWidth())/2, (bmpWithFrame.getHeight() - roundPhoto.getHeight())/2, new Paint());
					frameCanvas.drawBitmap(frame, 0f, 0f, new Paint());
					
					iconView.setImageBitmap(bmpWithFrame);
		            File path = new File(IconStorage.iconDir);
		            if (!path.exists()) {
		                path.mkdirs();
		            }
					String iconPath = IconStorage.iconDir+ "/" + iconFileName;
					File iconFile = new File(iconPath);
					FileOutputStream fOut = null;
					try {
						fOut = new FileOutputStream(iconFile);
						// PNG is lossless, so the quality value 90 does not change the output.
						bmpWithFrame.compress(Bitmap.CompressFormat.PNG, 90, fOut);
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Collected so onDestroy can recycle them; they cannot be recycled now because
					// iconView still shows bmpWithFrame.
					bitmaps.add(roundPhoto);
					bitmaps.add(bmpWithFrame);
					bitmaps.add(frame);
					bitmaps.add(tempPhoto);
					// Later screens decode the file, so the flag waits for one.
					if (iconFile.exists()) {
						prefs.edit().putBoolean("custom_point_icon", true).commit();
					}
				} else {
					Logger.log("debug", "photo is null");
				}
				// This local prefs hides the field and reads the "action_point" file, not
				// "custom_theme"; the steps below run even when no photo came back.
				SharedPreferences prefs = getSharedPreferences("action_point", Context.MODE_PRIVATE);
				boolean pointShown = prefs.getBoolean("action_point_button_state", true);
				// If the button is on, the service is started with needsIconRefresh set; if it is
				// off but pointView is still on screen, the state is switched back on first.
				if(pointShown){
					ActionPointService.keepRunning = true;
					ActionPointService.needsIconRefresh = true;
					Intent intentService = new Intent(this, ActionPointService.class);
					startService(intentService);
				}else{
					if(ActionPointService.pointView != null && ActionPointService.pointView.isShown()){
						prefs.edit().putBoolean("action_point_button_state", true).commit();
						ActionPointService.needsIconRefresh = true;
						Intent intentService = new Intent(this, ActionPointService.class);
						startService(intentService);
					}	
				}
				break;
		}
	}

	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 80x80 and returned inline; the catch
	 * keeps the screen running when no activity handles the action.
	 */
	private void cropImage(Uri path) {
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(path, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 80);
			intent.putExtra("outputY", 80);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, CROP_FROM_CAMERA);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static int pointCount;
	
	/**
	 * -1 means no item is waiting for an install check; onResume handles a non-negative index once
	 * and then resets it.
	 */
	public static int pendingIndex = -1;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Points are queried again each time the screen returns, with the result delivered to
		// ZentryListener.
		new ZentryClient(new ZentryListener(this)).queryPoints(this);
		
		// Both checks are needed: the index must be set and the list loaded, or get would fail.
		if (pendingIndex >= 0 && installedList != null) {
			InstalledAppItem item = (InstalledAppItem) installedList
					.get(pendingIndex);

			PackageInfo info = null;
			// NameNotFoundException means the package is not installed; info stays null and the
			// item is marked as not installed.
			try {
				info = this.getPackageManager().getPackageInfo(
						item.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (info != null) {
				item.setInstalled(true);
				String packageName = item.getPackageName();
				final SharedPreferences themePrefs = this
						.getSharedPreferences("custom_theme",
								Context.MODE_PRIVATE);
				// install_theme holds installed package names joined by "-": an empty value
				// becomes "com.a", then "com.a-com.b".
				String path = themePrefs.getString("install_theme", "");
				if (!TextUtils.isEmpty(path)) {
					path = path + "-" + packageName;
				} else {
					path = packageName;
				}
				themePrefs.edit().putString("install_theme", path).commit();

			} else {
				item.setInstalled(false);
			}

			// The grid is refreshed so the item's state shows, and the index is cleared so this
			// runs once per pending item.
			adapter.notifyDataSetChanged();
			pendingIndex = -1;
		}

	}
	
	boolean enabled = true;

}
