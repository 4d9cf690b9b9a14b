package com.talrotec.ads;

import java.util.ArrayList;

/**
 * 原生广告回调监听
 *
 */
public interface NativeAdCallback {
	/**
	 * 广告加载成功
	 */
	public void onAdLoaded(
			ArrayList nativeAdList);
	/**
	 * 广告加载失败
	 */
	public void onAdError();
}
