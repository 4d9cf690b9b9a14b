/*
 * Robolectric test of the two game save screens. Save folders sit under
 * StoragePaths.GAME_SAVE_DIR, one per package. The list screen must show only com.example.rpg,
 * whose folder holds two files, and a tap must open the detail screen with its package and the
 * name Game 77. The detail screen is built from that same intent and must list one row per save
 * file.
 */
package com.valrerix.actionpoint.activity;

import static com.valrerix.actionpoint.GameHost.foregroundGame;
import static com.valrerix.actionpoint.GameHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.utils.StoragePaths;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSaveActivityTest {

	@Test
	public void listsTheGamesWithSavesAndAGamesSaves() throws Exception {
		foregroundGame("com.example.rpg", 77);
		File game = new File(StoragePaths.GAME_SAVE_DIR, "com.example.rpg");
		game.mkdirs();
		new File(game, "slot1.sav").createNewFile();
		new File(game, "slot2.sav").createNewFile();
		// A folder with no save files must be left out of the list.
		new File(StoragePaths.GAME_SAVE_DIR, "com.example.nosaves").mkdirs();

		final GameSaveActivity list = Robolectric.buildActivity(GameSaveActivity.class).setup().get();
		// Both screens load in the background and set adapter when done, so waitFor polls until it
		// is set.
		waitFor("the games", new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter != null;
			}
		});
		ListView games = (ListView) list.findViewById(android.R.id.list);
		assertEquals(1, games.getAdapter().getCount());
		// The shadow's performItemClick clicks by position, without a layout pass.
		shadowOf(games).performItemClick(0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("com.example.rpg", detail.getStringExtra("package_name"));
		assertEquals("Game 77", detail.getStringExtra("app_name"));

		// Reusing the intent from the list screen gives the detail screen exactly the extras the
		// tap passed.
		final GameSaveDetailActivity saves = Robolectric.buildActivity(GameSaveDetailActivity.class, detail).setup().get();
		waitFor("the saves", new Callable<Boolean>() {
			public Boolean call() {
				return saves.adapter != null;
			}
		});
		assertEquals("Game 77", ((TextView) saves.findViewById(android.R.id.text1)).getText().toString());
		ListView rows = (ListView) saves.findViewById(android.R.id.list);
		// Two save files must give two rows.
		assertEquals(2, rows.getAdapter().getCount());
	}
}
