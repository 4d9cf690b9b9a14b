/*
 * A ListView whose rows can be dragged to a new position. On ACTION_DOWN near a row's check_layout
 * child, onInterceptTouchEvent copies that row into a bitmap and adds it as a floating ImageView
 * window through the WindowManager. Later onTouchEvent calls move that image vertically, track the
 * row under the finger and scroll the list near its edges. On ACTION_UP the image is removed and,
 * if a listener is set, onItemMove(from, to) is called and ToolboxAdapter is given the new
 * position. A non-null dragImage marks an active drag, and every end of a drag goes through
 * removeDragImage.
 */
package com.valrerix.actionpoint.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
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

public class MDragListView extends ListView {

	private WindowManager windowManager;
	private WindowManager.LayoutParams dragParams;
	private ImageView dragImage;
	private Context context;
	/**
	 * Distance in pixels, scaled to the display, that a touch may travel before the system counts
	 * it as a scroll; here it widens the edge bands on ACTION_DOWN.
	 */
	private int touchSlop;
	private ItemMoveListener moveListener;
	/**
	 * Above scrollTopBound the list scrolls up and below scrollBottomBound it scrolls down; both
	 * bounds are in list coordinates.
	 */
	private int scrollTopBound;
	private int scrollBottomBound;
	private final float alphaDrag = 0.9f;
	private int fromPosition;
	private int toPosition;

	/**
	 * itemOffset is the touch point relative to the row's top-left corner, and touchOffset turns
	 * list coordinates into screen coordinates. So x - itemOffsetX + touchOffsetX is the row's
	 * left edge on screen.
	 */
	private int itemOffsetX;
	private int itemOffsetY;
	private int touchOffsetX;
	private int touchOffsetY;

	public MDragListView(Context context) {
		super(context);
		this.context = context;
		this.windowManager = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
	}

