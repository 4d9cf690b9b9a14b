package com.valrerix.actionpoint;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.custom.AlertDialogBuilder;
import com.valrerix.actionpoint.view.FloatingBarFactory;

/**
 * 获取授权: the phone has no root, so the one-tap root tool is downloaded (as the uninstaller's
 * RootToolDownloadListener does); the prompt then closes and the
 * floating bar comes back.
 */
final class GrantRootPositiveListener implements View.OnClickListener {
	final DialogActivity activity;
	private final AlertDialogBuilder dialog;

	GrantRootPositiveListener(DialogActivity theActivity, AlertDialogBuilder theDialog) {
		activity = theActivity;
		dialog = theDialog;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, DownloadService.class);
		intent.putExtra("name", "\u8d85\u7ea7\u4e00\u952eRoot");
		intent.putExtra("url", "http://static.downloads.example/app/roottool/RootTool.apk");
		intent.putExtra("packageName", "com.nb.roottool");
		activity.startService(intent);
		dialog.dismiss();
		activity.finish();
		FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
	}
}
