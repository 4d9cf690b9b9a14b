package com.valrerix.actionpoint.service;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static com.valrerix.actionpoint.GameHost.tap;
import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.RootSandbox;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTimeServiceTest {

	@Test
	public void addSpeedsTheClockUpThroughRemoteToolsAndCloseSetsItBack() throws Exception {
		RootSandbox.reset();
		Application app = RuntimeEnvironment.getApplication();
		foregroundGame("com.example.speedgame", 3101);
		final String tool = "CLASSPATH=" + app.getFilesDir().getAbsolutePath() + "/RemoteTools.jar"
				+ " app_process /system/bin cn.valrerix.remote.tools.RemoteTools";

		final SpeedTimeService service = Robolectric.buildService(SpeedTimeService.class,
				new Intent(app, SpeedTimeService.class)).create().startCommand(0, 1).get();
		// Starting the service must have written a non-empty RemoteTools.jar to the files folder.
		assertTrue(new File(app.getFilesDir(), "RemoteTools.jar").length() > 0);

		tap(SpeedTimeService.overlayView);
		assertTrue(service.floatingPanel.isShowing());
		service.floatingPanel.findViewById(R.id.speed_time_menu_add).performClick();
		service.floatingPanel.findViewById(R.id.speed_time_menu_add).performClick();
		// Each add raises the shown speed by one, so two clicks show 2.
		assertEquals("2", ((TextView) service.floatingPanel.findViewById(R.id.speed_time_speed_times)).getText().toString());

		// setTime is sent from a loop off the main thread, so the log is polled until it appears.
		waitFor("setTime", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return RootSandbox.log().contains(tool + " setTime 2\n");
			}
		});
		service.floatingPanel.findViewById(R.id.speed_time_menu_close).performClick();
		waitFor("reSetTime", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// shifted falling to 0 marks that all the time put ahead has been set back.
				return service.shifted == 0;
			}
		});
		// The loop may send setTime more than once before close, and reSetTime must take back
		// their sum: setTime 2 logged twice must end in reSetTime 4.
		int ahead = 0;
		String last = null;
		for (String line : RootSandbox.log().split("\n")) {
			if (line.startsWith(tool + " setTime ")) {
				ahead += Integer.parseInt(line.substring((tool + " setTime ").length()));
			}
			// last keeps the latest tool command of any kind, which must be the reSetTime.
			if (line.startsWith(tool)) {
				last = line;
			}
		}
		assertEquals(tool + " reSetTime " + ahead, last);
		assertFalse(service.floatingPanel.isShowing());
		assertFalse(service.running);

		// a close before the loop's first tick stops it too
		SpeedTimeService again = Robolectric.buildService(SpeedTimeService.class,
				new Intent(app, SpeedTimeService.class)).create().startCommand(0, 1).get();
		tap(SpeedTimeService.overlayView);
		// Add and close follow with no wait, so the close lands before the loop has ticked.
		again.floatingPanel.findViewById(R.id.speed_time_menu_add).performClick();
		again.floatingPanel.findViewById(R.id.speed_time_menu_close).performClick();
		assertFalse(again.running);

		// started again while running, with no foreground app to be found: the panel shows the reset speed
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
		// Called on the instance directly as a second start, with start id 2.
		again.onStartCommand(new Intent(app, SpeedTimeService.class), 0, 2);
		tap(SpeedTimeService.overlayView);
		// The speed shown after the restart is 0, not the 1 left by the add above.
		assertEquals("0", ((TextView) again.floatingPanel.findViewById(R.id.speed_time_speed_times)).getText().toString());
	}
}
