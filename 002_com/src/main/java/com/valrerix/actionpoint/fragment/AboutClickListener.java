package com.valrerix.actionpoint.fragment;

import android.view.View;

import com.valrerix.actionpoint.utils.DialogHelper;

final class AboutClickListener implements View.OnClickListener {

	final AboutFragment fragment;
	
	AboutClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		// Shows a DialogHelper dialog for the host activity on each tap of the feedback row.
		new DialogHelper(fragment.getActivity()).show(false);
	}
}
