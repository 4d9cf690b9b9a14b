/*
 * Turns the bar's 0-255 value into a whole percentage and writes it into the label through the
 * seekbar_text string.
 */
package com.valrerix.actionpoint;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Shows the transparency being chosen as a percentage of 255 while the bar moves.
 */
final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final MainActivity activity;
	private final TextView textView;

	AlphaSeekBarListener(MainActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Integer math that multiplies before dividing: 128 gives 12800 / 255 = 50, 255 gives 100,
		// and fractions are dropped.
		textView.setText(activity.getString(R.string.seekbar_text, (progress * 100 / 255) + "%"));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
