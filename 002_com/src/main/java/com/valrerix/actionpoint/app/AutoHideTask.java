package com.valrerix.actionpoint.app;

import java.util.TimerTask;

/**
 * Runs on the timer's thread 10 seconds after the message box or the toolbar was shown, and asks
 * the handler to play their exit animation and close them (75), if one of them is still shown.
 */
final class AutoHideTask extends TimerTask {
    final FloatingWindowManager owner;

    AutoHideTask(FloatingWindowManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        if (((this.owner.messageView != null) && this.owner.messageView.isShown())
                || ((this.owner.toolbarView != null) && this.owner.toolbarView.isShown())) {
            this.owner.handler.sendEmptyMessage(75);
        }
    }
}
