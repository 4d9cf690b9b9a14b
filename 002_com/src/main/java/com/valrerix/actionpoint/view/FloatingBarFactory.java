package com.valrerix.actionpoint.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;

/**
 * Builds the floating bar and posts the floating window's bar messages (63 hide, 64 show,
 * 84 close the panels and bring the bar back).
 */
public final class FloatingBarFactory {

    private static FloatingBarFactory instance;

    private FloatingBarFactory() {
    }

    public static FloatingBarFactory getInstance() {
        if (null == instance) {
            instance = new FloatingBarFactory();
        }
        return instance;
    }

    /**
     * Needs no Context: FloatingWindowManager asks for these in its field initialiser.
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    /**
     * The bar is a single button: a tap opens the message box in its place (85). A finger that
     * moves past the touch slop drags the bar's window instead, and the moved parameters become
     * the floating window's, so the next show puts the bar where it was left.
     */
    public final View createView(Context context, final WindowManager windowManager, final Handler handler) {
        ImageView bar = new ImageView(context);
        bar.setImageResource(R.drawable.action_point_button_img);
        bar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(85);
            }
        });
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bar.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startX;
            private int startY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        dragged |= Math.hypot(dx, dy) > touchSlop;
                        if (dragged) {
                            // x counts from the right edge (Gravity.RIGHT), y from the middle.
                            params.x = startX - (int) dx;
                            params.y = startY + (int) dy;
                            windowManager.updateViewLayout(v, params);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (dragged) {
                            FloatingWindowManager.getInstance().setLayoutParams(params);
                        } else {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        return bar;
    }

    public static void showBar(Handler handler) {
        handler.sendEmptyMessage(64);
    }

    /**
     * After an action: closes the message box and the toolbar and brings the bar back. Only while
     * the service runs, so a screen closed after the switch was turned off brings no bar back.
     */
    public static void update(Handler handler) {
        if (SettingFragment.serviceStarted) {
            handler.sendEmptyMessage(84);
        }
    }

    /**
     * Adds the bar again, on top of the windows opened since, if it is on screen.
     */
    public static void refresh(Handler handler) {
        if ((FloatingWindowManager.overlayView != null) && FloatingWindowManager.overlayView.isShown()) {
            handler.sendEmptyMessage(63);
            handler.sendEmptyMessage(64);
        }
    }
}
