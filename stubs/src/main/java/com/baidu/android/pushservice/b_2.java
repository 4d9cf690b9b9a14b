/*
 * Stand-in for the Baidu push SDK's obfuscated notification builder
 * (com.baidu.android.pushservice.b_2), which is not available here. There is no push service,
 * so the style setters do nothing.
 */
package com.baidu.android.pushservice;

public class b_2 {

	public void a() {
	}

	public void a(int icon) {
	}

	public void b() {
	}

	public void c() {
	}
}
