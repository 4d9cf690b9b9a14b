/*
 * Stand-in for the Umeng feedback screen: a plain page with a text field, as the feedback service
 * is not rebuilt here.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class ConversationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EditText text = new EditText(this);
		text.setHint("请输入您的反馈");
		setContentView(text);
	}
}
