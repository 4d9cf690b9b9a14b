/*
 * Robolectric tests of the theme screen's paid features, which are paid for with points from
 * ZentryClient. Buying a theme or the own point icon opens a price dialog, and pay confirms it and
 * drains the looper. With too few points the screen must show the points_not_enough toast and
 * record nothing. Once points are awarded, the purchase must be recorded in PayRecordStore and the
 * theme stored in the custom_theme preferences. The icon test then feeds pick and crop results
 * back and checks that the icon is switched on only when a cropped picture can be saved.
 */
package com.valrerix.actionpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.opda.android.zentry.ZentryClient;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.InstalledAppItem;
import com.valrerix.actionpoint.utils.IconStorage;
import com.valrerix.actionpoint.utils.PayRecordStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeThemeActivityTest {

	private static final String THEME = "com.valrerix.actionpoint.theme.blue";

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aThemeIsBoughtOnlyWithPointsAndThenRecordedAndUsed() throws Exception {
		// A theme package is installed in the shadow package manager so the grid lists it.
		PackageInfo theme = new PackageInfo();
		theme.packageName = THEME;
		theme.applicationInfo = new ApplicationInfo();
		theme.applicationInfo.packageName = THEME;
		shadowOf(app.getPackageManager()).installPackage(theme);
		ChangeThemeActivity activity = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
		// The grid is filled asynchronously, so waitForGrid polls for it.
		GridView grid = waitForGrid(activity);
		int position = positionOf(grid, THEME);
		SharedPreferences themePrefs = app.getSharedPreferences("custom_theme", Context.MODE_PRIVATE);

		// A null view is enough for performItemClick: the listener only needs the position.
		grid.performItemClick(null, position, position);
		pay();
		assertEquals(app.getString(R.string.points_not_enough), ShadowToast.getTextOfLatestToast());
		assertFalse(PayRecordStore.hasPayRecord(app, THEME));
		// Compared with equals, so an unset preference, read as the empty default, also counts as
		// not chosen.
		assertFalse(THEME.equals(themePrefs.getString("package", "")));

		// After 60 points are awarded, the purchase must go through, and the sum text must read 10
		// afterwards.
		ZentryClient.awardPoints(app, 60);
		grid.performItemClick(null, position, position);
		pay();
		assertTrue(PayRecordStore.hasPayRecord(app, THEME));
		assertEquals(THEME, themePrefs.getString("package", ""));
		assertEquals("10", ((TextView) activity.findViewById(R.id.theme_download_sum_tv)).getText().toString());
	}

	@Test
	public void theOwnIconIsOfferedOnlyAfterPayingAndAnEmptyCropKeepsTheOldIcon() throws Exception {
		ChangeThemeActivity activity = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();
		activity.findViewById(R.id.icon_layout).performClick();
		pay();
		assertEquals(app.getString(R.string.points_not_enough), ShadowToast.getTextOfLatestToast());

		// 50 points must be enough to buy the own icon.
		ZentryClient.awardPoints(app, 50);
		activity.findViewById(R.id.icon_layout).performClick();
		pay();
		// Paid: the chooser opens (now and on every later tap).
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertTrue(chooser.isShowing());
		chooser.findViewById(R.id.local_graph).performClick();
		// Picking a local image starts ACTION_GET_CONTENT for a result; returning a content URI
		// must lead on to the crop step.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));

		// The crop app comes back without a picture: the own icon must not be switched on.
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// A crop result with no "data" extra must not switch custom_point_icon on.
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
		assertFalse(app.getSharedPreferences("custom_theme", Context.MODE_PRIVATE).getBoolean("custom_point_icon", false));

		// A picture that can't be saved (the icon folder's place is taken by a file) is not switched on either.
		File iconDir = new File(IconStorage.iconDir);
		iconDir.getParentFile().mkdirs();
		// A plain file created where IconStorage.iconDir should be a folder makes saving the
		// picture fail.
		iconDir.createNewFile();
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
		assertFalse(app.getSharedPreferences("custom_theme", Context.MODE_PRIVATE).getBoolean("custom_point_icon", false));
		// Removes the blocking file so it does not affect later tests.
		iconDir.delete();
	}

	/** Confirms the price dialog that is showing and lets the points SDK answer. */
	private static void pay() {
		// The latest dialog is the price dialog opened by the last tap; button1 confirms the
		// payment.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.custom_dialog_button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static GridView waitForGrid(ChangeThemeActivity activity) throws InterruptedException {
		// gridView is assigned only once loading finishes, so this polls up to 200 × 20 ms and
		// drains the looper each round.
		for (int i = 0; i < 200 && activity.gridView == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.gridView != null);
		return activity.gridView;
	}

	private static int positionOf(GridView grid, String packageName) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((InstalledAppItem) grid.getAdapter().getItem(i)).getPackageName().equals(packageName)) {
				return i;
			}
		}
		// The test fails when the package is not among the grid's items.
		throw new AssertionError(packageName + " not listed");
	}
}
