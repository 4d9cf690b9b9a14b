/*
 * Click listener bound to an AboutFragment; its onClick does nothing, so taps it receives have no
 * effect.
 */
package com.valrerix.actionpoint.fragment;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
	final AboutFragment fragment;
	
	NoopClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
	}
}
