/*
 * Shows the app's main settings screen, where each row opens another screen or a dialog through
 * one onClick switch on the clicked view's id. onCreate makes this activity the listener for every
 * row, hides the theme row when ThemeHelper disables it, and starts two runnables on their own
 * threads. The "action_point" preferences are the shared state: the alpha dialog reads
 * "background_alpha" and the logo branch records "start". The logo branch, openAppStore and
 * loadLogo all read the AppConfig in config, so it must be set before they run. Analytics sessions
 * are opened in onResume and closed in onPause.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.opda.android.zentry.ThemeHelper;
import com.umeng.analytics.MobclickAgent;

import com.valrerix.actionpoint.activity.AppIntroductionActivity;
import com.valrerix.actionpoint.activity.ChangeThemeActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.activity.Setting4ToolboxActivity;
import com.valrerix.actionpoint.config.AppConfig;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.utils.ImageLoader;
import com.valrerix.actionpoint.utils.ShareUtils;
import com.valrerix.actionpoint.utils.ActivityViews;

public class MainActivity extends Activity implements View.OnClickListener{
	
	AppConfig config;
	ImageView logoImage;
	SharedPreferences prefs;

	String expandUrl = "http://static.example/expand/new_actionpoint_expand.json";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.app_name));
		// MainDialogActivity uses the same preference file name, so both screens read and write
		// the same values.
		prefs = getSharedPreferences("action_point", MODE_PRIVATE);
		
		MobclickAgent.updateOnlineConfig(this);

		((RelativeLayout)findViewById(R.id.introduction_layout)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.toolbox_layout)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.setting_layout)).setOnClickListener(this);
		RelativeLayout skin_layout = (RelativeLayout)findViewById(R.id.skin_layout);
		skin_layout.setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.share_layout)).setOnClickListener(this);
		((RelativeLayout)findViewById(R.id.advice_layout)).setOnClickListener(this);
		
		// The theme row is visible only when ThemeHelper enables the theme entry. Its click
		// listener is still attached, but a GONE row cannot be tapped.
		if(!ThemeHelper.isThemeEntryEnabled(this)){
			skin_layout.setVisibility(View.GONE);
		}else{
			skin_layout.setVisibility(View.VISIBLE);
		}
		
		((LinearLayout)findViewById(R.id.capture_layout)).setOnClickListener(this);
		
		// Both runnables go to plain threads so their work stays off the UI thread, and onCreate
		// does not wait for either of them.
		new Thread(new MainExpandLoader(this)).start();
		
		new Thread(new MainEventReporter(this)).start();
	}
	
	Handler updateHandler = new MainHandler(this);

	/**
	 * This static helper takes the activity explicitly and reads config at call time, so config
	 * must already hold the image URL. The loaded result goes to a LogoLoadListener bound to the
	 * same activity.
	 */
	static void loadLogo(MainActivity activity) {
		new ImageLoader(new LogoLoadListener(activity)).load(activity.config.getImageUrl());
	}
   
   /**
    * Opens the promoted app's store page when the store client package is installed, and its
    * download URL otherwise. getPackageInfo throws NameNotFoundException for a missing package,
    * which leads to the same download-URL fallback.
    */
   private void openAppStore(){
   	PackageManager manager = getPackageManager();  
   	try {
   		PackageInfo pi = manager.getPackageInfo("com.android.vending", 0);  
   		if(pi == null){  
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getDownloadUrl()));  
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(intent);
   		}else{  
       	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + config.getPackageName()));  
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(intent);
   		} 
   	} catch (PackageManager.NameNotFoundException e) {  
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getDownloadUrl()));  
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
   	} 
   }

	@Override
	public void onClick(View view) {
		// The switch keys on the clicked view's id. Any id without a case reaches default and does
		// nothing.
		switch (view.getId()) {
		case R.id.capture_layout:
			Intent intent = new Intent(this, ScreenShotSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.introduction_layout:
			startActivity(new Intent(this, AppIntroductionActivity.class));
			break;
		case R.id.toolbox_layout:
			startActivity(new Intent(this, Setting4ToolboxActivity.class));
			break;
		case R.id.skin_layout:
			// When the theme app is present, the theme picker opens directly. Otherwise a dialog
			// offers to install it, and InstallThemeListener receives that dialog along with the
			// activity.
			if(ThemeHelper.isThemeAppInstalled(this)){
				startActivity(new Intent(this, ChangeThemeActivity.class));
			}else{
				final CustomDialog installAlertDialog = new CustomDialog(this);
				installAlertDialog.setMessageText(R.string.install_theme_app);
				installAlertDialog.setPositiveButton(R.string.install, 
										new InstallThemeListener(this, installAlertDialog));
				installAlertDialog.setNegativeButton(R.string.cancel, null);
				installAlertDialog.showDialog();
			}
			break;
		case R.id.setting_layout:
			LinearLayout seekbarLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.setting_entry_seekbar, null);
			final SeekBar seekBar = (SeekBar)seekbarLayout.findViewById(R.id.sb_seekbar);
			final TextView textSeekbar = (TextView)seekbarLayout.findViewById(R.id.tv_seekbar_height);
			// The range 0 to 255 matches an alpha channel, and the stored value defaults to 255,
			// which is fully opaque.
			seekBar.setMax(255);
			seekBar.setProgress(prefs.getInt("background_alpha", 255));
			seekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this, textSeekbar));
			// The percentage uses integer division. A stored 128 gives 128*100/255 = 50, shown as
			// "50%", and 255 gives 100%.
			textSeekbar.setText(getString(R.string.seekbar_text, (prefs.getInt("background_alpha", 255)*100/255)+"%"));

			final CustomDialog sbDialog = new CustomDialog(this);
			sbDialog.setTitleText(R.string.background_alpha);
			sbDialog.setContentLayout(seekbarLayout);
			// Nothing is stored by this method. Any saving belongs to AlphaConfirmListener, which
			// gets the seek bar and the dialog, while Cancel passes a null listener.
			sbDialog.setPositiveButton(R.string.ok, new AlphaConfirmListener(this, seekBar, sbDialog));
			sbDialog.setNegativeButton(R.string.cancel, null);
			sbDialog.showDialog();
			break;
		case R.id.share_layout:
			ShareUtils.share(MainActivity.this);
			break;
		case R.id.advice_layout:
         // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps. The recipient
         // goes in EXTRA_EMAIL instead.
         Uri uri = Uri.parse("mailto:");
         Intent sendEmailIntent = new Intent(Intent.ACTION_SENDTO, uri);
         sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
         try {  
             PackageManager manager = getPackageManager();  
             PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
             // The subject and body join the app label directly to versionName with no separator.
             // The body also carries the Android release and the device model.
             sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.advice_subject, 
             		info.applicationInfo.loadLabel(manager) + info.versionName));
             sendEmailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.advice_text, 
             		Build.VERSION.RELEASE, Build.MODEL,
             		info.applicationInfo.loadLabel(manager)+ info.versionName));
             // With no mail app installed, startActivity throws ActivityNotFoundException. It is
             // caught here so the nosoftware toast shows instead of a crash.
             try {
                 startActivity(sendEmailIntent);
             }
             catch (Exception e) {
                 e.printStackTrace();
                 Toast.makeText(this, R.string.nosoftware, Toast.LENGTH_SHORT).show();
             }
         } catch (PackageManager.NameNotFoundException e1) {
             // If looking up this app's own package fails, no email is started and the user gets
             // no message.
             e1.printStackTrace();
         }
			
			break;
		case R.id.logo:
			// Open the promoted app, or its store page when it is missing or outdated
			try {  
			PackageManager manager = getPackageManager();  
			// A package that is not installed throws NameNotFoundException, and that path also
			// ends in openAppStore.
			PackageInfo info = manager.getPackageInfo(config.getPackageName(), 0); 
			if(info == null){
				openAppStore();
			}else{
				// An installed version older than config's version code goes to the store. For
				// example, installed 5 against required 7 calls openAppStore, while 7 or more
				// launches the app.
				if(info.versionCode < config.getVersionCode()){
					openAppStore();
				}else{
					Intent startApp = manager.getLaunchIntentForPackage(config.getPackageName());  
					startActivity(startApp);
					// The launched package is recorded under "start" only after the launch call
					// returns.
					prefs.edit().putString("start", config.getPackageName()).commit();  
				}
			}
			} catch (PackageManager.NameNotFoundException e) {  
				openAppStore();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics session opened here is closed in onPause, so the two calls must stay
		// paired.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
