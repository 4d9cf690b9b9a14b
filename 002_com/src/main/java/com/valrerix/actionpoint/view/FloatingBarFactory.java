package com.valrerix.actionpoint.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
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
     * The bar is a single button: a tap opens the message box in its place (85).
     */
    public final View createView(Context context, WindowManager windowManager, final Handler handler) {
        ImageView bar = new ImageView(context);
        bar.setImageResource(R.drawable.action_point_button_img);
        bar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(85);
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
