/*
 * Robolectric test of the top-menu mode screen. It opens Setting4TopMenuActivity and checks that
 * the two mode checkboxes start on locked. It then taps floating and reads the "action_point"
 * preferences to see the choice stored as top_type 0. Opening the screen a second time checks that
 * the boxes show the stored choice, so both the saving and the restoring side are covered.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.valrerix.actionpoint.activity.Setting4TopMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The top-menu mode screen: floating or locked, kept in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class TopMenuModeTest {

	/**
	 * Builds and sets up a fresh activity, then drains the main looper so any work the screen
	 * posted during setup has run before the checkboxes are read.
	 */
	private Setting4TopMenuActivity open() {
		Setting4TopMenuActivity activity = Robolectric.buildActivity(Setting4TopMenuActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void tappedModeIsShownAndKept() {
		Setting4TopMenuActivity activity = open();
		CheckBox floating = (CheckBox) activity.findViewById(R.id.setting_topmenu_floating_checkbox);
		CheckBox locked = (CheckBox) activity.findViewById(R.id.setting_topmenu_locked_checkbox);
		// Locked until the user chooses.
		assertTrue(locked.isChecked());
		assertFalse(floating.isChecked());

		// performClick toggles the CheckBox and runs its listener synchronously, so the check
		// below sees the box before any posted work runs.
		floating.performClick();
		// The tap checks the box once; it is not flipped back by the screen.
		assertTrue(floating.isChecked());
		// Draining the looper lets any posted reaction from the screen run; the box must still be
		// checked afterwards and the other one cleared.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(floating.isChecked());
		assertFalse(locked.isChecked());
		// -1 comes back only when top_type was never written, so reading 0 proves the tap stored
		// the floating mode.
		assertEquals(0, RuntimeEnvironment.getApplication()
				.getSharedPreferences("action_point", 0).getInt("top_type", -1));

		// A second activity has to read the mode back from the same preferences file.
		Setting4TopMenuActivity again = open();
		assertTrue(((CheckBox) again.findViewById(R.id.setting_topmenu_floating_checkbox)).isChecked());
		assertFalse(((CheckBox) again.findViewById(R.id.setting_topmenu_locked_checkbox)).isChecked());
	}
}
