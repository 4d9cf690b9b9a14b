package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

/**
 * The feedback dialog: asks for problems and advice by mail. At the start of the main screen it is
 * shown once (show(true)); the about page's row shows it every time (show(false)).
 */
public final class FeedbackDialog {

	private final Activity activity;

	public FeedbackDialog(Activity activity) {
		this.activity = activity;
	}

	public void show(boolean firstRunOnly) {
		SharedPreferences prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
		if (firstRunOnly && prefs.getBoolean("feedback_dialog_shown", false)) {
			return;
		}
		prefs.edit().putBoolean("feedback_dialog_shown", true).commit();
		final AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
		dialog.setTitle("意见反馈");
		dialog.setMessage("使用中遇到问题或有建议，欢迎发送邮件至 feedback@mail.example");
		dialog.setPositiveButton("发送邮件", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
				activity.startActivity(Intent.createChooser(intent, "发送邮件"));
				dialog.dismiss();
			}
		});
		dialog.setNegativeButton("取消", null);
		dialog.show();
	}
}
