/*
 * Runs the app's launch-time setup and shows a two-page pager, guide then theme, with a toggle for
 * the floating action point. onCreate performs one-time migrations gated by stored version
 * numbers, fills in missing screenshot preferences, and matches the toggle label to whether
 * ActionPointService's point view is shown. It then registers for push messages with a locale tag
 * and starts background reporters and an expand checker. onClick switches the floating service on
 * or off and saves the choice in "action_point_button_state", which onCreate reads on the next
 * launch. The pager title depends on pages and pageTitles keeping the same order.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.valrerix.actionpoint.activity.NotificationActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.service.ActionPointService;
import com.valrerix.actionpoint.utils.ActionPointDefaults;
import com.valrerix.actionpoint.utils.MetaDataUtils;
import com.valrerix.actionpoint.utils.PrefsUtils;
import com.valrerix.actionpoint.utils.StartupTask;
import com.mitalio.observer.UninstalledObserverNative;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainDialogActivity extends Activity implements View.OnClickListener{

	private List pages;
	private SharedPreferences prefs;
	private ViewPager viewPager;
	CirclePageIndicator pageIndicator;
	TextView titleView;
	int currentPage = 0;
	String[] pageTitles = new String[2];

	private Button toggleButton;
	
	String expandUrl = "http://static.example/expand/new_actionpoint_expand.json";
	
	GuidePageView guidePage;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main_dialog);
		prefs = getSharedPreferences("action_point", MODE_PRIVATE);
		
		// A stored theme_version below 120, including the default 0 on first run, triggers the
		// notice. Writing 120 right away means it shows only once.
		SharedPreferences skinPrefs = getSharedPreferences("custom_theme", MODE_PRIVATE);
		if(skinPrefs.getInt("theme_version", 0) < 120){
			// The version and the package name go through two separate editor commits, with the
			// version written first.
			skinPrefs.edit().putInt("theme_version", 120).commit();
			skinPrefs.edit().putString("package", getPackageName()).commit();
			final CustomDialog installAlertDialog = new CustomDialog(this);
			installAlertDialog.setTitleText(R.string.app_name);
			installAlertDialog.setMessageText(R.string.update_package_name);
			installAlertDialog.setPositiveButton(R.string.ok, null);
			installAlertDialog.showDialog();
		}

		// Titles are indexed by page position, so index 0 must stay the guide page and index 1 the
		// theme page added below. A third page would need a longer array, or onPageSelected would
		// index past its end.
		pageTitles[0] = getString(R.string.guide_page_title);
		pageTitles[1] = getString(R.string.theme_page_title);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		titleView = (TextView) findViewById(R.id.title);
		pages = new ArrayList();
		// The guide page object is kept in a field, while for the theme page only its view is
		// kept.
		guidePage = new GuidePageView(this);
		pages.add(guidePage.getView());
		pages.add(new ThemePageView(this).getView());
		MyPagerAdapter pagerAdapter = new MyPagerAdapter(this, pages);
		viewPager.setAdapter(pagerAdapter);
		
		pageIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager);
		
		viewPager.setCurrentItem(0);
		// ViewPager keeps a single listener of this kind, so this replaces the one the indicator
		// installed in setViewPager. MyOnPageChangeListener therefore forwards every event to keep
		// the indicator in step.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		
		titleView.setText(pageTitles[0]);
		
		((ImageView)findViewById(R.id.setting_button)).setOnClickListener(
														new SettingClickListener(MainDialogActivity.this));
		
		toggleButton = (Button) findViewById(R.id.toggle_button);
		toggleButton.setOnClickListener(this);
		
		// The stored state defaults to true, so a fresh install starts the floating service. The
		// start request is sent only when the point view is absent or not shown.
		if(prefs.getBoolean("action_point_button_state", true)){
			toggleButton.setText(R.string.hide_action_point);
			toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_button_red_big));
			if(ActionPointService.pointView == null 
											|| !ActionPointService.pointView.isShown()){
				startFloatingService();
			}
		}else{
			// If the state is stored as off but the point is visible anyway, the label and the
			// stored state are corrected to match what is on screen.
			if(ActionPointService.pointView != null 
										&& ActionPointService.pointView.isShown()){
				toggleButton.setText(R.string.hide_action_point);
				toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_button_red_big));
				prefs.edit()
						.putBoolean("action_point_button_state", true)
						.commit();
			}else{
				toggleButton.setText(R.string.show_action_point);
				toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_button_green_big));
			}
		}
		

		/*
		 * Set Screenshot Options
		 */
		if(PrefsUtils.getString("screen_shot_sdcard_path", MainDialogActivity.this) == null){
			// Each default is written only when its key reads null, so values the user already
			// chose survive every launch.
			PrefsUtils.putString("screen_shot_sdcard_path", 
					ScreenShotSettingActivity.screenShotDir, MainDialogActivity.this);
		}
		if(PrefsUtils.getString("screen_shot_toast_trigger", MainDialogActivity.this) == null){
			PrefsUtils.putString("screen_shot_toast_trigger", "on", MainDialogActivity.this);
		}
		if(PrefsUtils.getString("screen_shot_sound_trigger", MainDialogActivity.this) == null){
			PrefsUtils.putString("screen_shot_sound_trigger", "on", MainDialogActivity.this);
		}
		
		// This is a version gate: a stored favouritecode below 2 runs initFavourites once and then
		// stores 2. Raising the constant makes it run once more on existing installs.
		if(prefs.getInt("favouritecode", 0) < 2){
			new ActionPointDefaults(this).initFavourites();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("favouritecode", 2);
			editor.commit();
		}
		
		// The toolbox uses the same scheme. For example, a stored 3 is below 4, so initToolbox
		// runs and 4 is stored.
		if(prefs.getInt("toolboxcode", 0) < 4){
			new ActionPointDefaults(this).initToolbox();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("toolboxcode", 4);
			editor.commit();
		}
		
		// Registers with the push service using the api_key value that MetaDataUtils reads for
		// this activity.
		PushManager.startWork(getApplicationContext(), MetaDataUtils.getValue(this, "api_key"));
		CustomPushNotificationBuilder customPushNotificationBuilder = new CustomPushNotificationBuilder();
		customPushNotificationBuilder.b();
		customPushNotificationBuilder.c();
		customPushNotificationBuilder.setStatusbarIcon(R.drawable.notify_circle);
		customPushNotificationBuilder.a();
		PushManager.setDefaultNotificationBuilder(this, customPushNotificationBuilder);
		List<String> tags = new ArrayList<String>();
		// Only the country code is checked. A CN locale gets the tag "cn", and any other, such as
		// TW or US, gets "en".
		if(getResources().getConfiguration().locale.getCountry().equals("CN")){
			tags.add("cn");
		}else{
			tags.add("en");
		}
		PushManager.setTags(this, tags);
  	   
		// run is called directly, so it executes on the UI thread before onCreate goes on, unlike
		// the runnables handed to threads below.
		new StartupTask(this).run(); 
		
		// The reporter runs on its own thread, so onCreate does not wait for it.
		new Thread(new DialogEventReporter(this)).start();
		
		/*
		 * Start the uninstall observer
		 */
		UninstalledObserverNative.start(this);
		
		// The expand check also runs on a separate thread and is the last step of onCreate.
		new Thread(new DialogExpandChecker(this)).start();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}


	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * keepRunning is set to true before the start request. The toggle sets it to false before
	 * stopService, so the flag matches the last request made from this screen.
	 */
	private void startFloatingService() {
		ActionPointService.keepRunning = true;
		startService(new Intent(MainDialogActivity.this, 
									ActionPointService.class));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.toggle_button:
			// The branch follows whether the point view is actually shown, not the stored
			// preference. A point hidden by other means therefore makes the next tap start the
			// service again.
			if(ActionPointService.pointView != null
					&& ActionPointService.pointView.isShown()){
				// The notification is cancelled in both branches before the service state changes.
				NotificationActivity.cancelNotification(MainDialogActivity.this);
				ActionPointService.keepRunning = false;
				stopService(new Intent(MainDialogActivity.this, 
											ActionPointService.class));
				toggleButton.setText(R.string.show_action_point);
				toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_button_green_big));
				prefs.edit()
						.putBoolean("action_point_button_state", false)
						.commit();
			}else{
				NotificationActivity.cancelNotification(MainDialogActivity.this);
				startFloatingService();
				toggleButton.setText(R.string.hide_action_point);
				toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xml_button_red_big));
				prefs.edit()
						.putBoolean("action_point_button_state", true)
						.commit();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Pages of MainDialogActivity's pager: the guide page and the theme page, as ready-made views.
	 */
	static class MyPagerAdapter extends PagerAdapter {

		/**
		 * This is the activity's own list of views, built once. Pages are reused, never inflated
		 * by the adapter.
		 */
		private final List pages;

		public MyPagerAdapter(Activity activity, List pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key object, so an identity
			// comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the ready-made view for this position to the container. destroyItem removes
			// that same view when the pager drops the page.
			View page = (View) pages.get(position);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final MainDialogActivity activity;

		public MyOnPageChangeListener(MainDialogActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Forwarded because this listener replaced the indicator's own listener on the pager.
			activity.pageIndicator.onPageScrollStateChanged(state);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			activity.pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			// The position indexes pageTitles, which has two entries, matching the two pages in
			// the adapter.
			activity.currentPage = position;
			activity.titleView.setText(activity.pageTitles[activity.currentPage]);
			activity.pageIndicator.onPageSelected(position);
		}
	}
}
