/*
 * Tests the older favourite pickers end to end. The favourite list for a slot starts a custom
 * action, which resolves to the app or contact picker, and a pick writes that slot's entries into
 * the "favourite" preferences. setUp adds one launcher app through the shadow package manager and
 * one contact through a fake contacts provider. It also runs AsyncTasks inline so the lists are
 * filled by the time setup() returns.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valrerix.actionpoint.activity.FavouriteActivity;
import com.valrerix.actionpoint.activity.LinkmanActivity;
import com.valrerix.actionpoint.activity.ShortcutActivity;
import com.valrerix.actionpoint.entity.FavouriteItem;
import com.valrerix.actionpoint.entity.InstalledAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The earlier generation's favourite pickers (activity/): an app and a contact into their slots. */
@RunWith(RobolectricTestRunner.class)
public class EarlierPickersTest {

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		installApp(app, "org.example.notes", "Notes");
		// The provider's contact list is static, so it is cleared first; otherwise contacts added
		// by earlier tests would be listed too.
		FakeContactsProvider.contacts.clear();
		FakeContactsProvider.add("7", "Ann", "5551234");
		Robolectric.setupContentProvider(FakeContactsProvider.class, "com.android.contacts");
	}

	static void installApp(Application app, String pkg, String label) {
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		// addActivityIfNotPresent returns the registered ActivityInfo, whose label is set in
		// place; the MAIN and LAUNCHER filter is what makes a launcher query find the app.
		ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		info.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/** Opens the favourite list for a slot, taps a row and follows the action it starts. */
	private Intent pickFromFavourites(int slot, int row, String action) {
		FavouriteActivity fav = Robolectric.buildActivity(FavouriteActivity.class,
				new Intent(app, FavouriteActivity.class).putExtra("tag", slot)).setup().get();
		ListView list = fav.getListView();
		// A null view is passed, so the picker has to act on the position alone; it starts the
		// next action and finishes.
		list.performItemClick(null, row, row);
		Intent next = shadowOf(fav).getNextStartedActivity();
		assertEquals(action, next.getAction());
		assertTrue(fav.isFinishing());
		return next;
	}

	private int positionOf(AdapterView<?> view, String name) {
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			Object o = view.getAdapter().getItem(i);
			// Items are FavouriteItem or InstalledAppInfo depending on the list, so the name
			// getter is chosen by the item's type.
			String n = o instanceof FavouriteItem ? ((FavouriteItem) o).getName() : ((InstalledAppInfo) o).getAppName();
			if (name.equals(n)) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void pickedAppAndContactAreSavedToTheStore() {
		Intent toApps = pickFromFavourites(3, 0, "com.valrerix.actionpoint.SHORTCUT");
		// Resolving the action through the package manager checks that the manifest maps the
		// custom action to the picker activity.
		assertEquals(ShortcutActivity.class.getName(),
				app.getPackageManager().resolveActivity(toApps, 0).activityInfo.name);
		ShortcutActivity apps = Robolectric.buildActivity(ShortcutActivity.class, toApps).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> grid = (AdapterView<?>) apps.findViewById(R.id.shortcut_grid);
		// The app is picked by its label and not by a fixed position, so other launcher entries
		// cannot shift it.
		grid.performItemClick(null, positionOf(grid, "Notes"), 0);
		assertTrue(apps.isFinishing());

		Intent toContacts = pickFromFavourites(4, 1, "com.valrerix.actionpoint.LINKMAN");
		assertEquals(LinkmanActivity.class.getName(),
				app.getPackageManager().resolveActivity(toContacts, 0).activityInfo.name);
		LinkmanActivity contacts = Robolectric.buildActivity(LinkmanActivity.class, toContacts).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AdapterView<?> list = (AdapterView<?>) contacts.findViewById(R.id.contacts_list);
		list.performItemClick(null, positionOf(list, "Ann"), 0);

		SharedPreferences store = app.getSharedPreferences("favourite", 0);
		// Slot 3 holds an app (type 1 with its package) and slot 4 a contact (type 2 with name and
		// number), and both slots are marked selected.
		assertEquals(1, store.getInt("type_3", -1));
		assertEquals("org.example.notes", store.getString("package_3", null));
		assertTrue(store.getBoolean("selected_3", false));
		assertEquals(2, store.getInt("type_4", -1));
		assertEquals("Ann", store.getString("name_4", null));
		assertEquals("5551234", store.getString("value_4", null));
		assertTrue(store.getBoolean("selected_4", false));
	}
}
