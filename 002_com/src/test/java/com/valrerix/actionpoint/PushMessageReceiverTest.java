/*
 * Checks that the push receiver opens the app named under "package" in a broadcast's JSON custom
 * content, for both the message and the notification-click actions. It also checks that nothing
 * starts when the package has no launcher activity or the content is absent. The setup registers a
 * launcher resolve entry for one package only, so resolving any other package's main intent finds
 * nothing. Each broadcast is followed by idling the main looper, where receivers run, before the
 * started activity is read.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

	private static final String APP = "com.example.pushed";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void installTheNamedApp() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = APP;
		info.activityInfo.name = APP + ".Main";
		// Bound to the launcher intent restricted to APP; the expected component class is the
		// ".Main" name set here.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(APP), info);
	}

	@Test
	public void aPushMessageOrItsNotificationTapOpensTheAppNamedInItsCustomContent() {
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.putExtra("message_string", "new version")
				.putExtra("extra_extra_custom_content", "{\"package\":\"" + APP + "\"}"));
		// Receivers are dispatched on the main looper, so nothing has started until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(APP + ".Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// A tap on the push notification does the same; content naming no installed app opens nothing.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.putExtra("extra_extra_custom_content", "{\"package\":\"" + APP + "\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(APP + ".Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.notification.CLICK")
				.putExtra("extra_extra_custom_content", "{\"package\":\"com.example.absent\"}"));
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE")
				.putExtra("message_string", "no content"));
		shadowOf(Looper.getMainLooper()).idle();
		// The earlier intents were already consumed by getNextStartedActivity, so null here shows
		// that neither of the last two broadcasts started anything.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
