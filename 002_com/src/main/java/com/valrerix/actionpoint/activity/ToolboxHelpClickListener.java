package com.valrerix.actionpoint.activity;

import android.app.AlertDialog;
import android.view.View;

import com.valrerix.actionpoint.R;

/**
 * The help button of Setting4ToolboxActivity: tells how the tools are put in order.
 */
final class ToolboxHelpClickListener implements View.OnClickListener {

	private final Setting4ToolboxActivity activity;

	ToolboxHelpClickListener(Setting4ToolboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name_toolbox_sm)
				.setMessage(R.string.toolbox_help).setPositiveButton(R.string.ok, null).show();
	}
}
