/*
 * Stand-in for the Baidu push SDK's obfuscated entry class (com.baidu.android.pushservice.d),
 * which is not available here: starting push with an API key, setting the notification style and
 * setting tags. There is no push service, so the calls do nothing; push messages reach the app
 * only as the broadcasts PushMessageReceiver is registered for.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class d {

	public static void a(Context context, String apiKey) {
	}

	public static void a(Context context, b_2 builder) {
	}

	public static void a(Context context, List<String> tags) {
	}
}
