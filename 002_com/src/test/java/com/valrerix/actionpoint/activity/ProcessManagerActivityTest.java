/*
 * Robolectric test of the process manager and its white list. Two apps are installed and reported
 * as running by the shadow ActivityManager. The screen must list both, kill one through the root
 * shell when its row is tapped, and open ProcessWhiteActivity from the holder view. Tapping Chat
 * there puts it on the white list, and when the process screen resumes it must reload with a new
 * adapter that no longer shows Chat. The list helper tells a reload apart by waiting for an
 * adapter different from the old one.
 */
package com.valrerix.actionpoint.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.RootSandbox;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProcessManagerActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Registers a package with a plain label so rows can show it without any resources.
	 */
	private void install(String pkg, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** Waits for the screen's list (a new one after a reload) and lays it out. */
	private static ListView list(Activity activity, Object old) throws Exception {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Waits until the adapter differs from the one passed in, which is null for a first load
		// and the previous adapter after a reload. Waits at most 100 rounds of a 20 ms sleep plus
		// 100 ms of looper time.
		for (int i = 0; i < 100 && list.getAdapter() == old; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Measure and layout create the row views that getChildAt and label read.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static String label(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void listsRunningAppsEndsOneAndLeavesOutWhatIsPutOnTheWhiteList() throws Exception {
		RootSandbox.reset();
		install("com.example.game", "Game");
		install("com.example.chat", "Chat");
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// The game runs as pid 4101 and the chat app as 4102, so the kill command must name 4101.
		shadowOf(am).setProcesses(Arrays.asList(
				new RunningAppProcessInfo("com.example.game", 4101, new String[] { "com.example.game" }),
				new RunningAppProcessInfo("com.example.chat", 4102, new String[] { "com.example.chat" })));

		ActivityController<ProcessManagerActivity> controller = Robolectric.buildActivity(ProcessManagerActivity.class).setup();
		ListView list = list(controller.get(), null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Game", label(list, 0));

		// Row 0 is Game; its tap must end pid 4101 and drop the row straight away, before any
		// looper drain.
		list.getChildAt(0).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(RootSandbox.log().contains("kill 4101\n"));

		controller.get().findViewById(R.id.holder).performClick();
		Intent white = shadowOf(app).getNextStartedActivity();
		assertEquals(ProcessWhiteActivity.class.getName(), white.getComponent().getClassName());
		// Pausing the process screen before the white list opens means its later resume must run
		// the reload.
		controller.pause();
		ListView whiteList = list(Robolectric.buildActivity(ProcessWhiteActivity.class, white).setup().get(), null);
		// Chat must be the last row of the white-list screen, whose rows are plain TextViews.
		View chat = whiteList.getChildAt(whiteList.getAdapter().getCount() - 1);
		assertEquals("Chat", ((TextView) chat).getText().toString());
		chat.performClick();

		controller.resume();
		// Passing the old adapter makes list wait for the new one that the reload sets.
		list = list(controller.get(), list.getAdapter());
		// No row may show Chat once it is on the white list.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertTrue(!"Chat".equals(label(list, i)));
		}
	}
}