	public MDragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.windowManager = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
	}

	/**
	 * Does nothing when no image is shown. Otherwise it removes the overlay window and clears the
	 * field, which also ends the drag as far as onTouchEvent is concerned.
	 */
	private void removeDragImage() {
		if (dragImage != null) {
			windowManager.removeView(dragImage);
			dragImage.setImageDrawable(null);
			dragImage = null;
		}
	}

	public final void setOnItemMoveListener(ItemMoveListener l) {
		moveListener = l;
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int itemPosition = this.pointToPosition(x, y);
			if (itemPosition == AdapterView.INVALID_POSITION) {
				break;
			}
			// pointToPosition gives an adapter index, while child views count from the first
			// visible row. For example, with row 7 touched and row 4 the first visible, this picks
			// child 3.
			ViewGroup item = (ViewGroup) this.getChildAt(itemPosition
					- this.getFirstVisiblePosition());
			itemOffsetX = x - item.getLeft();
			itemOffsetY = y - item.getTop();
			touchOffsetX = ((int) ev.getRawX()) - x;
			touchOffsetY = ((int) ev.getRawY()) - y;
			View dragHandler = item.findViewById(R.id.check_layout);
			if (dragHandler != null) {
				Rect bounds = new Rect();
				// Only the left bound is set. The handle's getLeft is relative to its parent,
				// while x is in list coordinates, and a press counts when x lies past that edge
				// minus 20 px.
				bounds.left = dragHandler.getLeft() - 20;
				// dragging starts only when touching near the drag handle
				if (x > bounds.left) {
					// Example: on a 900 px list with a touch slop of 16, a press at y=100 gives a
					// top bound of min(84, 300)=84 and a bottom bound of max(116, 600)=600. A
					// press close to an edge therefore does not start scrolling at once.
					scrollTopBound = Math
							.min(y - touchSlop, this.getHeight() / 3);
					scrollBottomBound = Math.max(y + touchSlop,
							this.getHeight() * 2 / 3);
					fromPosition = toPosition = itemPosition;
					item.setBackgroundColor(this.getResources().getColor(
							R.color.category_manage_bg));
					// The drawing cache has to be enabled before getDrawingCache can supply the
					// row's image for the bitmap.
					item.setDrawingCacheEnabled(true);
					Bitmap dragBitmap = Bitmap.createBitmap(item
							.getDrawingCache());
					// Any overlay left from an earlier press is removed before the new one is
					// added, so this view shows at most one at a time.
					removeDragImage();
					dragParams = new WindowManager.LayoutParams();
					dragParams.gravity = Gravity.TOP | Gravity.LEFT;
					dragParams.x = x - itemOffsetX + touchOffsetX;
					dragParams.y = y - itemOffsetY + touchOffsetY;
					dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
					dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
					// The overlay takes no focus and no touches, so events keep going to the list;
					// the layout flags let it be placed in screen coordinates.
					dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
							| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
					dragParams.format = PixelFormat.TRANSLUCENT;
					dragParams.windowAnimations = 0;

					ImageView v = new ImageView(context);
					v.setImageBitmap(dragBitmap);
					v.setPadding(0, 0, 0, 0);
					windowManager.addView(v, dragParams);
					dragImage = v;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Seen here only while a row's child takes the gesture: its end ends the drag too.
			removeDragImage();
			break;
		default:
			break;
		}
		// The superclass still decides interception, so a drag started here reaches onTouchEvent
		// only once the list itself handles the gesture.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean flag = false;
		// While a drag is active the list consumes every event, so normal scrolling and clicks are
		// off until the overlay is removed on ACTION_UP or ACTION_CANCEL.
		if (dragImage != null && toPosition != AdapterView.INVALID_POSITION && moveListener != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_CANCEL:
				removeDragImage();
				break;
			case MotionEvent.ACTION_UP:
				removeDragImage();
				// A drop is reported only for an index from 0 to getCount()-1.
				if (toPosition >= 0 && toPosition < this.getCount()) {
					moveListener.onItemMove(fromPosition, toPosition);
					ToolboxAdapter.setMovedPosition(toPosition);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int newx = (int) ev.getX();
				int newy = (int) ev.getY();
				if (dragImage != null) {
					dragParams.alpha = alphaDrag;
					// Only y follows the finger; x keeps its value from ACTION_DOWN, so the image
					// moves vertically only.
					dragParams.y = newy - itemOffsetY + touchOffsetY;
					windowManager.updateViewLayout(dragImage, dragParams);
				}
				// x=0 samples the row at the list's left edge at the finger's height. When no row
				// is there, the last valid target is kept.
				int dragPosition = this.pointToPosition(0, newy);
				if (dragPosition != AdapterView.INVALID_POSITION) {
					toPosition = dragPosition;
				}
				// In the edge bands the target row is pinned again 8 px lower (top band) or 8 px
				// higher (bottom band) than its current top.
				int pad = 0;
				if (newy < scrollTopBound) {
					pad = 8;
				} else if (newy > scrollBottomBound) {
					pad = -8;
				}

				if (pad != 0) {
					int top = this.getChildAt(
							toPosition - this.getFirstVisiblePosition())
							.getTop();
					setSelectionFromTop(toPosition, top + pad);
				}

				// Once the finger reaches the middle third, bounds that were widened on
				// ACTION_DOWN fall back to the thirds of the list height.
				if (newy >= this.getHeight() / 3) {
					scrollTopBound = this.getHeight() / 3;
				}
				if (newy <= this.getHeight() * 2 / 3) {
					scrollBottomBound = this.getHeight() * 2 / 3;
				}
				// Past the bottom bound the step is 16 px beyond the midpoint between the bound
				// and the list bottom, else 4, or 1 when the last row is already visible. For
				// example, height 900, bound 600 and y=800 > 750 give 16. Above the top bound the
				// step is -16 in its upper half and -4 otherwise, and 0 once the first row is
				// fully shown.
				int scrollTo = 0;
				if (newy > scrollBottomBound) {
					if (this.getLastVisiblePosition() < this.getCount() - 1) {
						if (newy > (this.getHeight() + scrollBottomBound) / 2) {
							scrollTo = 16;
						} else {
							scrollTo = 4;
						}
					} else {
						scrollTo = 1;
					}
				} else if (newy < scrollTopBound) {
					if (newy < scrollTopBound / 2) {
						scrollTo = -16;
					} else {
						scrollTo = -4;
					}
					if (this.getFirstVisiblePosition() == 0
							&& this.getChildAt(0).getTop() >= this
									.getPaddingTop()) {
						scrollTo = 0;
					}
				}

				if (scrollTo != 0) {
					// Each step is animated over 30 ms and is repeated on every ACTION_MOVE that
					// lands in an edge band.
					this.smoothScrollBy(scrollTo, 30);
				}
				break;
			default:
				break;
			}
			flag = true;
		} else {
			// Without a listener no drop is reported, but the gesture's end still takes the overlay.
			if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				removeDragImage();
			}
			flag = super.onTouchEvent(ev);
		}
		return flag;
	}
}
