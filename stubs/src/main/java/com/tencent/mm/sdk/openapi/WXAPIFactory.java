/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi), which is not available here.
 * There is no WeChat to talk to: isWXAppInstalled() asks the device for the package
 * com.tencent.mm, sendReq() delivers nothing and answers false. handleIntent() reads what WeChat
 * puts into the intent it starts the app's WXEntryActivity with: "_wxapi_command_type" (the
 * command type) and, for an answer, "_wxapi_baseresp_errcode"; it hands the request or the
 * answer to the handler.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public boolean sendReq(BaseReq req) {
				return false;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
					return false;
				}
				final int type = intent.getIntExtra("_wxapi_command_type", 0);
				if (intent.hasExtra("_wxapi_baseresp_errcode")) {
					BaseResp resp = new BaseResp() {
						public int getType() {
							return type;
						}
					};
					resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
					handler.onResp(resp);
				} else {
					handler.onReq(new BaseReq() {
						public int getType() {
							return type;
						}
					});
				}
				return true;
			}
		};
	}
}
