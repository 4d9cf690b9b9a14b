package com.valrerix.actionpoint.service;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static com.valrerix.actionpoint.GameHost.suLog;
import static com.valrerix.actionpoint.GameHost.tap;
import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTimeServiceTest {

	@Test
	public void addSpeedsTheClockUpThroughRemoteToolsAndCloseSetsItBack() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		foregroundGame("com.example.speedgame", 3101);
		final int mark = suLog().size();
		final String tool = "CLASSPATH=" + app.getFilesDir().getAbsolutePath() + "/RemoteTools.jar"
				+ " app_process /system/bin cn.valrerix.remote.tools.RemoteTools";

		final SpeedTimeService service = Robolectric.buildService(SpeedTimeService.class,
				new Intent(app, SpeedTimeService.class)).create().startCommand(0, 1).get();
		assertTrue(new File(app.getFilesDir(), "RemoteTools.jar").length() > 0);

		tap(SpeedTimeService.overlayView);
		assertTrue(service.floatingPanel.isShowing());
		service.floatingPanel.findViewById(R.id.speed_time_menu_add).performClick();
		service.floatingPanel.findViewById(R.id.speed_time_menu_add).performClick();
		assertEquals("2", ((TextView) service.floatingPanel.findViewById(R.id.speed_time_speed_times)).getText().toString());

		waitFor("setTime", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				return suLog().subList(mark, suLog().size()).contains(tool + " setTime 2");
			}
		});
		service.floatingPanel.findViewById(R.id.speed_time_menu_close).performClick();
		waitFor("reSetTime", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				return service.shifted == 0;
			}
		});
		List<String> sent = new ArrayList<String>();
		int ahead = 0;
		for (String line : suLog().subList(mark, suLog().size())) {
			if (line.startsWith(tool)) {
				sent.add(line);
			}
			if (line.startsWith(tool + " setTime ")) {
				ahead += Integer.parseInt(line.substring((tool + " setTime ").length()));
			}
		}
		assertEquals(tool + " reSetTime " + ahead, sent.get(sent.size() - 1));
		assertFalse(service.floatingPanel.isShowing());
		assertFalse(service.running);
	}
}
