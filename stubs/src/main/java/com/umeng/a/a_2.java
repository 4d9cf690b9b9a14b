/*
 * Stand-in for the obfuscated Umeng analytics entry class that the earlier screens call:
 * a(ctx) in onPause, b(ctx) in onResume, c(ctx) at start. It hands each call on to the
 * MobclickAgent stand-in, which keeps it locally.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class a_2 {

	public static void a(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void b(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void c(Context context) {
		MobclickAgent.events.add("start " + context.getClass().getSimpleName());
	}
}
