/*
 * Screen that shows ads: at creation it attaches a banner to the banner container and asks the ad
 * manager for eight native ads. As the NativeAD listener it keeps a loaded list in ads and posts
 * message 0 to mHandler, which does the work with that list. A status change refreshes the adapter
 * only when one is set. onDestroy releases whichever banners exist.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrotec.ads.AdManager;
import com.talrotec.ads.AdBannerView;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

public class AdsActivity extends Activity implements NativeAD.NativeAdListener{
	
	ListView listView;
	NativeAdAdapter adapter;
	NativeAD nativeAD;
	List ads;
	BannerView bannerView;
	Context context;
	LinearLayout bannerContainer;
	TalroTecAdAdapter adListAdapter;
	ArrayList adList;
	List shownAds = new ArrayList();
	private AdBannerView adBanner;
	
	Handler mHandler = new AdsHandler(this);

	/**
	 * Button label of a native ad, taken from the state of its app.
	 */
	static String getButtonText(NativeADDataRef ref) {
		// A null ref gives the placeholder label. A non-app ad, or an app status other than the
		// cases below, falls through to the default label at the end. Status 4 shows progress
		// instead, e.g. getProgress() 37 gives "37%".
		String text;
		if (ref == null) {
			text = "……";
		} else {
			if (ref.isAPP()) {
				switch (ref.getAPPStatus()) {
				case 0:
					return "试玩";
				case 1:
					return "启动";
				case 2:
					return "更新";
				case 4:
					return new StringBuilder(String.valueOf(ref.getProgress())).append("%").toString();
				case 8:
					return "安装";
				case 16:
					return "重试";
				default:
					break;
				}
			}
			text = "查看";
		}
		return text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_ads);
		
		listView = (ListView) findViewById(R.id.lv_ads);
		bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
		adBanner = new AdBannerView(this, bannerContainer, new AdsBannerFailListener(this));
		AdManager adManager = new AdManager(AdsActivity.this, new AdsNativeAdCallback(AdsActivity.this));
		adManager.setAdCount(8);
		adManager.loadAds();
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.bannerView != null) {
			bannerContainer.removeAllViews();
			bannerView.destroy();
			bannerView = null;
		}
		if (this.adBanner != null) {
			adBanner.destroy();
		}
	}



	@Override
	public void onADError(NativeADDataRef arg0, int arg1) {
		
	}

	@Override
	public void onADLoaded(List list) {
		this.ads = list;
		Log.i("debug", "onADLoaded size: " + ads.size());
		// The list is only stored here; the work that uses it runs when mHandler handles message
		// 0.
		mHandler.sendEmptyMessage(0);
		
	}

	@Override
	public void onADStatusChanged(NativeADDataRef arg0) {
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onNoAD(int arg0) {
		Log.i("debug", "onNoAD" + arg0);
	}
	
	
	
}
