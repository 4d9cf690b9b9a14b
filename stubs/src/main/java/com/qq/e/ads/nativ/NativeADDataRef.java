/*
 * Stand-in for the GDT native ad data: the members the app reads from a loaded ad. The NativeAD
 * stand-in never loads one.
 */
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
	String getTitle();

	String getDesc();

	String getImgUrl();

	String getIconUrl();

	boolean isAPP();

	int getAPPStatus();

	int getProgress();

	void onExposured(View view);

	void onClicked(View view);
}
