package com.valrerix.actionpoint.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.adapater.ShortcutListAdapter;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.storage.AppConfig;

/**
 * Builds the toolbar (the eight shortcut slots) and posts its messages (87 show, 88 hide).
 */
public final class MessageBarFactory {

    private static MessageBarFactory instance;

    private MessageBarFactory() {
    }

    public static MessageBarFactory getInstance() {
        if (null == instance) {
            instance = new MessageBarFactory();
        }
        return instance;
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    /**
     * A LinearLayout, as FloatingWindowManager sets a layout animation on it, holding the slots as
     * they are stored now.
     */
    public final LinearLayout createView(Context context, WindowManager windowManager, Handler handler) {
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setBackgroundColor(0xcc000000);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setAdapter(new ShortcutListAdapter(context, new AppConfig(context).getItems()));
        toolbar.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return toolbar;
    }

    public static void show(Handler handler) {
        handler.sendEmptyMessage(87);
    }

    public static void dismiss(Handler handler) {
        handler.sendEmptyMessage(88);
    }

    /**
     * After a slot is assigned: shows the toolbar again, built from the saved slots. Only while the
     * service runs.
     */
    public static void refresh(Handler handler) {
        if (SettingFragment.serviceStarted) {
            handler.sendEmptyMessage(87);
        }
    }

    public static void remove(Handler handler) {
        handler.sendEmptyMessage(88);
    }
}
