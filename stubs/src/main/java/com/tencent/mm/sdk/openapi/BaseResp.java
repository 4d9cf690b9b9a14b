/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available here.
 * WeChat's answer to a request; errCode 0 ok, -2 cancelled by the user, -4 denied.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {

	public int errCode;
	public String transaction;

	public abstract int getType();
}
