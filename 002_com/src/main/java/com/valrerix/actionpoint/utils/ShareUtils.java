package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import com.valrerix.actionpoint.R;

/**
 * Shares the app's recommendation text: to WeChat when it is installed and takes the message
 * (its answer comes back to wxapi.WXEntryActivity), else through the system's share chooser.
 */
public final class ShareUtils {

	/** The app id registered with WeChat (the same placeholder as WXEntryActivity's). */
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";

	public static void share(Activity activity) {
		String text = activity.getString(R.string.share_text);
		IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
		if (api.isWXAppInstalled()) {
			WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
			message.description = text;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = message;
			if (api.sendReq(req)) {
				return;
			}
		}
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.action_share)));
	}
}
