/*
 * Lets list rows be reordered by dragging them by a handle. On a press at or right of the handle,
 * onInterceptTouchEvent records where the drag starts and the edge zones that trigger
 * auto-scrolling. It also snapshots the row into a bitmap shown in a separate WindowManager
 * window. onTouchEvent then moves that window vertically, tracks the row under the finger and
 * scrolls the list near the top or bottom. On release it removes the window and reports the from
 * and to positions to the listener and to ToolboxAdapter. Without a listener set through
 * setDropListener, touches get the normal ListView handling.
 */
package com.valrerix.actionpoint.custorm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ToolboxAdapter;
import com.valrerix.actionpoint.custom.ItemMoveListener;

/**
 * ListView whose rows are dragged by a handle. The dragged row is drawn as a bitmap in its own
 * window, and the drop is reported to the ItemMoveListener.
 */
public class MDragListView extends ListView {

	private ItemMoveListener dropListener;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int itemnumber = pointToPosition(x, y);
			if (itemnumber == AdapterView.INVALID_POSITION)
				break;
			ViewGroup item = (ViewGroup) getChildAt(itemnumber
					- getFirstVisiblePosition());
			// The grab offset is the touch point relative to the row's top-left corner. The touch
			// offset converts list coordinates to screen coordinates. For example, with a row top
			// at 100, a touch at y 130 and the list placed at screen y 200: grabOffsetY is 30,
			// touchOffsetY is 200, and dragParams.y is 130 - 30 + 200 = 300, the row's top on
			// screen.
			grabOffsetX = x - item.getLeft();
			grabOffsetY = y - item.getTop();
			touchOffsetX = ((int) ev.getRawX()) - x;
			touchOffsetY = ((int) ev.getRawY()) - y;

			View dragHandle = item.findViewById(R.id.iv_recommended_app_drag);
			// The grab area reaches 20 px left of the handle. Presses elsewhere only start the
			// normal ListView handling.
			if (dragHandle != null && x > dragHandle.getLeft() - 20) {
				// The scroll zones begin at least touchSlop away from the press, so a press that
				// is already near an edge does not scroll at once. With a height of 900, y of 100
				// and a touchSlop of 16, upperBound = min(84, 300) = 84 and lowerBound = max(116,
				// 600) = 600.
				upperBound = Math.min(y - touchSlop, getHeight() / 3);
				lowerBound = Math.max(y + touchSlop, getHeight() * 2 / 3);
				fromPosition = itemnumber;
				toPosition = itemnumber;
				item.setBackgroundColor(getResources().getColor(
						R.color.gray_dark));
				item.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());
				// Removes any overlay left from an earlier press before adding a new one.
				removeDragView();
				dragParams = new WindowManager.LayoutParams();
				dragParams.gravity = Gravity.LEFT | Gravity.TOP;
				dragParams.x = x - grabOffsetX + touchOffsetX;
				dragParams.y = y - grabOffsetY + touchOffsetY;
				dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				// FLAG_NOT_TOUCHABLE lets touches pass through the overlay to the list, so this
				// view keeps receiving the move and up events.
				dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
				dragParams.format = PixelFormat.TRANSLUCENT;
				dragParams.windowAnimations = 0;

				ImageView iv = new ImageView(context);
				iv.setImageBitmap(bitmap);
				iv.setPadding(0, 0, 0, 0);
				windowManager.addView(iv, dragParams);
				dragView = iv;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			// Clears the image so the view no longer holds the row snapshot.
			dragView.setImageDrawable(null);
			dragView = null;
		}
	}

	/**
	 * Applied to the overlay on the first move event, not when it is created.
	 */
	private static final float dragAlpha = 0.9f;

	private WindowManager.LayoutParams dragParams;

	private static final int UPDATE_TIME = 30;

	private int fromPosition;

	private int grabOffsetX, grabOffsetY;

	private int touchOffsetX, touchOffsetY;

	private int lowerBound;

	private int toPosition;

	private int touchSlop;

	private int upperBound;

	private static final int velocityMax = 16;

	private static final int velocityMin = 4;

	private WindowManager windowManager;

	private ImageView dragView;

	private Context context;

	public MDragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		ViewConfiguration vc = ViewConfiguration.get(this.context);
		touchSlop = vc.getScaledTouchSlop();
	}
	
	public MDragListView(Context context) {
		super(context);
		this.context = context;
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		ViewConfiguration vc = ViewConfiguration.get(this.context);
		touchSlop = vc.getScaledTouchSlop();
	}

	public final void setDropListener(ItemMoveListener dropListener) {
		this.dropListener = dropListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// No drag is in progress, so the event gets the ordinary ListView handling.
		if ((dragView == null) || (toPosition == AdapterView.INVALID_POSITION)) {
			return super.onTouchEvent(ev);
		}
		if (dropListener == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_CANCEL:
			removeDragView();
			break;
		case MotionEvent.ACTION_UP:
			removeDragView();
			// The move is reported only for a position inside the adapter's range.
			if (toPosition >= 0 && toPosition < getCount()) {
				dropListener.onItemMove(fromPosition, toPosition);
				ToolboxAdapter.setMovedPosition(toPosition);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			if (dragView != null) {
				dragParams.alpha = dragAlpha;
				dragParams.y = y - grabOffsetY + touchOffsetY;
				windowManager.updateViewLayout(dragView, dragParams);
			}
			int more = 0;

			// An x of 0 makes only the vertical position count. Over a gap between rows, the last
			// valid target is kept.
			int itemnumber = pointToPosition(0, y);
			if (itemnumber != AdapterView.INVALID_POSITION) {
				toPosition = itemnumber;
			}
			if (y < upperBound) {
				// Moves the target row 8 px down (or up for -8) through setSelectionFromTop while
				// the finger is in an edge zone.
				more = 8;
			} else if (y > lowerBound) {
				more = -8;
			}
			if (more != 0) {
				View view = getChildAt(toPosition - getFirstVisiblePosition());
				int pos = view.getTop();
				setSelectionFromTop(toPosition, pos + more);
			}
			// Once the finger leaves the start area, the zones reset to the top and bottom thirds
			// of the list.
			if (y >= getHeight() / 3) {
				upperBound = getHeight() / 3;
			}
			if (y <= getHeight() * 2 / 3) {
				lowerBound = getHeight() * 2 / 3;
			}
			// With a height of 900 and lowerBound at 600, a y above 750 scrolls 16 px and a y
			// between 600 and 750 scrolls 4 px. At the last item the scroll is 1 px. Upward
			// scrolling stops when the first row is fully shown.
			int velocity = 0;
			if (y > lowerBound) {
				if (getLastVisiblePosition() < getCount() - 1) {
					velocity = y > (getHeight() + lowerBound) / 2 ? velocityMax
							: velocityMin;
				} else {
					velocity = 1;
				}
			} else if (y < upperBound) {
				velocity = y < upperBound / 2 ? -velocityMax : -velocityMin;

				if (getFirstVisiblePosition() == 0
						&& getChildAt(0).getTop() >= getPaddingTop()) {
					velocity = 0;
				}
			}
			if (velocity != 0) {
				// Each move event scrolls by velocity pixels over 30 ms.
				smoothScrollBy(velocity, UPDATE_TIME);
			}
			break;
		}

		// Every event is consumed while a drag is active.
		return true;
	}
}
