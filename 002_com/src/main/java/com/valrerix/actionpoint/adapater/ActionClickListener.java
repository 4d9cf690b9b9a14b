/*
 * Runs the action behind a tapped ActionListAdapter row, choosing it by the item's type code from
 * 76 to 83, the same codes that adapter uses to pick each label. It starts activities from the
 * adapter's context. For the flashlight code it sets the adapter's pendingUpdate flag, toggles the
 * light and then asks the adapter to rebind, which is how that row's icon and delayed handler
 * messages follow the toggle. Every branch except the flashlight one hides the dialog, either
 * directly or through RefreshHelper.refreshAll, and a code outside 76 to 83 does nothing.
 */
package com.valrerix.actionpoint.adapater;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.ApkManagerActivity;
import com.valrerix.actionpoint.AppUninstallActivity;
import com.valrerix.actionpoint.ClearShortcutActivity;
import com.valrerix.actionpoint.DialogActivity;
import com.valrerix.actionpoint.LockScreenActivity;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.model.ActionItem;
import com.valrerix.actionpoint.refresh.RefreshHelper;
import com.valrerix.actionpoint.utils.RootShell;
import com.valrerix.actionpoint.utils.FlashlightHelper;
import com.valrerix.actionpoint.utils.PreferenceUtil;
import com.valrerix.actionpoint.utils.ScreenshotTask;
import com.valrerix.actionpoint.view.DialogHelper;
import com.valrerix.actionpoint.view.MessageBarFactory;

final class ActionClickListener implements View.OnClickListener {
    final ActionListAdapter adapter;
    private final ActionItem item;

    ActionClickListener(ActionListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The type is read when the row is clicked, from the item this listener was built with in
        // getView.
        int type = this.item.getType();

        if(76 == type) {
            // Type 76 brings up the launcher with the standard MAIN/HOME intent; NEW_TASK is set
            // because the adapter's context is used to start it.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.context.startActivity(intent);
            RefreshHelper.refreshAll();
        } else if(77 == type) {
            ClearShortcutActivity.start(this.adapter.context);
            RefreshHelper.refreshAll();
        } else if(78 == type) {
            // Screen capture starts only when root is granted, and the capturing flag
            // is set before the task runs. Otherwise DialogActivity is shown instead.
            if(RootShell.isRootGranted(this.adapter.context)) {
                SettingFragment.isCapturing = true;
                new ScreenshotTask(this.adapter.context, FloatingWindowManager.getInstance().getWindowManager()).execute(new Void[0]);
                DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
            } else {
                DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
                Intent intent = new Intent(this.adapter.context, DialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.adapter.context.startActivity(intent);
            }
        } else if(79 == type) {
            // The flag must be set from the state before the toggle. A light that was on is about
            // to go off, so the rebind below finds pendingUpdate true on a row that now reads as
            // off.
            if(PreferenceUtil.isFlashlightOn(this.adapter.context)) {
                this.adapter.pendingUpdate = true;
            }

            FlashlightHelper.toggle(this.adapter.context);
            // The rebind makes getView reread the stored flashlight state and, if pendingUpdate is
            // set, consume it.
            this.adapter.notifyDataSetChanged();
        } else if(80 == type) {
            // Type 80 swaps the dialog for the message bar, with both steps posted through the
            // same handler.
            DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
            MessageBarFactory.show(FloatingWindowManager.getInstance().getHandler());
        } else if(81 == type) {
            ApkManagerActivity.start(this.adapter.context);
            DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
        } else if(82 == type) {
            AppUninstallActivity.start(this.adapter.context);
            DialogHelper.hide(FloatingWindowManager.getInstance().getHandler());
        } else if(83 == type) {
            LockScreenActivity.start(this.adapter.context);
            RefreshHelper.refreshAll();
        }

    }
}
