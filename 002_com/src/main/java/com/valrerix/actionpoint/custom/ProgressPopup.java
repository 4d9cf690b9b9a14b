/*
 * Shows a themed dialog built around one inflated content view that reports a count and total with
 * a detail message. updateProgress edits the content view directly, so it can run before or after
 * show. show sets the content and wires a tap on it to close the dialog; cancellation is reported
 * only through the listener given to setCancelListener.
 */
package com.valrerix.actionpoint.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

/**
 * Wraps a themed Dialog that shows the result of a memory clean. A tap on the content dismisses it.
 */
public final class ProgressPopup implements View.OnClickListener {
    private Dialog dialog;

    private View contentView;

    private Activity activity;

    public ProgressPopup(Activity activity) {
        this.dialog = new Dialog(activity, R.style.ProgressDialogTheme);
        // Inflated once with no parent; every updateProgress call and show use this same view.
        this.contentView = View.inflate(activity, R.layout.progress_dialog, null);
        this.activity = activity;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void updateProgress(int count, int total, String message) {
        // The layout must contain all four ids, or findViewById returns null and the setText calls
        // throw.
        TextView progressText = (TextView) this.contentView.findViewById(R.id.progress);
        TextView detailText = (TextView) this.contentView.findViewById(R.id.detail);
        TextView fileNameText = (TextView) this.contentView.findViewById(R.id.file_name);
        TextView sizeText = (TextView) this.contentView.findViewById(R.id.size);
        // A count of zero shows only the first label and hides the detail rows; a later non-zero
        // count shows the detail row again.
        if (count == 0) {
            progressText.setText(R.string.upload_excute);
            detailText.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
        } else {
            // For count 3 and total 10, the upload_progress format string is filled with 3 and 10.
            progressText.setText(this.activity.getString(R.string.upload_progress, Integer.valueOf(count), Integer.valueOf(total)));
            detailText.setText(this.activity.getString(R.string.upload_file_detail, message));
            // The file name and size rows are not touched in this branch, so after a zero count
            // they stay hidden.
            detailText.setVisibility(View.VISIBLE);
        }
    }

	public final void setCancelListener(DialogInterface.OnCancelListener listener) {
		this.dialog.setOnCancelListener(listener);
	}

	public final void show() {
        // A tap dismisses rather than cancels, so the listener set by setCancelListener does not
        // run for it.
        this.contentView.setOnClickListener(new DismissClickListener(this));
        this.dialog.setContentView(this.contentView);
        this.dialog.show();
	}

	public final void dismiss() {
		this.dialog.dismiss();
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
