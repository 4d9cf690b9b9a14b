/*
 * Keeps one process-wide set of overlay views (floating bar, message box, toolbar) and attaches
 * them to or removes them from the WindowManager, mostly on messages sent through its own handler.
 * setContext and setWindowManager must be called before any show or hide method, since those read
 * both fields directly. Each show method adds its view if it is not on screen and otherwise
 * updates its layout; each hide method removes a view only while it is shown. Showing the message
 * box or toolbar restarts a 10 second timer that runs AutoHideTask.
 */
package com.valrerix.actionpoint.app;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.NotificationSink;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.view.DialogHelper;
import com.valrerix.actionpoint.view.FloatingBarFactory;
import com.valrerix.actionpoint.view.MessageBarFactory;

import java.util.Timer;

/**
 * 悬浮框管理类
 */
public final class FloatingWindowManager {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static FloatingWindowManager instance;

    private AppConfig settings;

    Context context;

    WindowManager windowManager;

    /**
     * Static and public, so the floating bar built once is reused by every show call and can be
     * read from outside this class.
     */
    public static View overlayView;

    NotificationSink callback;
    /**
     * 消息处理器
     */
    Handler handler = new FloatingHandler(this);

    /**
     * Defaults to the factory's floating bar params when the instance is built; setLayoutParams
     * replaces them.
     */
    WindowManager.LayoutParams layoutParams = FloatingBarFactory.getInstance().getLayoutParams();

    View messageView;

    View toolbarView;

    /**
     * Holds the one pending auto-hide timer; scheduleAutoHide cancels and replaces it.
     */
    private Timer timer = null;


    private FloatingWindowManager() {

    }

    public static FloatingWindowManager getInstance() {
        if (null == instance) {
            instance = new FloatingWindowManager();
        }

        return instance;
    }


	/**
	 * 批量动画效果
	 * @param view
	 */
	private void applyLayoutAnimation(View view) {

        // The view is cast to LinearLayout, so any other view type throws ClassCastException; the
        // animation plays on the view's next layout.
        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(this.context, R.anim.animation_in);
        ((LinearLayout)view).setLayoutAnimation(lac);
        view.invalidate();
        
	}

    /**
     * 显示悬浮条，没有则先创建
     */
    void showFloatingBar() {
        if (overlayView == null) {
            overlayView = FloatingBarFactory.getInstance().createView(this.context, this.windowManager, this.handler);
        }
        // isShown is false for a view not yet attached, so a first call adds the bar and later
        // calls only relayout it with the current params.
        if ((overlayView != null) && (!overlayView.isShown())) {
            this.windowManager.addView(overlayView, this.layoutParams);
        } else {
            this.windowManager.updateViewLayout(overlayView, this.layoutParams);
        }
    }

    /**
     * 对正在显示的视图播放退出动画
     */
    void animateOut(View view) {
        // A null or hidden view is left alone; a shown one must be a LinearLayout, as in
        // applyLayoutAnimation.
        if ((view != null) && view.isShown()) {
            LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(this.context, R.anim.animation_out);
            ((LinearLayout)view).setLayoutAnimation(lac);
            view.invalidate();
        }
    }

    void hideFloatingBar() {
        if ((overlayView != null) && (overlayView.isShown())) {
            this.windowManager.removeView(overlayView);
        }
    }

    /**
     * 每次重新创建并显示工具条
     */
    void showToolbar() {
        // Unlike the message box, the toolbar is rebuilt on every call. The one still on screen is
        // removed first, so it is not lost.
        hideToolbar();
        // The old reference is overwritten here, which is why it had to be removed from the window
        // first.
        this.toolbarView = MessageBarFactory.getInstance().createView(this.context, this.windowManager, this.handler);
        applyLayoutAnimation(this.toolbarView);
        if ((this.toolbarView != null) && !this.toolbarView.isShown()) {
            this.windowManager.addView(this.toolbarView, MessageBarFactory.getInstance().getLayoutParams());
        } else {
            this.windowManager.updateViewLayout(this.toolbarView, MessageBarFactory.getInstance().getLayoutParams());
        }
        // Each showing restarts the countdown, so the toolbar hides 10 seconds after the latest
        // show.
        scheduleAutoHide();
    }

    void hideToolbar() {
        if ((this.toolbarView != null) && this.toolbarView.isShown()) {
            this.windowManager.removeView(this.toolbarView);
        }
    }

    void hideMessageBox() {
        if ((this.messageView != null) && this.messageView.isShown()) {
            this.windowManager.removeView(this.messageView);
        }
    }

    /**
     * 显示消息框，没有则先创建
     */
    void showMessageBox() {
        // Unlike the toolbar, the message box is built once and reused on later calls.
        if (this.messageView == null) {
            this.messageView = DialogHelper.getInstance().createView(this.context, this.windowManager, this.handler);
        }
        applyLayoutAnimation(this.messageView);
        if ((this.messageView != null) && !this.messageView.isShown()) {
            this.windowManager.addView(this.messageView, DialogHelper.getInstance().getLayoutParams());
        } else {
            this.windowManager.updateViewLayout(this.messageView, DialogHelper.getInstance().getLayoutParams());
        }
        scheduleAutoHide();
    }

    /**
     * 取消已有的定时器，10秒后执行自动隐藏任务
     */
     final void scheduleAutoHide() {
         // Cancelling the previous timer means only the latest show call's countdown can fire.
         if (timer != null) {
             timer.cancel();
         }
        timer = null;
	    if (timer == null) {
	    	// A daemon timer thread does not keep the process alive; AutoHideTask runs on that
	    	// thread, not on the handler's thread.
	    	timer = new Timer(true);
	    }
	    // 10 * 1000L is 10000 ms.
	    timer.schedule(new AutoHideTask(this), 10 * 1000L);
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }


    public final void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public final void setSettings(AppConfig config) {
        this.settings = config;
    }

    public final void setCallback(NotificationSink sink) {
        this.callback = sink;
    }

    /**
     * Other components post the message codes handled by FloatingHandler through this handler.
     */
    public final Handler getHandler() {
        return this.handler;
    }

    public final WindowManager getWindowManager() {
        return this.windowManager;
    }
}
