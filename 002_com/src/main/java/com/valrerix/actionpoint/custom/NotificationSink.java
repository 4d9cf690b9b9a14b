/*
 * Shows a message either as a system notification or as a small overlay window that removes itself
 * after a delay. showMessage reuses one inflated view, adds it to the window manager only while it
 * is off screen, and restarts a two-second timer whose runnable calls hide. hide cancels that
 * timer and removes the view only when it is shown, so calling it early or twice does nothing
 * more.
 */
package com.valrerix.actionpoint.custom;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

/**
 * Shows the floating window's messages: a short message over other apps (custorm_toast_layout)
 * and a status bar notification.
 */
public final class NotificationSink {

    private Context context;
    private WindowManager windowManager;
    private View messageView;
    /**
     * Created without a looper argument, so it posts to the thread that builds the sink, and
     * hideRunnable runs there.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            hide();
        }
    };

    public NotificationSink(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
    }

    public final void showNotification(int icon, String text) {
        // The icon resource id doubles as the notification id, so a second call with the same icon
        // replaces the earlier notification instead of adding another.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setTicker(text)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .getNotification();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(icon, notification);
    }

    /**
     * Shows the icon and text for two seconds, replacing a message still on screen.
     */
    public final void showMessage(Integer icon, String message) {
        if (messageView == null) {
            messageView = View.inflate(context, R.layout.custorm_toast_layout, null);
        }
        ((ImageView) messageView.findViewById(R.id.custorm_toast_layout_img)).setImageResource(icon.intValue());
        ((TextView) messageView.findViewById(R.id.custorm_toast_textview)).setText(message);
        // Only the icon and text are wanted here, so the layout's progress view is hidden on every
        // call.
        messageView.findViewById(R.id.custorm_toast_layout_progress).setVisibility(View.GONE);
        // Adding a view that is already attached fails, so a message arriving while one is visible
        // only changes the content and the timer.
        if (!messageView.isShown()) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            // These flags let keys and touches pass through to whatever app is underneath the
            // message.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            windowManager.addView(messageView, layoutParams);
        }
        // Cancelling first gives each message its full two seconds; a second message 1.5 s after
        // the first keeps the box up until 3.5 s.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 2000);
    }

    public final void hide() {
        handler.removeCallbacks(hideRunnable);
        if ((messageView != null) && messageView.isShown()) {
            windowManager.removeView(messageView);
        }
    }
}
