/*
 * Reacts to three push-service broadcast actions. For the message and notification-click actions,
 * it parses the custom-content extra as JSON and launches the app named by its "package" field.
 * For the receive action, it only logs the method, the result code and the content. A missing app
 * ends quietly with no start, and a parse error or absent key is caught and printed.
 */
package com.valrerix.actionpoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

/**
 * 处理百度推送广播：透传消息和通知点击会启动自定义内容中 "package" 指定的应用。
 */
public class PushMessageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
			Log.i("debug", "onMessage: " + intent.getExtras().getString("message_string"));
			String content = intent.getExtras().getString(
					"extra_extra_custom_content");

			Log.i("debug", "content: " + content);
			try {
				// The content must be a JSON object with a string "package". Otherwise the
				// JSONException is caught below and nothing starts.
				JSONObject jsonObject = new JSONObject(content);
				String packageName = jsonObject.getString("package");
				Intent startApp = context.getPackageManager().getLaunchIntentForPackage(packageName);  
				// getLaunchIntentForPackage returns null when the named app is not installed or
				// has no launcher activity, so nothing starts in that case.
				if(startApp != null){
					context.startActivity(startApp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}  else if (intent.getAction().equals(
                "com.baidu.android.pushservice.action.RECEIVE")) {
            String method = intent
                    .getStringExtra("method");
            // The result code is read from the "error_msg" extra as an int, and defaults to 0 when
            // the extra is absent.
            int errorCode = intent
                    .getIntExtra("error_msg",
                            0);
            // The bytes are decoded with the platform's default charset.
            String content = new String(
                    intent.getByteArrayExtra("content"));
            
            Log.d("debug", "onMessage: method : " + method);
            Log.d("debug", "onMessage: result : " + errorCode);
            Log.d("debug", "onMessage: content : " + content);
            
		}  else if (intent.getAction().equals(
                "com.baidu.android.pushservice.action.notification.CLICK")) {
            String content = intent.getExtras().getString(
					"extra_extra_custom_content");

			Log.i("debug", "notify content: " + content);
			try {
				// This uses the same parsing and launch as the message branch, applied here to a
				// tapped notification.
				JSONObject jsonObject = new JSONObject(content);
				String packageName = jsonObject.getString("package");
				Intent startApp = context.getPackageManager().getLaunchIntentForPackage(packageName);  
				if(startApp != null){
					context.startActivity(startApp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
            
        } 
	}
}
