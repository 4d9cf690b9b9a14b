/*
 * Drives GameModifierService against a game that GameHost puts in the foreground, whose memory is
 * a text file of address and value lines in the root sandbox. A tap on the overlay opens the
 * panel, and a value that is not a number is refused with a toast. A search for 100 then finds two
 * addresses, and a new value written to them shows up in the file. A restart with no foreground
 * task checks the emptied inputs and the mode left after start.
 */
package com.valrerix.actionpoint.service;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static com.valrerix.actionpoint.GameHost.tap;
import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.RootSandbox;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game's memory is the file proc/PID/mem in the device stand-in's sandbox, as stubs/ptmem reads it. */
@RunWith(RobolectricTestRunner.class)
public class GameModifierServiceTest {

	@Test
	public void aValueSearchedInTheGameIsFoundAndRewrittenAndANonNumberIsRefused() throws Exception {
		// A fresh sandbox, so a mem file or su log left by an earlier test counts for nothing.
		RootSandbox.reset();
		Application app = RuntimeEnvironment.getApplication();
		foregroundGame("com.example.cheatgame", 4242);
		// The path is proc/PID/mem under the sandbox, with the pid given to foregroundGame.
		final File memory = new File(RootSandbox.dir(), "proc/4242/mem");
		memory.getParentFile().mkdirs();
		// Two of the three addresses hold 100, so the search must count 2; the 7 at 0x20 must
		// survive the rewrite.
		Files.write(memory.toPath(), "0x10 100\n0x20 7\n0x30 100\n".getBytes(StandardCharsets.UTF_8));

		final GameModifierService service = Robolectric.buildService(GameModifierService.class,
				new Intent(app, GameModifierService.class)).create().startCommand(0, 1).get();
		// Starting the service must leave the ptmem tool in the files folder as an executable.
		assertTrue(new File(app.getFilesDir(), "ptmem").canExecute());

		tap(GameModifierService.overlayView);
		assertTrue(service.floatingPanel.isShowing());
		// The name is foregroundGame's label, "Game " plus the pid, shown in brackets.
		assertEquals("[Game 4242]", ((TextView) service.floatingPanel.findViewById(R.id.cheat_menu_appname)).getText().toString());
		service.floatingPanel.findViewById(R.id.cheat_menu_start).performClick();
		((EditText) service.floatingPanel.findViewById(R.id.value_x)).setText("1O0");
		service.floatingPanel.findViewById(R.id.value_x_apply).performClick();
		assertEquals(app.getString(R.string.cheat_tip_fail_value), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, service.progressPanel.getVisibility());
		((EditText) service.floatingPanel.findViewById(R.id.value_x)).setText("100");
		service.floatingPanel.findViewById(R.id.value_x_apply).performClick();

		// The search runs off the main thread; the progress panel going back to GONE marks its
		// end.
		waitFor("the search", new Callable<Boolean>() {
			public Boolean call() {
				return service.progressPanel.getVisibility() == View.GONE;
			}
		});
		// infoView shows the number of matches, here 0x10 and 0x30.
		assertEquals("2", service.infoView.getText().toString());
		assertTrue(service.xInput.isEnabled());
		((EditText) service.floatingPanel.findViewById(R.id.value_y)).setText("999");
		service.floatingPanel.findViewById(R.id.value_y_apply).performClick();
		// The write reaches the file later, so the file is polled until both matches read 999
		// while 0x20 still reads 7.
		waitFor("the new value", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return RootSandbox.read(memory).equals("0x10 999\n0x20 7\n0x30 999\n");
			}
		});

		// started again, with no foreground app to be found: the panel shows the emptied inputs, and start does nothing
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
		// onStartCommand is called straight on the same instance, with start id 2, as a second
		// start of a running service.
		service.onStartCommand(new Intent(app, GameModifierService.class), 0, 2);
		tap(GameModifierService.overlayView);
		assertEquals("", ((EditText) service.floatingPanel.findViewById(R.id.value_y)).getText().toString());
		service.floatingPanel.findViewById(R.id.cheat_menu_start).performClick();
		assertEquals(2, service.mode);
	}
}
