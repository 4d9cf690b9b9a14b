package com.valrerix.actionpoint.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog window holding a game tool's menu; the services show it over the running game.
 */
public class FloatingPanel extends Dialog {

	public FloatingPanel(Context context, View content) {
		super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(content);
	}

	public void showPanel() {
		show();
	}

	public void hidePanel() {
		dismiss();
	}
}
