/*
 * Tests the MyMainActivity shell. The splash hands over to the main screen with the settings
 * fragment. The service and lock switches persist their state and drive WindowManagerService. The
 * panel row opens the drag screen, whose new order is saved. The side menu shares, opens feedback
 * and shows the about page, back asks before quitting, and the feedback dialog appears at start
 * only once. Each test idles the main looper after setup so posted work such as fragment changes
 * runs before the assertions.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.gdt.InterteristalActivity;
import com.umeng.fb.ConversationActivity;
import com.valrerix.actionpoint.fragment.AboutFragment;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.ActionItem;
import com.valrerix.actionpoint.service.WindowManagerService;
import com.valrerix.actionpoint.storage.AppConfig;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherShowsSplashThenMainScreenWithSettingsPage() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setClass(app, WelcomeActivity.class);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
		Intent next = null;
		// The splash hands over on a timer. Each round pairs a short real sleep with 200 ms of
		// looper time, for at most 100 rounds. If the main screen is never started, next stays
		// null and the assertion fails.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			next = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class, next).setup().get();
		idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
		assertNotNull(main.findViewById(R.id.service_layout));
	}

	@Test
	public void serviceSwitchStartsAndStopsTheServiceAndSurvivesARestart() {
		ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
		idle();
		controller.get().findViewById(R.id.service_layout).performClick();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(WindowManagerService.class.getName(), started.getComponent().getClassName());

		// A new activity reads the saved switch state, so the box is ticked again without a click.
		MyMainActivity again = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		assertTrue(((CheckBox) again.findViewById(R.id.service_check)).isChecked());
		again.findViewById(R.id.service_layout).performClick();
		assertEquals(WindowManagerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(((CheckBox) again.findViewById(R.id.service_check)).isChecked());
	}

	@Test
	public void lockSwitchRestartsTheServiceWhenTheScreenComesOnAndTheAdRowsOpenTheirScreens() {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		// While the lock switch is off, screen-on starts nothing.
		assertEquals(null, shadowOf(app).getNextStartedService());
		main.findViewById(R.id.lock_layout).performClick();
		assertTrue(((CheckBox) main.findViewById(R.id.lock_check)).isChecked());
		// With the switch on, the same broadcast starts the window service.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertEquals(WindowManagerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		main.findViewById(R.id.ads_layout).performClick();
		assertEquals(AdsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.interstitial_layout).performClick();
		assertEquals(InterteristalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void panelRowOpensDragAndTheNewOrderIsReadBack() {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		main.findViewById(R.id.panel_layout).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(DragActivity.class.getName(), intent.getComponent().getClassName());

		DragActivity drag = Robolectric.buildActivity(DragActivity.class, intent).setup().get();
		GridView grid = (GridView) drag.findViewById(R.id.dg_types);
		// A fixed 480x800 layout gives the grid real cells whose positions the touch events can
		// target.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 480, 800);
		View first = grid.getChildAt(0);
		View third = grid.getChildAt(2);
		long down = SystemClock.uptimeMillis();
		float x0 = first.getLeft() + first.getWidth() / 2f, y0 = first.getTop() + first.getHeight() / 2f;
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
		// The finger is held for 1 s of looper time before moving, long enough to count as a long
		// press, which starts the drag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		float x2 = third.getLeft() + third.getWidth() / 2f;
		// The finger moves to the third cell's centre on the same row and is released there. The
		// order read back is 77, 78, 76, so the item that was first (type 76) now sits third.
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 1200, MotionEvent.ACTION_MOVE, x2, y0, 0));
		idle();
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, x2, y0, 0));

		// A new AppConfig reads the order from storage, which shows the drag was saved and not
		// only shown on screen.
		List order = new AppConfig(app).getShortcuts();
		assertEquals(77, ((ActionItem) order.get(0)).getType());
		assertEquals(78, ((ActionItem) order.get(1)).getType());
		assertEquals(76, ((ActionItem) order.get(2)).getType());
		drag.findViewById(R.id.iv_back).performClick();
		assertTrue(drag.isFinishing());
	}

	@Test
	public void sideMenuSharesOpensFeedbackAndShowsAboutWithVersion() {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		main.findViewById(R.id.menu_button).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());

		main.findViewById(R.id.share_item).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must carry the download link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://download.example/app/index/21"));

		main.findViewById(R.id.feedback_item).performClick();
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.about_item).performClick();
		idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutFragment);
		// The version line and the title come from the about page and are compared with literal
		// text.
		assertEquals("版本 1.0", ((TextView) main.findViewById(R.id.about_version_info)).getText().toString());
		assertEquals("关于", ((TextView) main.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void backShowsTheExitDialogAndQuitFinishesTheApp() {
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		// Cleared so that the latest dialog is the one back opens, not the feedback dialog shown
		// at start.
		ShadowDialog.reset();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(main.isFinishing());
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup row = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
		// The row's second button quits: the dialog must be dismissed and the activity finished.
		row.getChildAt(1).performClick(); // 退出
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void feedbackDialogShowsOnceAtStartButAlwaysFromAbout() {
		// The first start shows the dialog. A second activity in the same test shows none, while
		// the about page's send-info row opens it again.
		ShadowDialog.reset();
		MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		idle();
		assertNotNull(ShadowDialog.getLatestDialog());
		ShadowDialog.reset();
		Robolectric.buildActivity(MyMainActivity.class).setup();
		idle();
		assertEquals(null, ShadowDialog.getLatestDialog());
		main.findViewById(R.id.about_item).performClick();
		idle();
		main.findViewById(R.id.send_info_layout).performClick();
		assertNotNull(ShadowDialog.getLatestDialog());
	}
}
