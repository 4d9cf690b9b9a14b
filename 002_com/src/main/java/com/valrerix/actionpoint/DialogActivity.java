/*
 * Sets no layout and only shows a dialog asking whether to obtain root access for screenshots.
 * Both buttons receive the activity and the dialog, so either button can act on both.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.os.Bundle;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialogBuilder dialog = new AlertDialogBuilder(DialogActivity.this);
		dialog.setTitle("提示");
		dialog.prepare();
		dialog.setMessage("截屏需要授予白点工具箱Root权限,您的手机没有获取Root权限,是否获取Root权限?");
		dialog.setPositiveButton("获取授权", new GrantRootPositiveListener(this, dialog));
		dialog.setNegativeButton("取消", new GrantRootNegativeListener(this, dialog));
		dialog.show();
	}
}
