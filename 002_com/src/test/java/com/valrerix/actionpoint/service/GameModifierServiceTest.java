package com.valrerix.actionpoint.service;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static com.valrerix.actionpoint.GameHost.suLog;
import static com.valrerix.actionpoint.GameHost.tap;
import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameModifierServiceTest {

	@Test
	public void searchingAValueSendsPtmemTheGamesPidAndANonNumberIsRefused() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		foregroundGame("com.example.cheatgame", 4242);
		final int mark = suLog().size();
		final String ptmem = app.getFilesDir().getAbsolutePath() + "/ptmem";

		final GameModifierService service = Robolectric.buildService(GameModifierService.class,
				new Intent(app, GameModifierService.class)).create().startCommand(0, 1).get();
		assertTrue(new File(ptmem).canExecute());

		tap(GameModifierService.overlayView);
		assertTrue(service.floatingPanel.isShowing());
		assertEquals("[Game 4242]", ((TextView) service.floatingPanel.findViewById(R.id.cheat_menu_appname)).getText().toString());
		service.floatingPanel.findViewById(R.id.cheat_menu_start).performClick();
		((EditText) service.floatingPanel.findViewById(R.id.value_x)).setText("1O0");
		service.floatingPanel.findViewById(R.id.value_x_apply).performClick();
		assertEquals(app.getString(R.string.cheat_tip_fail_value), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, service.progressPanel.getVisibility());
		((EditText) service.floatingPanel.findViewById(R.id.value_x)).setText("100");
		service.floatingPanel.findViewById(R.id.value_x_apply).performClick();

		waitFor("the search", new Callable<Boolean>() {
			public Boolean call() {
				return service.progressPanel.getVisibility() == View.GONE;
			}
		});
		assertTrue(suLog().subList(mark, suLog().size()).contains(ptmem + " 4242 search 100"));
		assertTrue(service.xInput.isEnabled());
	}
}
