/*
 * Screen for arranging shortcut slots in a draggable grid, with an ad banner. On creation it seeds
 * the configuration with eight empty slots when none are stored, reads the list into shortcuts and
 * binds it through ActionTypeAdapter. Drags go to DragItemListener and the back button to
 * DragBackClickListener. onDestroy frees whichever banners exist.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrotec.ads.AdBannerView;
import com.valrerix.actionpoint.adapater.ActionTypeAdapter;
import com.valrerix.actionpoint.custom.DragGridView;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.storage.AppConfig;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class DragActivity extends Activity {

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, DragActivity.class);
		context.startActivity(intent);
	}

	private DragGridView gridView;
	List shortcuts;
	ActionTypeAdapter typeAdapter;
	private ImageView backButton;
	Context context;
	private AdBannerView adBanner;
	LinearLayout bannerContainer;

	BannerView bannerView;

	AppConfig appConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_drag);
		gridView = (DragGridView) findViewById(R.id.dg_types);
		backButton = (ImageView) findViewById(R.id.iv_back);
		bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
		adBanner = new AdBannerView(this, bannerContainer, new DragAdCallback(this));
		
		appConfig = new AppConfig(this);
		// fill an empty configuration with eight unassigned slots
		if (appConfig.loadShortcuts().size() == 0) {
			List list = new ArrayList();
			for (int i = 0; i < 8; i++) {
				ShortcutItem item = new ShortcutItem();
				item.setType(-1);
				list.add(i, item);				
			}
			appConfig.saveShortcuts(list);
		}
		// The list is read after the seeding above, through a new AppConfig instance, so any seed
		// is saved before this read.
		shortcuts = new AppConfig(this).getShortcuts();

		typeAdapter = new ActionTypeAdapter(this, shortcuts);

		gridView.setDragListener(new DragItemListener(this));

		backButton.setOnClickListener(new DragBackClickListener(this));

		gridView.setAdapter(typeAdapter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// bannerView is released only when it is set; adBanner is destroyed whenever it exists.
		if (this.bannerView != null) {
			bannerContainer.removeAllViews();
			bannerView.destroy();
			bannerView = null;
		}
		if (this.adBanner != null) {
			adBanner.destroy();
		}
		
	}

}
