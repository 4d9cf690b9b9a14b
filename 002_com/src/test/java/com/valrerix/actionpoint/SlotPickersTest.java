/*
 * Checks filling toolbar slots through the pickers. The setup installs a "Notes" app and puts one
 * contact, Ann, into FakeContactsProvider under the contacts authority. AsyncTasks run inline, and
 * WindowManagerService is started to show the toolbar. pick() opens FavouriteActivity for a slot
 * through the "tag" extra and taps row 0 (apps) or row 1 (contacts). The picker it starts is then
 * driven by tap(), which saves the chosen entry into that slot and finishes. toolbar() then finds
 * the rebuilt grid, whose cells must show the names and launch the app or place the call. A long
 * press must clear a slot in AppConfig. The static SettingFragment.panelShown is reset first so
 * its later value shows the picker set it.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valrerix.actionpoint.adapater.ShortcutListAdapter;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.AppEntry;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.service.WindowManagerService;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.view.MessageBarFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The program's slot pickers: an app and a contact into two toolbar slots, which then launch. */
@RunWith(RobolectricTestRunner.class)
public class SlotPickersTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the favourite list for a slot, as an empty toolbar slot does, and taps a fixed row. */
	private Intent pick(int slot, int row) {
		// The "tag" extra carries the slot index the pick will fill.
		FavouriteActivity fav = Robolectric.buildActivity(FavouriteActivity.class,
				new Intent(app, FavouriteActivity.class).putExtra("tag", slot)).setup().get();
		// A null view is passed; the row index also serves as the item id.
		fav.getListView().performItemClick(null, row, row);
		assertTrue(fav.isFinishing());
		return shadowOf(fav).getNextStartedActivity();
	}

	private static void tap(AdapterView<?> view, String name) {
		// Items must be AppEntry or ShortcutItem; any other type fails the cast. The first row
		// whose name matches is clicked.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			Object o = view.getAdapter().getItem(i);
			if (name.equals(o instanceof AppEntry ? ((AppEntry) o).getName() : ((ShortcutItem) o).getName())) {
				view.performItemClick(null, i, i);
				return;
			}
		}
		// Fails the test when no row carries the name.
		throw new AssertionError(name + " not listed");
	}

	/** The toolbar on screen: the overlay whose grid shows the slots. */
	private GridView toolbar() {
		// Among all overlays, only the one whose first child is a grid backed by
		// ShortcutListAdapter counts as the toolbar.
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof GridView
					&& ((GridView) ((ViewGroup) v).getChildAt(0)).getAdapter() instanceof ShortcutListAdapter) {
				GridView grid = (GridView) ((ViewGroup) v).getChildAt(0);
				// Measured and laid out so the grid creates its cell views and getChildAt works.
				grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
				grid.layout(0, 0, 480, 800);
				return grid;
			}
		}
		throw new AssertionError("no toolbar");
	}

	@Test
	public void pickedAppAndContactFillTwoSlotsThatLaunchThemAndLongPressClears() throws Exception {
		FloatingWindowTest.forgetEarlierWindows();
		// Running AsyncTasks on the calling thread fills the app and contact lists before the next
		// idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		EarlierPickersTest.installApp(app, "org.example.notes", "Notes");
		// The contact list is static, so it is cleared to drop entries from earlier tests.
		FakeContactsProvider.contacts.clear();
		FakeContactsProvider.add("7", "Ann", "5551234");
		Robolectric.setupContentProvider(FakeContactsProvider.class, "com.android.contacts");
		ServiceController<WindowManagerService> service = Robolectric.buildService(WindowManagerService.class)
				.create().startCommand(0, 1);
		idle();
		SettingFragment.panelShown = false;

		// Slot 3, row 0 leads to the app picker.
		Intent toApps = pick(3, 0);
		assertEquals(ShortcutActivity.class.getName(), toApps.getComponent().getClassName());
		ShortcutActivity apps = Robolectric.buildActivity(ShortcutActivity.class, toApps).setup().get();
		idle();
		tap((AdapterView<?>) apps.findViewById(R.id.app_shortcut_gridview), "Notes");
		assertTrue(apps.isFinishing());

		// Slot 4, row 1 leads to the contact picker.
		Intent toContacts = pick(4, 1);
		assertEquals(LinkmanActivity.class.getName(), toContacts.getComponent().getClassName());
		LinkmanActivity contacts = Robolectric.buildActivity(LinkmanActivity.class, toContacts).setup().get();
		idle();
		tap((AdapterView<?>) contacts.findViewById(R.id.ListView_contacts), "Ann");
		assertTrue(contacts.isFinishing());
		assertTrue(SettingFragment.panelShown);
		// Lets the toolbar rebuild, posted to the main looper, finish before the grid is read.
		idle();

		// The toolbar is rebuilt with both slots, and each launches its app or call.
		GridView grid = toolbar();
		assertEquals("Note", ((TextView) grid.getChildAt(3).findViewById(R.id.label)).getText().toString());
		assertEquals("Ann", ((TextView) grid.getChildAt(4).findViewById(R.id.label)).getText().toString());
		grid.getChildAt(3).performClick();
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals("org.example.notes.Main", launch.getComponent().getClassName());
		grid.getChildAt(4).performClick();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());

		// The long press clears slot 4 to type -1, while the app in slot 3 keeps type 1.
		grid.getChildAt(4).performLongClick();
		assertEquals(-1, ((ShortcutItem) new AppConfig(app).getItems().get(4)).getType());
		assertEquals(1, ((ShortcutItem) new AppConfig(app).getItems().get(3)).getType());

		// An app slot whose package has no main activity launches nothing.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("org.example.bare", "org.example.bare.Settings"));
		ShortcutItem bare = new ShortcutItem();
		bare.setName("Bare");
		bare.setValue("org.example.bare");
		bare.setType(1);
		new AppConfig(app).saveItem(bare, 5);
		// Rebuilds the toolbar from the saved config so slot 5 shows the new item.
		MessageBarFactory.refresh(FloatingWindowManager.getInstance().getHandler());
		idle();
		toolbar().getChildAt(5).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		// Destroying the service removes its overlays before later tests run.
		service.destroy();
		idle();
	}
}
