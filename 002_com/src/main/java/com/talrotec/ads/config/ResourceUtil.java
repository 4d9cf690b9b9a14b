package com.talrotec.ads.config;

import android.content.Context;

/** The ad views build themselves in code and find their art by name in the app's drawables. */
public final class ResourceUtil {

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
