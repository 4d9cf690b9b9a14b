package com.valrerix.actionpoint.service;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerix.actionpoint.R;

/**
 * Shows a GameCheatTask's result in the menu: msg.what is the mode, arg1 the number of addresses
 * (-1 when the memory tool could not be run).
 */
final class GameModifierHandler extends Handler {

	private final GameModifierService service;

	GameModifierHandler(GameModifierService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		int count = msg.arg1;
		switch (msg.what) {
		case 1:
			// the search is done: unlock the X input and the start button again
			service.progressPanel.setVisibility(View.GONE);
			service.xInput.setEnabled(true);
			service.xInput.setText("");
			service.xApplyButton.setClickable(true);
			service.startButton.setEnabled(true);
			service.infoView.setText(String.valueOf(Math.max(count, 0)));
			if (count > 0) {
				// the found addresses can take a new value (Y), or be narrowed by the next X
				service.inputPanel.setVisibility(View.VISIBLE);
				service.tipView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
				service.tipView.setText(R.string.cheat_tip_third);
			} else {
				service.inputPanel.setVisibility(View.GONE);
				service.tipView.setVisibility(View.VISIBLE);
				service.tipView.setText(R.string.cheat_tip_fail_value);
			}
			break;
		case 2:
			service.infoView.setText(String.valueOf(Math.max(count, 0)));
			break;
		default:
			service.infoView.setText("");
			break;
		}
	}
}
