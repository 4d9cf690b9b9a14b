/*
 * Scrolls a DragGridView while a dragged item sits beyond its scroll borders. Each run reposts the
 * grid's scrollRunnable after 25 ms while the pointer stays beyond a border, and removes it once
 * the pointer is back between them.
 */
package com.valrerix.actionpoint.custom;

/**
 * Responsible for handling scrolling 
 * of the view when items are dragged
 * upward or downward
 */
final class DragScroller implements Runnable {
	final DragGridView gridView;
	
	DragScroller(DragGridView view) {
		gridView = view;
	}

	@Override
  public final void run() {
    final int step;

    // Past the lower border scrolls down 20 px per tick, above the upper border up 20 px;
    // otherwise the step is 0.
    if (gridView.moveY > gridView.downScrollBorder) {
      step = 20;
      gridView.handler.postDelayed(gridView.scrollRunnable, 25);
    } else if (gridView.moveY < gridView.upScrollBorder) {
      step = -20;
      gridView.handler.postDelayed(gridView.scrollRunnable, 25);
    } else {
      step = 0;
      gridView.handler.removeCallbacks(gridView.scrollRunnable);
    }

    // Called on every tick, including the stopping one, so the dragged item keeps following the
    // pointer.
    gridView.onDragItem(gridView.moveX, gridView.moveY);
    gridView.smoothScrollBy(step, 10);
  }      	
}
