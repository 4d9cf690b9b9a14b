/*
 * Shows the settings screen, with rows for the floating-window service, the lock-screen switch,
 * drag actions and two ad screens. Both switches are stored through PreferenceUtil, and their
 * check boxes only mirror the stored values. Each tap reads the flag, flips it and updates the
 * box. The stored service flag decides whether WindowManagerService runs, both when the view is
 * built and on resume. A ScreenStateReceiver is registered with the activity when the view is
 * built and unregistered in onDestroy.
 */
package com.valrerix.actionpoint.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.gdt.InterteristalActivity;
import com.valrerix.actionpoint.AdsActivity;
import com.valrerix.actionpoint.DragActivity;
import com.valrerix.actionpoint.MyMainActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.refresh.PrefsManager;
import com.valrerix.actionpoint.service.WindowManagerService;
import com.valrerix.actionpoint.utils.PreferenceUtil;

public class SettingFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	/**
	 * Static flags shared across the app; onResume sends a start request when either of these two
	 * is false.
	 */
	public static boolean serviceStarted = false;
	public static boolean panelShown = false;
	/** Set while a screenshot is being taken. */
	public static boolean isCapturing = false;
	/** 悬浮窗总开关 */
	private RelativeLayout serviceLayout;
	/** 锁屏面板开关 */
	private RelativeLayout lockLayout;
	/** 拖动动作 */
	private RelativeLayout dragLayout;
	/** 广告 */
	private RelativeLayout adsLayout;
	/** 插屏广告 */
	private RelativeLayout interstitialLayout;

	/** 总开关选择 */
	private CheckBox serviceCheck;
	/** 锁屏开关选择 */
	private CheckBox lockCheck;
	private CheckBox panelCheck;

	/**
	 * Null when the host is not a MyMainActivity; every preference read and service call below
	 * goes through it.
	 */
	private MyMainActivity mainActivity;

	private PrefsManager prefsManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private ScreenStateReceiver screenReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.setting_layout, container,
				false);
		// The receiver keeps this fragment so it can reach the activity when the screen turns on.
		screenReceiver = new ScreenStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
		getActivity().registerReceiver(screenReceiver, intentFilter);

		if ((getActivity() != null) && (getActivity() instanceof MyMainActivity)) {
			
			mainActivity = (MyMainActivity) getActivity();
		}

		serviceLayout = (RelativeLayout) rootView
				.findViewById(R.id.service_layout);
		lockLayout = (RelativeLayout) rootView.findViewById(R.id.lock_layout);
		dragLayout = (RelativeLayout) rootView.findViewById(R.id.panel_layout);
		adsLayout = (RelativeLayout) rootView.findViewById(R.id.ads_layout);
		interstitialLayout = (RelativeLayout) rootView.findViewById(R.id.interstitial_layout);
		serviceCheck = (CheckBox) rootView.findViewById(R.id.service_check);
		lockCheck = (CheckBox) rootView.findViewById(R.id.lock_check);
		panelCheck = (CheckBox) rootView.findViewById(R.id.panel_check);
		prefsManager = PrefsManager.getInstance();
		serviceLayout.setOnClickListener(this);
		lockLayout.setOnClickListener(this);
		dragLayout.setOnClickListener(this);
		adsLayout.setOnClickListener(this);
		interstitialLayout.setOnClickListener(this);

		// Makes the service match the stored flag each time the view is created: it starts the
		// service when the flag is on and stops it when the flag is off.
		if (PreferenceUtil.getOpenServiceFlag(mainActivity)) {
			serviceCheck.setChecked(true);
			startWindowService();
		} else {
			serviceCheck.setChecked(false);
			stopWindowService();
		}

		if (PreferenceUtil.getLockFlag(mainActivity)) {
			lockCheck.setChecked(true);
		} else {
			lockCheck.setChecked(false);
		}

		// panel switch state is read straight from the "setting" preferences
		if (mainActivity.getSharedPreferences("setting", Context.MODE_PRIVATE)
				.getBoolean("panelContrl", false)) {
			panelCheck.setChecked(true);
		} else {
			panelCheck.setChecked(false);
		}
		
		return rootView;
	}
	
	/**
	 * Both helpers use the same explicit intent for WindowManagerService; a start request to a
	 * running service is delivered to that instance and does not create another.
	 */
	private void startWindowService() {
		Intent intent = new Intent(mainActivity, WindowManagerService.class);
		mainActivity.startService(intent);
	}

	private void stopWindowService() {
		Intent intent = new Intent(mainActivity, WindowManagerService.class);
		mainActivity.stopService(intent);
	}

	@Override
	public void onClick(View v) {
		// The switches read their flag from preferences, not from the check box. Example: the
		// service flag is true and the row is tapped, so the box is unchecked, the flag is written
		// false and the service stops; a second tap reverses all three.
		switch (v.getId()) {
		case R.id.service_layout:
			if (PreferenceUtil.getOpenServiceFlag(mainActivity)) {
				serviceCheck.setChecked(false);
				PreferenceUtil.setOpenServiceFlag(mainActivity, false);
				stopWindowService();
			} else {
				serviceCheck.setChecked(true);
				PreferenceUtil.setOpenServiceFlag(mainActivity, true);
				startWindowService();
			}
			break;
		case R.id.lock_layout:
			if (PreferenceUtil.getLockFlag(mainActivity)) {
				lockCheck.setChecked(false);
				PreferenceUtil.setLockFlag(mainActivity, false);
			} else {
				lockCheck.setChecked(true);
				PreferenceUtil.setLockFlag(mainActivity, true);
			}
			break;
		// The drag row only opens DragActivity; panelCheck is not changed here and is set only
		// from preferences in onCreateView.
		case R.id.panel_layout:

			DragActivity.start(mainActivity);

			break;
		case R.id.ads_layout:
			mainActivity.startActivity(new Intent(mainActivity, AdsActivity.class));
			break;
		case R.id.interstitial_layout:
			mainActivity.startActivity(new Intent(mainActivity, InterteristalActivity.class));
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreateView.
		getActivity().unregisterReceiver(screenReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Example: the flag is on and serviceStarted is true but panelShown is false, so the
		// service gets another start request; with both flags true, nothing is sent.
		if (PreferenceUtil.getOpenServiceFlag(mainActivity)) {
			if (!serviceStarted || !panelShown) {
				mainActivity.startService(new Intent(mainActivity,
						WindowManagerService.class));
			}
		}
	}
}
