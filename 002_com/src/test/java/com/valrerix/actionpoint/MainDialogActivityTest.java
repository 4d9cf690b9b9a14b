/*
 * Covers MainDialogActivity: its two-page pager, and the toggle that starts and stops the floating
 * point service and saves its state. It also covers how the first start seeds the toolbox
 * database. pointView and keepRunning are static on the service and outlive any one instance, so
 * both are reset before each test.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.valrerix.actionpoint.entity.ToolboxItem;
import com.valrerix.actionpoint.service.ActionPointService;
import com.valrerix.actionpoint.store.ToolboxDatabase;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainDialogActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void noPointYet() {
		ActionPointService.pointView = null;
		ActionPointService.keepRunning = false;
	}

	@Test
	public void thePagesShowAndTheToggleShowsAndHidesThePoint() {
		MainDialogActivity dialog = Robolectric.buildActivity(MainDialogActivity.class).setup().get();
		// Two pages, guide and theme; swiping to the theme page changes the title.
		ViewPager pages = (ViewPager) dialog.findViewById(R.id.viewPager);
		pages.setCurrentItem(1);
		assertEquals(2, pages.getAdapter().getCount());
		assertEquals(app.getString(R.string.theme_page_title), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// The point is on by default, so the first start brings it up.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(ActionPointService.class.getName(), start.getComponent().getClassName());
		// The start request only records an intent. The service is built from it and started by
		// hand so pointView exists.
		ServiceController<ActionPointService> service = Robolectric.buildService(ActionPointService.class, start)
				.create().startCommand(0, 1);
		assertTrue(ActionPointService.pointView.isShown());
		Button toggle = (Button) dialog.findViewById(R.id.toggle_button);
		assertEquals(app.getString(R.string.hide_action_point), toggle.getText().toString());
		SharedPreferences prefs = app.getSharedPreferences("action_point", Context.MODE_PRIVATE);

		// Hiding sends a stop request, saves false under action_point_button_state and flips the
		// label. The service is destroyed by hand, after which its view must be cleared and no
		// notification left.
		toggle.performClick();
		assertEquals(ActionPointService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		assertNull(ActionPointService.pointView);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertEquals(app.getString(R.string.show_action_point), toggle.getText().toString());
		assertFalse(prefs.getBoolean("action_point_button_state", true));

		// Showing again saves true and requests a new start.
		toggle.performClick();
		assertEquals(ActionPointService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(app.getString(R.string.hide_action_point), toggle.getText().toString());
		assertTrue(prefs.getBoolean("action_point_button_state", false));
	}

	@Test
	public void theFirstStartSeedsTheToolboxOnceAndLaterStartsKeepTheUsersOrder() {
		Robolectric.buildActivity(MainDialogActivity.class).setup();
		ToolboxDatabase db = new ToolboxDatabase(app);
		// The seeded list holds more than five tools, with type 1 first.
		List<ToolboxItem> tools = db.loadItems(false);
		assertTrue(tools.size() > 5);
		assertEquals(1, tools.get(0).getType().intValue());
		// Reversing and saving puts another type first. After the second start that type must
		// still be first, so the second start did not seed over the saved order.
		Collections.reverse(tools);
		db.saveItems(tools);

		Robolectric.buildActivity(MainDialogActivity.class).setup();
		assertEquals(tools.get(0).getType(), new ToolboxDatabase(app).loadItems(false).get(0).getType());
	}
}
