/*
 * Stand-in for the GDT interstitial ad screen: the ad service is not rebuilt here. It shows that
 * no ad is available.
 */
package com.gdt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InterteristalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("暂无广告");
		setContentView(text);
	}
}
