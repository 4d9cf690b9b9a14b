package com.valrerix.actionpoint.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A grid whose items are dragged after a long press. Each time the dragged item passes over
 * another position the listener is told (drag start, position), and the dragged item is then at
 * that position. Near the top or bottom edge DragScroller scrolls the grid.
 */
public class DragGridView extends GridView {

	Handler handler = new Handler();
	Runnable scrollRunnable = new DragScroller(this);
	int moveX;
	int moveY;
	int downScrollBorder;
	int upScrollBorder;

	private PositionListener dragListener;
	private int dragPosition = INVALID_POSITION;
	private boolean dragging;
	private View dragView;

	private final Runnable startDrag = new Runnable() {
		@Override
		public void run() {
			dragging = true;
			dragView = getChildAt(dragPosition - getFirstVisiblePosition());
			if (dragView != null) {
				dragView.setAlpha(0.5f);
			}
		}
	};

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(PositionListener listener) {
		this.dragListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		upScrollBorder = h / 4;
		downScrollBorder = h * 3 / 4;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (dragPosition != INVALID_POSITION) {
				handler.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(startDrag);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			moveX = (int) ev.getX();
			moveY = (int) ev.getY();
			handler.removeCallbacks(scrollRunnable);
			handler.post(scrollRunnable);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(scrollRunnable);
			dragging = false;
			if (dragView != null) {
				dragView.setAlpha(1f);
			}
			break;
		}
		return true;
	}

	/** Moves the dragged item to the position under the pointer, if that is another one. */
	void onDragItem(int x, int y) {
		int position = pointToPosition(x, y);
		if (position != INVALID_POSITION && position != dragPosition) {
			if (dragListener != null) {
				dragListener.onDragPosition(dragPosition, position);
			}
			dragPosition = position;
		}
	}
}
