/*
 * Builds the about screen: it fills in the app's version name, makes the feedback row open a
 * dialog, and starts an AdBannerView in the banner container. If that ad fails, BannerLoadCallback
 * and BannerLoader build a second BannerView and store it in this fragment's package-private
 * fields. onDestroy later removes and destroys whichever banners exist and clears the static
 * isActive flag.
 */
package com.valrerix.actionpoint.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrotec.ads.AdBannerView;
import com.valrerix.actionpoint.R;
import com.qq.e.ads.banner.BannerView;

public class AboutFragment extends Fragment {
	private View rootView;
	private TextView versionText;
	private LinearLayout feedbackLayout;
	private AdBannerView adBanner;
	
	/**
	 * Package-private so the fallback loader and its listener can reach it and add the banner to
	 * it.
	 */
	LinearLayout bannerContainer;
	
	/**
	 * Null until the fallback path runs; BannerLoader sets it and onDestroy destroys it and sets
	 * it back to null.
	 */
	BannerView bannerView;
	
	public static boolean isActive = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.about, container, false);
		versionText = (TextView) rootView.findViewById(R.id.about_version_info);
		feedbackLayout = (LinearLayout) rootView.findViewById(R.id.send_info_layout);
		bannerContainer = (LinearLayout) rootView.findViewById(R.id.about_banner_container1);
		// The callback builds a fallback BannerView only when AdBannerView reports a failure.
		adBanner = new AdBannerView(getActivity(),bannerContainer,new BannerLoadCallback(this));
		feedbackLayout.setOnClickListener(new NoopClickListener(this));
		feedbackLayout.setOnClickListener(new AboutClickListener(this));
		
		PackageManager manager = getActivity().getPackageManager();
		// Stays empty when the package lookup throws, so the formatted text then shows no version
		// name.
		String version = "";
		try {
			PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
			version = info.versionName; 
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		versionText.setText(getActivity().getResources().getString(R.string.about_version_text,version));
		return rootView;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The banner is taken out of the layout before it is destroyed.
		if(bannerView != null) {
			bannerContainer.removeAllViews();
			bannerView.destroy();
			bannerView = null;
		}
		if (adBanner != null) {
		    adBanner.destroy();

        }
		isActive = false;
	}
}
