/*
 * Checks that WXEntryActivity turns each WeChat share result code in its intent into the matching
 * toast and then finishes.
 */
package com.valrerix.actionpoint.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.valrerix.actionpoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void weChatsShareResultIsToastedAndTheScreenCloses() {
		Application app = RuntimeEnvironment.getApplication();
		// Each pair is an errcode and the string it must toast: 0 success, -2 cancel, -4 deny, -3
		// fail.
		int[][] results = { { 0, R.string.share_wx_success }, { -2, R.string.share_wx_cancel },
				{ -4, R.string.share_wx_deny }, { -3, R.string.share_wx_fail } };
		for (int[] result : results) {
			// What WeChat puts into the intent it returns to the app with after a share.
			Intent intent = new Intent(app, WXEntryActivity.class)
					.putExtra("_wxapi_command_type", 2)
					.putExtra("_wxapi_baseresp_errcode", result[0]);
			// Only create is run, so both the toast and the finish must come from onCreate; a new
			// activity is built for each code.
			WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
			assertEquals(app.getString(result[1]), ShadowToast.getTextOfLatestToast());
			assertTrue(activity.isFinishing());
		}
	}
}
