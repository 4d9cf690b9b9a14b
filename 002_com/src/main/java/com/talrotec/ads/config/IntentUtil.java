package com.talrotec.ads.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class IntentUtil {

	/** A view intent that hands a landing page's download link to the system; null without a link. */
	public static Intent buildDownloadIntent(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
