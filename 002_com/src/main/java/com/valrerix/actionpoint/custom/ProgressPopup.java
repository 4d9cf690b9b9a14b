package com.valrerix.actionpoint.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

/**
 * Wraps a themed Dialog that shows upload progress. A tap on the content dismisses it.
 */
public final class ProgressPopup implements View.OnClickListener {
    private Dialog dialog;

    private View contentView;

    private Activity activity;

    public ProgressPopup(Activity activity) {
        this.dialog = new Dialog(activity, R.style.ProgressDialogTheme);
        this.contentView = View.inflate(activity, R.layout.progress_dialog, null);
        this.activity = activity;
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void updateProgress(int percent, String label1, String label2) {
        TextView progressText = (TextView) this.contentView.findViewById(R.id.progress);
        TextView detailText = (TextView) this.contentView.findViewById(R.id.detail);
        TextView fileNameText = (TextView) this.contentView.findViewById(R.id.file_name);
        TextView sizeText = (TextView) this.contentView.findViewById(R.id.size);
        // Zero percent shows only the starting label and hides the detail rows. This method never
        // makes those rows visible again, even for later non-zero percents.
        if (percent == 0) {
            progressText.setText(R.string.upload_excute);
            detailText.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
        } else {
            progressText.setText(this.activity.getString(R.string.upload_progress, Integer.valueOf(percent)));
            detailText.setText(this.activity.getString(R.string.upload_file_detail, label1));
            fileNameText.setText(this.activity.getString(R.string.upload_file_size, label2));
        }
    }

	public final void setCancelListener(DialogInterface.OnCancelListener listener) {
		this.dialog.setOnCancelListener(listener);
	}

	public final void show() {
        // The dismiss listener is attached on every show, so a tap anywhere on the content closes
        // the dialog.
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
