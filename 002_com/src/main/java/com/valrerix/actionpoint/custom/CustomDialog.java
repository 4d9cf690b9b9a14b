package com.valrerix.actionpoint.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

/**
 * The app's own dialog: a title, a message or a content view, and up to two buttons. A button
 * given no listener closes the dialog; a button with a listener leaves closing to the listener
 * (each listener gets the dialog and dismisses it when it is done).
 * The earlier screens call it under two sets of names (setTitleText/setMessageText/
 * setContentLayout/showDialog and setTitle/setMessage/setView/show); both end in the same views.
 */
public class CustomDialog extends Dialog {

	private TextView titleView;
	private TextView messageView;
	private FrameLayout contentView;
	private Button positiveButton;
	private Button negativeButton;

	public CustomDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);
		titleView = (TextView) findViewById(R.id.custom_dialog_title);
		messageView = (TextView) findViewById(R.id.custom_dialog_message);
		contentView = (FrameLayout) findViewById(R.id.custom_dia_content);
		positiveButton = (Button) findViewById(R.id.custom_dialog_button1);
		negativeButton = (Button) findViewById(R.id.custom_dialog_button2);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public void setTitleText(int resId) {
		setTitle(resId);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
	}

	public void setMessageText(int resId) {
		setMessage(getContext().getText(resId));
	}

	public void setView(View view) {
		contentView.removeAllViews();
		contentView.addView(view);
		contentView.setVisibility(View.VISIBLE);
	}

	public void setContentLayout(View view) {
		setView(view);
	}

	public void setPositiveButton(int resId, View.OnClickListener listener) {
		setPositiveButton(getContext().getText(resId), listener);
	}

	public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
		bindButton(positiveButton, text, listener);
	}

	public void setNegativeButton(int resId, View.OnClickListener listener) {
		setNegativeButton(getContext().getText(resId), listener);
	}

	public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
		bindButton(negativeButton, text, listener);
	}

	public void showDialog() {
		show();
	}

	private void bindButton(Button button, CharSequence text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener == null) {
					dismiss();
				} else {
					listener.onClick(v);
				}
			}
		});
	}
}
