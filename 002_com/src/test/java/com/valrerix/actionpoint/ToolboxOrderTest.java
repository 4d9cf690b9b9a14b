/*
 * Checks the toolbox order screen. The test seeds the default toolbox and opens
 * Setting4ToolboxActivity with its list laid out at 480×800 so row views exist. It drags the first
 * row by its handle onto the third row with synthetic touch events, then reads the saved order
 * from ToolboxDatabase. After reopening the screen, it checks the row count and which activity two
 * rows start. Finally it checks that a drag's floating picture window appears on touch-down and
 * goes away on cancel.
 */
package com.valrerix.actionpoint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.valrerix.actionpoint.activity.ProcessManagerActivity;
import com.valrerix.actionpoint.activity.ScreenShotSettingActivity;
import com.valrerix.actionpoint.activity.Setting4ToolboxActivity;
import com.valrerix.actionpoint.entity.ToolboxItem;
import com.valrerix.actionpoint.store.ToolboxDatabase;
import com.valrerix.actionpoint.utils.ActionPointDefaults;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The toolbox order screen: a dragged row's new order is kept, and the rows open their tools. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxOrderTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private ListView open() {
		Setting4ToolboxActivity activity = Robolectric.buildActivity(Setting4ToolboxActivity.class).setup().get();
		ListView list = activity.getListView();
		// Without measure and layout, the list has no child rows to read positions from or to
		// click.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private String opened(ListView list, int row) {
		// Passing the laid-out child lets the click use that row's view; the started activity's
		// class names the opened tool.
		list.performItemClick(list.getChildAt(row), row, row);
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void draggedOrderIsReadBackAndRowsOpenTheirTools() {
		new ActionPointDefaults(app).initToolbox(); // as the first start does
		ListView list = open();
		// Drag the first tool by its handle onto the third row.
		View first = list.getChildAt(0);
		View handle = first.findViewById(R.id.check_layout);
		// Touches the handle's horizontal centre; rows start at x 0 within the list.
		float x = handle.getLeft() + handle.getWidth() / 2f;
		float y0 = first.getTop() + first.getHeight() / 2f;
		// Row heights are taken as equal, so the first row's half height lands at the middle of
		// the third row.
		float y2 = list.getChildAt(2).getTop() + first.getHeight() / 2f;
		// All three events share one down time so the list treats them as a single gesture.
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y2, 0));
		shadowOf(Looper.getMainLooper()).idle();

		// Saved without the fixed row, which is put back at 5 on the next open.
		List<Integer> types = new ArrayList<Integer>();
		for (ToolboxItem item : new ToolboxDatabase(app).loadItems(false)) {
			types.add(item.getType());
		}
		// Ten types are saved, while the reopened screen shows one row more.
		assertEquals(List.of(2, 12, 1, 3, 4, 5, 6, 7, 8, 9), types);

		list = open();
		// The 10 saved rows plus the fixed row give 11.
		assertEquals(11, list.getCount());
		// Rows 0 to 4 sit before the fixed row at 5, so row 2 is saved type 1 and row 1 is type
		// 12.
		assertEquals(ProcessManagerActivity.class.getName(), opened(list, 2));
		assertEquals(ScreenShotSettingActivity.class.getName(), opened(list, 1));

		// A cancelled drag takes its row's picture off the screen.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
		// Touch-down on the handle adds the drag picture as an ImageView window.
		assertEquals(1, dragPictures());
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_CANCEL, x, y0, 0));
		assertEquals(0, dragPictures());
	}

	/**
	 * Counts ImageView windows among all overlays.
	 */
	private long dragPictures() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()
				.stream().filter(v -> v instanceof ImageView).count();
	}
}
