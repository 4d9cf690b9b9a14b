/*
 * Builds a plain dialog from views created in code: a vertical white LinearLayout holding a title,
 * a message and a row of equal-width buttons. prepare creates these once, and every setter and
 * show calls it first, so the setters may run in any order before show. Buttons appear left to
 * right in the order they are added.
 */
package com.valrerix.actionpoint.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message, an optional custom view and two buttons. A button without a
 * listener only closes the dialog; a listener closes it itself when it is done.
 */
public class AlertDialogBuilder {

	private final Context context;
	private Dialog dialog;
	private LinearLayout content;
	private TextView titleView;
	private TextView messageView;
	private LinearLayout buttons;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/** Builds the dialog's window and views; later calls fill them. */
	public void prepare() {
		// This guard makes prepare idempotent, so each setter's call adds to the same dialog.
		if (dialog != null) {
			return;
		}
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.setPadding(30, 30, 30, 30);
		titleView = new TextView(context);
		titleView.setTextSize(20);
		titleView.setTextColor(Color.BLACK);
		messageView = new TextView(context);
		messageView.setTextColor(Color.DKGRAY);
		buttons = new LinearLayout(context);
		content.addView(titleView);
		content.addView(messageView);
		content.addView(buttons);
		dialog.setContentView(content);
	}

	public void setTitle(String title) {
		prepare();
		titleView.setText(title);
	}

	public void setMessage(String message) {
		prepare();
		messageView.setText(message);
	}

	public void setCustomView(View view) {
		prepare();
		// Adding a view that is still attached to another parent would throw, so it is detached
		// first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		// Index childCount - 1 puts the view just before the button row. For example, with title,
		// message and buttons, a view lands at 2, and a second custom view lands at 3, below the
		// first.
		content.addView(view, content.getChildCount() - 1);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		addButton(text, listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		addButton(text, listener);
	}

	private void addButton(String text, final View.OnClickListener listener) {
		prepare();
		Button button = new Button(context);
		button.setText(text);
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
		// Width 0 with weight 1 gives each button an equal share of the row, so two buttons take
		// half each.
		buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	public void show() {
		prepare();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
