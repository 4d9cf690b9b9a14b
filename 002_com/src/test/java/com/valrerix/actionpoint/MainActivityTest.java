package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;
import android.widget.SeekBar;

import com.valrerix.actionpoint.activity.AppIntroductionActivity;
import com.valrerix.actionpoint.activity.ChangeThemeActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.activity.Setting4ToolboxActivity;
import com.valrerix.actionpoint.service.ActionPointService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity main;

	@Before
	public void openSettings() {
		ActionPointService.pointView = null;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent tap(int row) {
		main.findViewById(row).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void theRowsOpenTheirScreensAndTheTransparencyIsSavedAndApplied() {
		assertEquals(AppIntroductionActivity.class.getName(), tap(R.id.introduction_layout).getComponent().getClassName());
		assertEquals(Setting4ToolboxActivity.class.getName(), tap(R.id.toolbox_layout).getComponent().getClassName());
		assertEquals(ScreenShotSettingActivity.class.getName(), tap(R.id.capture_layout).getComponent().getClassName());
		Intent share = tap(R.id.share_layout);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertEquals(app.getString(R.string.share_text),
				((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Intent.ACTION_SENDTO, tap(R.id.advice_layout).getAction());

		ServiceController<ActionPointService> point = Robolectric.buildService(ActionPointService.class).create();
		main.findViewById(R.id.setting_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.sb_seekbar)).setProgress(102);
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		assertEquals(102, app.getSharedPreferences("action_point", Context.MODE_PRIVATE).getInt("background_alpha", 255));
		assertEquals(ActionPointService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		point.startCommand(0, 2);
		assertEquals(0.4f, ActionPointService.pointView.getAlpha(), 0.01f);
	}

	@Test
	public void theThemeRowOffersToInstallTheThemeAppAndOpensThemesOnceItIsThere() {
		main.findViewById(R.id.skin_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.install),
				((Button) dialog.findViewById(R.id.custom_dialog_button1)).getText().toString());
		assertEquals(app.getString(R.string.cancel),
				((Button) dialog.findViewById(R.id.custom_dialog_button2)).getText().toString());
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		assertEquals("market://details?id=com.valrerix.actionpoint.theme",
				shadowOf(main).getNextStartedActivity().getDataString());

		PackageInfo themeApp = new PackageInfo();
		themeApp.packageName = "com.valrerix.actionpoint.theme";
		themeApp.applicationInfo = new ApplicationInfo();
		themeApp.applicationInfo.packageName = themeApp.packageName;
		shadowOf(app.getPackageManager()).installPackage(themeApp);
		assertEquals(ChangeThemeActivity.class.getName(), tap(R.id.skin_layout).getComponent().getClassName());
	}
}
