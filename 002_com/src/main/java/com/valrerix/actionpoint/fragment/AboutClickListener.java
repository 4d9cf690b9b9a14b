package com.valrerix.actionpoint.fragment;

import android.view.View;

import com.valrerix.actionpoint.utils.FeedbackDialog;

final class AboutClickListener implements View.OnClickListener {

	final AboutFragment fragment;
	
	AboutClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		// Shows the feedback dialog for the host activity on each tap of the feedback row.
		new FeedbackDialog(fragment.getActivity()).show(false);
	}
}
