/*
 * Drives the floating bar end to end under Robolectric. The settings switch starts the window
 * service, which adds the bar to the shadow window manager. Taps on the bar open a message box
 * whose grid cells start activities or open a slot toolbar. overlays() subtracts the windows
 * recorded right after the main screen comes up, so each assertion sees only the bar, box or
 * toolbar. The window views are held in fields of FloatingWindowManager that outlive a test, so
 * each test clears them first with forgetEarlierWindows.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.service.WindowManagerService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Windows present just after the main screen is shown. They must be captured before the
	 * service starts, or the bar would be counted as part of the screen and vanish from
	 * overlays().
	 */
	private List<View> screens = new ArrayList<View>();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The windows added since the main screen: the floating window's overlays. */
	private List<View> overlays() {
		List<View> views = new ArrayList<View>(((ShadowWindowManagerImpl) Shadow.extract(
				app.getSystemService(Context.WINDOW_SERVICE))).getViews());
		views.removeAll(screens);
		return views;
	}

	/** Lays out the overlay's grid and taps the cell with this label. */
	private static GridView tap(View overlay, String label) {
		// The overlay's first child must be the grid. Without a measure and layout the grid has no
		// child views to search, so a fixed 480-wide layout is forced before matching each cell's
		// label text.
		GridView grid = (GridView) ((ViewGroup) overlay).getChildAt(0);
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		grid.layout(0, 0, 480, 800);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (label.equals(((TextView) cell.findViewById(R.id.label)).getText().toString())) {
				cell.performClick();
				idle();
				return grid;
			}
		}
		// No cell carried the label, so the test fails with the label as its message.
		throw new AssertionError(label);
	}

	/** Forgets the bar, box and toolbar of an earlier test in this process, shown in its window manager. */
	static void forgetEarlierWindows() throws Exception {
		// overlayView is a static field that is nulled directly. messageView and toolbarView are
		// private fields of the singleton and are nulled through reflection.
		FloatingWindowManager.overlayView = null;
		for (String name : new String[] {"messageView", "toolbarView"}) {
			Field view = FloatingWindowManager.class.getDeclaredField(name);
			view.setAccessible(true);
			view.set(FloatingWindowManager.getInstance(), null);
		}
	}

	@Test
	public void switchShowsTheBarWithItsMessageBoxAndSlotToolbarWhichCloseThemselvesAndSwitchOffRemovesAll()
			throws Exception {
		forgetEarlierWindows();
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		screens = overlays();
		main.findViewById(R.id.service_layout).performClick();
		// The click only records a start request. The service is then built from that intent and
		// driven through create and startCommand by hand.
		Intent start = shadowOf(app).getNextStartedService();
		ServiceController<WindowManagerService> service = Robolectric.buildService(WindowManagerService.class, start)
				.create().startCommand(0, 1);
		idle();
		View bar = FloatingWindowManager.overlayView;
		assertEquals(List.of(bar), overlays());
		assertTrue(SettingFragment.serviceStarted);
		service.startCommand(0, 2); // a repeated start keeps the one bar
		idle();
		assertEquals(List.of(bar), overlays());

		bar.performClick();
		idle();
		View box = overlays().get(0);
		assertEquals(1, overlays().size());
		// The box grid holds 8 cells. Tapping home starts a launcher intent and closes the box,
		// leaving only the bar.
		assertEquals(8, tap(box, app.getString(R.string.back_to_home)).getAdapter().getCount());
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(List.of(bar), overlays());

		bar.performClick();
		idle();
		// These are real sleeps, not looper time. After 9 s the box is still the only overlay.
		// After 10.5 s in total plus 300 ms of looper time, it has closed and the bar is back.
		Thread.sleep(9000);
		idle();
		assertEquals(List.of(box), overlays());
		Thread.sleep(1500); // 10 s after it was shown, the box closes itself
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(List.of(bar), overlays());

		bar.performClick();
		idle();
		tap(box, app.getString(R.string.launch_task_manager));
		View toolbar = overlays().get(0);
		assertEquals(1, overlays().size());
		// Tapping the cell with the empty label opens FavouriteActivity. The toolbar grid also
		// holds 8 cells.
		assertEquals(8, tap(toolbar, "").getAdapter().getCount()); // an empty slot opens the picker
		assertEquals(FavouriteActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertEquals(List.of(bar), overlays());

		bar.performClick();
		idle();
		tap(box, app.getString(R.string.launch_apkmanager));
		Intent apkManager = shadowOf(app).getNextStartedActivity();
		assertEquals(ApkManagerActivity.class.getName(), apkManager.getComponent().getClassName());
		// Switching off only sends a stop request. destroy is called next so the service removes
		// its windows and clears the started flag.
		main.findViewById(R.id.service_layout).performClick();
		assertEquals(WindowManagerService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		idle();
		assertEquals(List.of(), overlays());
		assertFalse(SettingFragment.serviceStarted);
		Robolectric.buildActivity(ApkManagerActivity.class, apkManager).setup().destroy(); // brings no bar back
		idle();
		assertEquals(List.of(), overlays());
	}

	/** The settings switch on: the service shows the bar. */
	private View startBar() throws Exception {
		forgetEarlierWindows();
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		screens = overlays();
		main.findViewById(R.id.service_layout).performClick();
		Robolectric.buildService(WindowManagerService.class, shadowOf(app).getNextStartedService())
				.create().startCommand(0, 1);
		idle();
		return FloatingWindowManager.overlayView;
	}

	private static void drag(View bar, int dx, int dy) {
		// The down event is at (400, 300), and the move and up events carry the full offset from
		// it, so the bar's move equals (dx, dy).
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400 + dx, 300 + dy, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400 + dx, 300 + dy, 0));
		idle();
	}

	@Test
	public void aDragMovesTheBarWhichComesBackThereAfterTheMessageBoxWhileATapOpensTheBox() throws Exception {
		View bar = startBar();
		// The bar moves 310 px left and 510 px down.
		drag(bar, -310, 510);
		WindowManager.LayoutParams moved = (WindowManager.LayoutParams) bar.getLayoutParams();
		assertEquals(310, moved.x); // the bar's gravity is right: x counts from the right edge
		assertEquals(510, moved.y);
		assertEquals(List.of(bar), overlays());

		drag(bar, 2, 1); // under the touch slop: a tap
		View box = overlays().get(0);
		assertEquals(1, overlays().size());
		assertFalse(box == bar);
		tap(box, app.getString(R.string.back_to_home));
		assertEquals(List.of(bar), overlays());
		// After the box closes, the bar is added back at its dragged position rather than at a
		// default one.
		moved = (WindowManager.LayoutParams) bar.getLayoutParams();
		assertEquals(310, moved.x);
		assertEquals(510, moved.y);
	}

	private static View button(Dialog dialog, String text) {
		// The dialog's content holds a group whose last child is the button row. The button in
		// that row is then found by its text.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		buttons = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (text.equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
				return buttons.getChildAt(i);
			}
		}
		throw new AssertionError(text);
	}

	@Test
	public void withRootRefusedTheGrantRootPromptClosesOnEitherButtonWithTheBarBack() throws Exception {
		// RootSandbox is process-wide state. It is reset before and after the test so the refused
		// root does not leak into other tests.
		RootSandbox.reset();
		RootSandbox.denyRoot();
		View bar = startBar();
		// Both buttons of the grant prompt are tried in turn, each after a fresh opening of the
		// box.
		for (String choice : new String[] {"取消", "获取授权"}) {
			bar.performClick();
			idle();
			tap(overlays().get(overlays().size() - 1), app.getString(R.string.action_capture_screen));
			// While the prompt is up the bar is removed. Either button must close the dialog,
			// finish the screen and put the bar back.
			assertFalse(overlays().contains(bar));
			Intent prompt = shadowOf(app).getNextStartedActivity();
			assertEquals(DialogActivity.class.getName(), prompt.getComponent().getClassName());
			DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, prompt).setup().get();
			Dialog dialog = ShadowDialog.getLatestDialog();
			button(dialog, choice).performClick();
			idle();
			assertTrue(!dialog.isShowing() && screen.isFinishing());
			assertTrue(overlays().contains(bar));
		}
		// No screen capture command reached the sandbox, and a DownloadService start was requested
		// with the tool's package name as its extra.
		assertTrue(!RootSandbox.log().contains("screencap"));
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals("com.nb.roottool", download.getStringExtra("packageName"));
		RootSandbox.reset();
	}
}
