/*
 * Stand-in for the Baidu push SDK's entry class, which is not available here: starting push with
 * an API key, setting the notification style and setting tags. There is no push service, so the
 * calls do nothing; push messages reach the app only as the broadcasts PushMessageReceiver is
 * registered for.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class PushManager {

	public static void startWork(Context context, String apiKey) {
	}

	public static void setDefaultNotificationBuilder(Context context, CustomPushNotificationBuilder builder) {
	}

	public static void setTags(Context context, List<String> tags) {
	}
}
