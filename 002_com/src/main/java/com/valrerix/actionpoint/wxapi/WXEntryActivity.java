/*
 * Receives callbacks from the messaging SDK. onCreate creates the API object and passes the
 * launching intent to handleIntent with this activity as the event handler, which leads to onReq
 * or onResp. Requests of type 3 and 4 are only logged. Each response shows a toast chosen by its
 * error code, then closes the activity.
 */
package com.valrerix.actionpoint.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.Logger;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }


	@Override
	public final void onReq(BaseReq req) {
		// Request types other than 3 and 4 are ignored.
		switch (req.getType()) {
		case 3: // get message from WeChat
			Logger.debug("debug", "getReq : " + req.toString());
			break;
		case 4: // show message from WeChat
			Logger.debug("debug", "showReq : " + req.toString());
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case 0: // ok
			Toast.makeText(WXEntryActivity.this, R.string.share_wx_success, Toast.LENGTH_SHORT).show();
			break;
		case -2: // user cancelled
			Toast.makeText(WXEntryActivity.this, R.string.share_wx_cancel, Toast.LENGTH_SHORT).show();
			break;
		case -4: // authorization denied
			Toast.makeText(WXEntryActivity.this, R.string.share_wx_deny, Toast.LENGTH_SHORT).show();
			break;
		// Any other code, including an unlisted error, shows the failure message.
		default:
			Toast.makeText(WXEntryActivity.this, R.string.share_wx_fail, Toast.LENGTH_SHORT).show();
			break;
		}
		// Closes after every response, whatever the result.
		finish();
	}
}
