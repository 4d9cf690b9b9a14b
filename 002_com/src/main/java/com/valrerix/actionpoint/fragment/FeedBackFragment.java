/*
 * Inflates the feedback layout and returns it as the fragment's view. The fragment adds no
 * listeners of its own and keeps the view only in rootView.
 */
package com.valrerix.actionpoint.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerix.actionpoint.R;

public class FeedBackFragment extends Fragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.feedback_layout, container, false);
		return rootView;
	}
}
