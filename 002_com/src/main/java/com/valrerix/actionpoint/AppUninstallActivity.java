/*
 * Uninstall screen with two pages: user apps in listView1 and system apps in listView2. Each page
 * is backed by an UninstallListAdapter (type 0 and type 1) over userApps and systemApps, which
 * AppLoadTask fills in the background. Creation first checks root access and may prompt for it.
 * Deletes and installs run on new threads, and the shared handler takes messages from the load
 * task, the adapters and sendUpdateMessage. On resume, pendingApp is checked against the package
 * state and the matching adapter is refreshed.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrerix.actionpoint.adapater.PageViewsAdapter;
import com.valrerix.actionpoint.adapater.UninstallListAdapter;
import com.valrerix.actionpoint.custom.AlertDialogBuilder;
import com.valrerix.actionpoint.custom.PromptDialog;
import com.valrerix.actionpoint.impl.PagerTabListener;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.task.AppLoadTask;
import com.valrerix.actionpoint.utils.AppActionUtils;
import com.valrerix.actionpoint.utils.RootShell;
import com.valrerix.actionpoint.utils.DimenUtils;
import com.valrerix.actionpoint.view.FloatingBarFactory;

import java.util.ArrayList;
import java.util.List;

public class AppUninstallActivity extends Activity {

	/**
	 * On a rooted device without granted root, prompts at most once per app version: the dialog
	 * shows only while the stored "grant_root_code" is below the current version code. Without
	 * root, runs GrantRootCheckRunnable on a new thread instead.
	 */
	final void checkGrantRoot() {
		// This reads this.activity, so it must run after onCreate assigns that field.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this.activity);
		if (RootShell.isRooted()) {
			if (!RootShell.isRootGranted(this.activity)) {
				// A missing key reads as 0, so on a first run 0 is compared with the version code
				// and the dialog shows.
				final int code = preferences.getInt(
						"grant_root_code", 0);
				// If the package lookup fails, currentVersionCode keeps its field default of 265
				// and the comparison below uses that value.
				try {
					PackageInfo pinfo = this.activity.getPackageManager()
							.getPackageInfo(this.activity.getPackageName(), 0);
					this.currentVersionCode = pinfo.versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				// For example, a stored 265 against a current 265 shows no dialog; after an update
				// to 270 it shows again.
				if (code < currentVersionCode) {
					PromptDialog dialog = new PromptDialog(this.activity);
					dialog.initHeader();
					dialog.initBody();
					dialog.initFooter();
					CheckBox checkBox = new CheckBox(this.activity);
					checkBox.setButtonDrawable(R.drawable.opda_checkbox_large);
					checkBox.setText(R.string.dialog_grant_root_nomore);
					checkBox.setTextColor(this.activity.getResources()
							.getColor(R.color.common_text_color_grey));

					checkBox.setOnCheckedChangeListener(new AppUninstallCheckChangeListener(this));
					dialog.addContent(checkBox);
					dialog.setOnConfirmListener(new GrantRootConfirmListener(this, dialog));
					dialog.display();
				}

			}
		} else {
			// The check for the unrooted case runs off the main thread.
			new Thread(new GrantRootCheckRunnable(this)).start();
		}
	}

	public static boolean isRunning = false;
	int selectedColor;
	private LayoutInflater inflater;
	ViewPager viewPager;
	private PageViewsAdapter pagerAdapter;
	private RadioGroup tabGroup;
	RadioButton tabButton1;
	RadioButton tabButton2;
	RadioButton tabButton3;
	int unselectedColor;
	private TextView indicatorView;
	private List pageViews = new ArrayList();
	private ListView listView1;
	private ListView listView2;
	LinearLayout headerLayout;
	private TextView titleView;
	private PagerTabListener pageListener;
	int index;
	private ImageView backButton;
	private LinearLayout emptyLayout1;
	private LinearLayout emptyLayout2;
	/**
	 * Message codes run from 255 to 260. sendUpdateMessage uses the literal 260, the same value as
	 * msgSixth.
	 */
	private final int msgFirst = 255;
	private final int msgSecond = 256;
	private final int msgThird = 257;
	private final int msgFourth = 258;
	private final int msgFifth = 259;
	private final int msgSixth = 260;
	/**
	 * This is the fallback when the version lookup in checkGrantRoot fails; otherwise it is
	 * overwritten with the installed version code.
	 */
	int currentVersionCode = 265;
	AppUninstallActivity activity;
	ProgressDialog progressDialog;
	/** The root tool's package: while it is not installed, the grant-root prompt offers it (RootToolDownloadListener). */
	String targetPackage = "com.nb.roottool";
	/**
	 * The app that onResume rechecks. It is cleared once a check settles its state, and otherwise
	 * kept for the next resume.
	 */
	AppInfo pendingApp;
	UninstallListAdapter userAppAdapter;
	UninstallListAdapter systemAppAdapter;

	public static void start(Context context) {

		Intent uninstall = new Intent();
		uninstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		uninstall.setClass(context, AppUninstallActivity.class);

		context.startActivity(uninstall);
	}

	/**
	 * Highlights the text of the checked tab.
	 */
	static void updateTabColors(AppUninstallActivity activity, int checkedId) {
		// Only the tab whose id matches gets selectedColor; an unknown id leaves all three in
		// unselectedColor.
		if (R.id.btn_tab_1 == checkedId) {
			activity.tabButton1.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton1.setTextColor(activity.unselectedColor);
		}
		if (R.id.btn_tab_2 == checkedId) {
			activity.tabButton2.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton2.setTextColor(activity.unselectedColor);
		}
		if (R.id.btn_tab_3 == checkedId) {
			activity.tabButton3.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton3.setTextColor(activity.unselectedColor);
		}
	}

	static void sendUpdateMessage(AppUninstallActivity activity) {
		// A plain Message with what set to 260 goes to handler, and AppUninstallHandler decides
		// what the update does.
		Message message = new Message();
		message.what = 260;
		activity.handler.sendMessage(message);
	}

	/**
	 * Asks whether root access should be obtained for uninstalling system apps.
	 */
	static void showGrantRootDialog(AppUninstallActivity activity) {
		// The dialog is built on activity.activity, the reference onCreate sets, so this needs an
		// activity that has been created. The negative button has no listener.
		AlertDialogBuilder dialog = new AlertDialogBuilder(activity.activity);
		dialog.setTitle("提示");
		dialog.prepare();
		dialog.setMessage("一键卸载系统应用需要授权白点工具箱Root权限,您的手机没有获取Root权限,是否获取Root权限?");
		dialog.setPositiveButton("获取授权", new RootToolDownloadListener(activity, dialog));
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}

	ArrayList systemApps = new ArrayList();
	ArrayList userApps = new ArrayList();

	Handler handler = new AppUninstallHandler(this);

	public final void deleteApp(AppInfo appInfo) {
		// Each call starts a fresh thread; nothing here stops two runs for the same app.
		new Thread(new AppUninstallDeleteTask(this, appInfo)).start();
	}

	public final void installApp(AppInfo appInfo) {
		new Thread(new AppUninstallInstallTask(this, appInfo)).start();
	}

	/**
	 * These pairs swap a list with its empty layout. The views come from onCreate, so these must
	 * not be called before it.
	 */
	public final void showListOne() {

		this.emptyLayout1.setVisibility(View.GONE);
		this.listView1.setVisibility(View.VISIBLE);
	}
	
	public final void hideListOne() {
		this.emptyLayout1.setVisibility(View.VISIBLE);
		this.listView1.setVisibility(View.GONE);
	}


	public final void showListTwo() {
		this.emptyLayout2.setVisibility(View.GONE);
		this.listView2.setVisibility(View.VISIBLE);
	}
	
	public final void hideListTwo() {
		this.emptyLayout2.setVisibility(View.VISIBLE);
		this.listView2.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This reuses the APK manager layout, so the tabs, pager and empty layouts have the same
		// ids as on that screen.
		this.setContentView(R.layout.activity_apk_manager);

		this.activity = this;

		// This must come after the assignment above because checkGrantRoot reads this.activity; it
		// touches none of the views found below.
		this.checkGrantRoot();

		this.viewPager = ((ViewPager) this.findViewById(R.id.vPager));
		this.tabGroup = ((RadioGroup) this.findViewById(R.id.rg_tab));
		this.tabButton1 = ((RadioButton) this.findViewById(R.id.btn_tab_1));
		this.tabButton2 = ((RadioButton) this.findViewById(R.id.btn_tab_2));
		this.tabButton3 = ((RadioButton) this.findViewById(R.id.btn_tab_3));
		this.indicatorView = ((TextView) this.findViewById(R.id.tv_cursor));
		this.titleView = ((TextView) this.findViewById(R.id.tv_title));
		this.backButton = ((ImageView) this
				.findViewById(R.id.btn_title_left));
		this.headerLayout = ((LinearLayout) findViewById(R.id.llay_top));
		this.inflater = LayoutInflater.from(this.getApplicationContext());
		this.selectedColor = this.getResources().getColor(R.color.common_btn_press);
		this.unselectedColor = this.getResources().getColor(R.color.black);
		View localView1 = inflater.inflate(
				R.layout.activity_apk_manager_layout_apk_list, null);

		this.listView1 = ((ListView) localView1.findViewById(R.id.lv_apk));

		this.emptyLayout1 = ((LinearLayout) localView1
				.findViewById(R.id.ll_apk_list_empty));
		this.pageViews.add(localView1);

		View localView2 = inflater.inflate(
				R.layout.activity_apk_manager_layout_app_list, null);
		this.listView2 = ((ListView) localView2.findViewById(R.id.lv_app));

		this.emptyLayout2 = ((LinearLayout) localView2
				.findViewById(R.id.ll_apk_list_empty));
		this.pageViews.add(localView2);
		
		// With two pages the indicator takes half the width, e.g. 720 px on a 1440 px screen, at a
		// height of 2 dp.
		int i = getWindowManager().getDefaultDisplay().getWidth() / 2;
		this.indicatorView.setLayoutParams(new LinearLayout.LayoutParams(i,
				DimenUtils.dip2px(this, 2.0F)));
		this.tabGroup
				.setOnCheckedChangeListener(new AppUninstallTabListener(this));

		this.listView1
				.setOnItemClickListener(new AppUninstallItemListener(this));

		this.listView2
				.setOnItemClickListener(new AppUninstallPermissionListener(
						this));
		
		this.backButton.setOnClickListener(new AppUninstallBackListener(this));
		this.backButton.setImageResource(R.drawable.top_back_selector);
		this.titleView.setText(R.string.menu_uninstall);
		this.pagerAdapter = new PageViewsAdapter(this.pageViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setCurrentItem(0);

		// Type 0 marks the user-app adapter and type 1 the system-app adapter. Both get the same
		// handler that the load task receives.
		this.userAppAdapter = new UninstallListAdapter(this.activity,
				this.userApps, this.handler, 0);
		this.listView1.setAdapter(this.userAppAdapter);
		this.systemAppAdapter = new UninstallListAdapter(this.activity,
				this.systemApps, this.handler, 1);
		this.listView2.setAdapter(this.systemAppAdapter);
		this.pageListener = new PagerTabListener(this.indicatorView,
				this.tabButton1, this.tabButton3);
		this.viewPager.setOnPageChangeListener(this.pageListener);
		// The task fills userApps and systemApps after both adapters are bound.
		new AppLoadTask(this.activity, this.handler, this.userApps,this.systemApps).execute(new Void[0]);

	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// This is a static flag, so it reaches every AppLoadTask that reads it, not only the one
		// started here; nothing here resets it.
		AppLoadTask.cancelled = true;
		System.out.println("AppUninstallActivity执行了onDestroy()方法.......");
		FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
		
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Each branch below clears pendingApp only once it has read a settled state. An app that
		// is still installed stays pending.
		if (pendingApp != null) {
			if (pendingApp.isSystemApp()) {
				// With root granted, the check is whether the package is still installed. If it is
				// gone, the app leaves userAppAdapter's list; if it is present, it stays pending.
				if (RootShell.isRootGranted(activity)) {
					if (!AppActionUtils.isInstalled(activity, pendingApp.getPackageName())) {
						userAppAdapter.removeApp(pendingApp);
						userAppAdapter.notifyDataSetChanged();
						pendingApp = null;
					}
				} else {
					// Without root, only the enabled state is read. A disabled app gets its system
					// flag set to false and an enabled one gets true; either way the system list
					// refreshes and pendingApp clears.
					if (!AppActionUtils.isEnabled(activity, pendingApp.getPackageName())) {
						pendingApp.setSystemApp(false);
						systemAppAdapter.notifyDataSetChanged();
						pendingApp = null;
					} else {
						pendingApp.setSystemApp(true);
						systemAppAdapter.notifyDataSetChanged();
						pendingApp = null;
					}
				}
			} else {
				// A user app that is no longer installed leaves the list. One that is still
				// installed stays pending for the next resume.
				if (!AppActionUtils.isInstalled(activity, pendingApp.getPackageName())) {
					userAppAdapter.removeApp(pendingApp);
					userAppAdapter.notifyDataSetChanged();
					pendingApp = null;
				}
			}
		}
	}
}
