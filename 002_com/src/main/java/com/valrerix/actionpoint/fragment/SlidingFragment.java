/*
 * Side menu with four rows. A tap maps the row to a title and, for settings and about, to a new
 * fragment that the host MyMainActivity shows through switchFragment. Share and feedback leave
 * that path: share opens a chooser for a text message, feedback opens the feedback agent's
 * activity, and both then close the menu with toggle().
 */
package com.valrerix.actionpoint.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.MyMainActivity;
import com.valrerix.actionpoint.R;
import com.umeng.fb.FeedbackAgent;

public class SlidingFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	
	private LinearLayout settingsItem;
	private LinearLayout shareItem;
	private LinearLayout feedbackItem;
	private LinearLayout aboutItem;
	private FeedbackAgent feedbackAgent;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.menu_frame, container, false);
		settingsItem = (LinearLayout) rootView.findViewById(R.id.settings_item);
		shareItem = (LinearLayout) rootView.findViewById(R.id.share_item);
		feedbackItem = (LinearLayout) rootView.findViewById(R.id.feedback_item);
		aboutItem = (LinearLayout) rootView.findViewById(R.id.about_item);
	
		settingsItem.setOnClickListener(this);
		shareItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		
		return rootView;
	}

	@Override
	public void onClick(View v) {
		Fragment newFragment = null;
		// Stays 0 when the view id matches no row; with a null fragment, the tap then does
		// nothing.
		int title = 0;
		switch (v.getId()) {
		case R.id.settings_item:
			newFragment = new SettingFragment();
			title = R.string.action_settings;
			break;
		// Share sets only a title, so the check below tests the title to let this case through.
		case R.id.share_item:
			title = R.string.action_share;
			break;
		case R.id.feedback_item:
			newFragment = new FeedBackFragment();
			title = R.string.action_feedback;
			break;
		case R.id.about_item:
			newFragment = new AboutFragment();
			title = R.string.action_about;
			break;
		}
		if (newFragment != null || title == R.string.action_share) {
			if (getActivity() != null) {
				MyMainActivity mainActivity = (MyMainActivity) getActivity();
				if (R.string.action_feedback == title) {
					// sync() runs before the feedback activity opens. An exception from opening it
					// is caught and printed, and the menu still closes. This branch takes the
					// place of the fragment switch for the feedback row.
					feedbackAgent = new FeedbackAgent(getActivity());
					feedbackAgent.sync();
					try {
						feedbackAgent.startFeedbackActivity();
					} catch (Exception e) {
						e.printStackTrace();
					}
					mainActivity.toggle();
				} else if (R.string.action_share == title) {
		            // Sends fixed plain text through the system chooser; the message and chooser
		            // title are literal strings, not resources.
		            Intent sendIntent = new Intent(Intent.ACTION_SEND);
		            sendIntent.setType("text/plain"); // text/plain 表示为文字类型
		            sendIntent.putExtra(Intent.EXTRA_TEXT,"彻底解放物理按键，实用管理功能一键解决，安卓装机必备的小白点，下载地址：http://download.example/app/index/21");                  
		            getActivity().startActivity(Intent.createChooser(sendIntent, "选择分享"));
		            mainActivity.toggle();
				} else if (getActivity() instanceof MyMainActivity) {
					// Reached only for the settings and about rows, the cases whose fragment is
					// non-null.
					mainActivity.switchFragment(newFragment, title);
				}
			}
		}
	}
}
