/*
 * Robolectric test of the game cheat screen. GameHost.foregroundGame makes a package appear as
 * running with a given pid, and the screen is opened for that package through the packagename
 * extra. The screen must log the pid and the package under the "debug" tag, finish on the first
 * touch and, by the time it is destroyed, have started ActionPointService.
 */
package com.valrerix.actionpoint.activity;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valrerix.actionpoint.service.ActionPointService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameCheatActivityTest {

	@Test
	public void findsTheGamesProcessAndATouchHandsBackToTheActionPoint() {
		foregroundGame("com.example.cheat", 4321);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCheatActivity.class);
		intent.putExtra("packagename", "com.example.cheat");
		ActivityController<GameCheatActivity> controller = Robolectric.buildActivity(GameCheatActivity.class, intent).setup();
		boolean logged = false;
		// Checks every debug entry, since other lines may be logged too; the message must match
		// exactly, including the two spaces.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("debug")) {
			logged |= item.msg.equals("pid : 4321  pname : com.example.cheat");
		}
		assertTrue(logged);

		Activity activity = controller.get();
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (5, 5) must be enough: the screen has to finish without a move
		// or up event.
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(activity.isFinishing());
		// Runs the rest of the lifecycle so the service start has happened before the check,
		// whichever callback issues it.
		controller.pause().stop().destroy();
		assertEquals(ActionPointService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}
}
