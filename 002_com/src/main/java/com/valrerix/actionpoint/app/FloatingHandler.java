/*
 * Turns the message codes posted to the floating-window manager's handler into show and hide calls
 * on its floating bar, message box and toolbar, and handles finished screenshots. As a Handler,
 * handleMessage runs on the looper thread of the thread that created the manager. Most cases only
 * call into the owning manager. Code 75 plays the exit animation and posts code 84, which removes
 * the views once the animation has had time to play.
 */
package com.valrerix.actionpoint.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valrerix.actionpoint.PrintScreenActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.PreferenceUtil;
import com.valrerix.actionpoint.utils.StringUtils;

final class FloatingHandler extends Handler {
    final FloatingWindowManager owner;

    FloatingHandler(FloatingWindowManager manager) {
        this.owner = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
    	// Set only in case 104, where msg.obj must be the saved file path.
    	String path;
        switch (msg.what) {
            case 63:
                this.owner.hideFloatingBar();
                break;
            case 64:
                this.owner.showFloatingBar();
                break;
            case 71:
                // Codes 71 and 72 both pass msg.obj to the manager's callback, so obj must be a
                // String or the cast throws ClassCastException; callback must already be set.
                this.owner.callback.showNotification(R.drawable.statusbar_icon, (String) msg.obj);
                break;
            case 72:
                this.owner.callback.showNotification(R.drawable.statusbar_icon, (String) msg.obj);
                break;
            case 75:
                // 先播放退出动画，稍后再移除视图
                this.owner.animateOut(this.owner.messageView);
                this.owner.animateOut(this.owner.toolbarView);
                // The views stay attached for 200 ms so the out animation can play; code 84 then
                // removes them.
                this.owner.handler.sendEmptyMessageDelayed(84, 200);
                break;
            case 84:
            	// A pinned message box stays on screen, and the floating bar comes back only if it
            	// is enabled and the box is not pinned, so the two never show together from this
            	// path.
            	if (!PreferenceUtil.isMessageBoxPinned(this.owner.context)) {
	                this.owner.hideMessageBox();
            	}
                this.owner.hideToolbar();
                if (PreferenceUtil.isFloatingBarEnabled(this.owner.context)
                        && !PreferenceUtil.isMessageBoxPinned(this.owner.context)) {
                    this.owner.showFloatingBar();
                }
                break;
            case 85:
                this.owner.showMessageBox();
                // The message box takes the floating bar's place while it is shown.
                this.owner.hideFloatingBar();
                break;
            case 86:
                this.owner.hideMessageBox();
                break;
            case 87:
                this.owner.showToolbar();
            	break;
            case 88:
                this.owner.hideToolbar();
            	break;
            case 104:

            	path = (String) msg.obj;

                Toast.makeText(this.owner.context,"截屏文件已保存至"+ path +"下", Toast.LENGTH_LONG).show();
                //发送广播刷新媒体库
                Intent sendIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Prefixes the saved path with the file scheme so the scanner broadcast points at
                // that one file.
                sendIntent.setData(Uri.parse(StringUtils.join("file://", path)));
                this.owner.context.sendBroadcast(sendIntent);
                // Runs after the toast and the scan request, handing the same path to the preview
                // screen.
                PrintScreenActivity.start(this.owner.context, path);
	            break;
            default:
                break;
        }
    }
}
