/*
 * Stand-in for the Baidu push SDK's notification builder, which is not available here. There is
 * no push service, so the style setters do nothing.
 */
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {

	public void a() {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void b() {
	}

	public void c() {
	}
}
