/*
 * Checks that locking the screen goes through DevicePolicyManager. When the app's receiver is the
 * active admin, both lock screen activities lock the keyguard and finish. Without admin rights,
 * the activity asks for them; once they are granted, the enable broadcast starts the screen again,
 * and that second launch locks.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.valrerix.actionpoint.receiver.LockScreenReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Panel action 83 (and the earlier screen): the lock goes through the device policy. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The admin is the app's own receiver component, and the shadow policy manager's active admin
	 * is compared against it.
	 */
	private final ComponentName admin = new ComponentName(app, LockScreenReceiver.class);
	private final DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
	private final KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);

	@Test
	public void bothLockScreensLockTheDeviceWhenTheAppIsItsAdmin() {
		shadowOf(dpm).setActiveAdmin(admin);

		LockScreenActivity.start(app);
		LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		assertTrue(keyguard.isKeyguardLocked());
		assertTrue(lock.isFinishing());

		// The keyguard is unlocked again so that the second activity, started with no intent, is
		// seen to lock it itself.
		shadowOf(keyguard).setKeyguardLocked(false);
		assertTrue(Robolectric.buildActivity(com.valrerix.actionpoint.activity.LockScreenActivity.class)
				.setup().get().isFinishing());
		assertTrue(keyguard.isKeyguardLocked());
	}

	@Test
	public void withoutAdminItAsksForItAndLocksOnceTheAdminIsGranted() {
		LockScreenActivity.start(app);
		Robolectric.buildActivity(LockScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		Intent ask = shadowOf(app).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
		assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertFalse(keyguard.isKeyguardLocked());

		shadowOf(dpm).setActiveAdmin(admin);
		// The grant is simulated by setting the admin first and then delivering the enable
		// broadcast. The receiver must start the screen again with from_receiver set.
		new LockScreenReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		Intent again = shadowOf(app).getNextStartedActivity();
		assertTrue(again.getBooleanExtra("from_receiver", false));
		Robolectric.buildActivity(LockScreenActivity.class, again).setup();
		assertTrue(keyguard.isKeyguardLocked());
	}
}
