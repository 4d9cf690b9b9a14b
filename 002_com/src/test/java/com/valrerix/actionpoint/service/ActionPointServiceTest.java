/*
 * Checks that when ActionPointService is destroyed while keepRunning is set, the floating point is
 * removed and notification 10010 is posted. It then checks that the screen opened from that
 * notification starts the service again, cancels the notification and closes.
 */
package com.valrerix.actionpoint.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valrerix.actionpoint.activity.NotificationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ActionPointServiceTest {

	@Test
	public void aStopNotAskedForPostsTheNotificationWhoseTapBringsThePointBack() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// keepRunning is set before the service starts, so the destroy below counts as a stop not
		// asked for and must leave the notification behind.
		ActionPointService.keepRunning = true;
		ServiceController<ActionPointService> service = Robolectric.buildService(ActionPointService.class)
				.create().startCommand(0, 1);
		// startCommand must have put the floating point on screen, so destroy is checked against a
		// view that really was shown.
		assertTrue(ActionPointService.pointView.isShown());

		service.destroy();
		assertNull(ActionPointService.pointView);
		Notification notification = shadowOf(nm).getNotification(10010);
		assertNotNull(notification);

		// The tap is replayed by building NotificationActivity from the intent saved in the
		// notification's PendingIntent, not by sending the PendingIntent.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
		// Opening the screen alone must start the service again, so the application's next started
		// service is read.
		assertEquals(ActionPointService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(shadowOf(nm).getNotification(10010));
		// The close is posted to the main looper, so the clock is run on 300 ms before isFinishing
		// is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(screen.isFinishing());
	}
}
