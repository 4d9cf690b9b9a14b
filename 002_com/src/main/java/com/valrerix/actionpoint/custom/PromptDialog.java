/*
 * Builds a plain dialog from a vertical white layout. The order of the init calls sets the order
 * of header, body and footer on screen. body and confirmButton stay null until initBody and
 * initFooter run, so addContent and setOnConfirmListener must come after them.
 */
package com.valrerix.actionpoint.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

/**
 * A dialog built in three parts: a header with the title, a body that takes the caller's views,
 * and a footer with the confirm button. Confirming without a listener only closes it.
 */
public class PromptDialog {

	private final Context context;
	private final Dialog dialog;
	private final LinearLayout root;
	private LinearLayout body;
	private Button confirmButton;

	public PromptDialog(Context context) {
		this.context = context;
		this.dialog = new Dialog(context);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.root = new LinearLayout(context);
		this.root.setOrientation(LinearLayout.VERTICAL);
		this.root.setBackgroundColor(Color.WHITE);
		// The padding is in raw pixels, so it looks smaller on denser screens.
		this.root.setPadding(30, 30, 30, 30);
		this.dialog.setContentView(this.root);
	}

	public void initHeader() {
		TextView title = new TextView(context);
		title.setText("提示");
		title.setTextSize(20);
		title.setTextColor(Color.BLACK);
		root.addView(title);
	}

	public void initBody() {
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		root.addView(body);
	}

	public void initFooter() {
		confirmButton = new Button(context);
		confirmButton.setText(R.string.ok);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is only the default action. setOnConfirmListener replaces it, so a listener
				// set there must close the dialog itself.
				dismiss();
			}
		});
		root.addView(confirmButton);
	}

	public void addContent(View view) {
		body.addView(view);
	}

	public void setOnConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	public void display() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
