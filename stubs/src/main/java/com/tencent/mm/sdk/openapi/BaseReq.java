/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available here.
 * A request between the app and WeChat; getType() is its command type.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;

	public abstract int getType();
}
