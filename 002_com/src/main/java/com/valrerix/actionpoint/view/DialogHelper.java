/*
 * getLayoutParams and createView build a fresh parameter set and a fresh view on each call,
 * sharing no state, so a box can be rebuilt to show changed shortcuts; hide only posts message 86
 * and leaves the work to the handler.
 */
package com.valrerix.actionpoint.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.adapater.ActionListAdapter;
import com.valrerix.actionpoint.storage.AppConfig;

/**
 * Builds the message box (the panel's actions 76 to 83, in the order DragActivity stores) and
 * posts its hide message (86).
 */
public final class DialogHelper {

    /**
     * getInstance is not synchronised; two first calls on different threads could make two
     * instances, which is harmless because the class keeps no state.
     */
    private static DialogHelper instance;

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        if (null == instance) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        // Not focusable, so key input stays with the window below.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    /**
     * A LinearLayout, as FloatingWindowManager sets a layout animation on it.
     */
    public final LinearLayout createView(Context context, WindowManager windowManager, Handler handler) {
        LinearLayout box = new LinearLayout(context);
        // Black at alpha 0xcc, about 80% opaque.
        box.setBackgroundColor(0xcc000000);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        // A new AppConfig is read on every build; four columns turn eight actions into two rows.
        grid.setAdapter(new ActionListAdapter(context, new AppConfig(context).getShortcuts()));
        box.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }

    public static void hide(Handler handler) {
        handler.sendEmptyMessage(86);
    }
}
