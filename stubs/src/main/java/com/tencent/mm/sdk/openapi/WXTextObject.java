/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available here.
 * A plain-text message body.
 */
package com.tencent.mm.sdk.openapi;

public class WXTextObject {

	public String text;

	public WXTextObject(String text) {
		this.text = text;
	}
}
