/*
 * Checks that the built resources reach Robolectric: the app name string, a generated view id
 * pinned to a fixed value, an inflatable welcome layout, and a RemoteTools.jar asset.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void resources() throws Exception {
		assertEquals("动作点", RuntimeEnvironment.getApplication().getString(R.string.app_name));
		assertEquals(0x7f0b005c, R.id.activity_welcome_root_layout);
		RuntimeEnvironment.getApplication().getResources().getLayout(R.layout.activity_welcome);
		// read() returns -1 only for an empty stream, so this passes when the asset has at least
		// one byte.
		assertEquals(1, RuntimeEnvironment.getApplication().getAssets().open("RemoteTools.jar").read() > -1 ? 1 : 0);
	}
}
