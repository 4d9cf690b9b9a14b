/*
 * Screenshot settings screen. Two icons switch the toast and sound preferences between "on" and
 * "off", and a button opens a dialog for changing the save path. onCreate reads all three
 * preferences, shows the stored path without a leading "/mnt" and picks each icon's image from its
 * stored value. onClick stores the new value and swaps the icon in the same branch, so the image
 * always matches what was saved. The path dialog passes its input field and itself to the confirm
 * and cancel listeners.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.utils.PrefsUtils;
import com.valrerix.actionpoint.utils.ActivityViews;

import java.io.File;

public class ScreenShotSettingActivity extends Activity implements
		View.OnClickListener {

	private ImageView toastTriggerIcon;
	private ImageView soundTriggerIcon;
	TextView pathView;
	String externalRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	/**
	 * Dispatches on the clicked view's id. Each toggle branch reads the current value first: a
	 * missing value (null) is treated like "off" and becomes "on". Any other stored string matches
	 * no branch, so nothing is written and the icon stays as it is.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.screen_shot_setting_toast_trigger) {
		    String cur = PrefsUtils.getString("screen_shot_toast_trigger", this);
		    if(cur == null){
		    	PrefsUtils.putString("screen_shot_toast_trigger", "on", this);
		    	// slide_sub_button_before marks the "on" state and slide_sub_button_after marks
		    	// "off", both here and in onCreate.
		    	toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
		    }else if(cur.equals("off")){
		    	PrefsUtils.putString("screen_shot_toast_trigger", "on", this);
		    	toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
		    }else if(cur.equals("on")){
		    	PrefsUtils.putString("screen_shot_toast_trigger", "off", this);
		    	toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
		    }
		} else if (id == R.id.screen_shot_setting_sound_trigger) {
		    String cur = PrefsUtils.getString("screen_shot_sound_trigger", this);
		    if(cur == null){
		    	PrefsUtils.putString("screen_shot_sound_trigger", "on", this);
		    	soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
		    }else if(cur.equals("off")){
		    	PrefsUtils.putString("screen_shot_sound_trigger", "on", this);
		    	soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
		    }else if(cur.equals("on")){
		    	PrefsUtils.putString("screen_shot_sound_trigger", "off", this);
		    	soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
		    }
		} else if (id == R.id.screen_shot_setting_change) {
			// The dialog's view, title and both buttons are set before show(). The confirm
			// listener receives the EditText and the dialog; the cancel listener receives only the
			// dialog.
			CustomDialog dialog = new CustomDialog(this);
			View pathLayout = View.inflate(this, R.layout.screenshot_path, null);
			final EditText pathInput = (EditText) pathLayout.findViewById(R.id.path_input);
			dialog.setView(pathLayout);
			dialog.setTitle(getString(R.string.hint_setting_portrait_on_sdcard));
            dialog.setPositiveButton(getResources().getString(R.string.action_confirm), new SdcardPathConfirmListener(this, pathInput, dialog));
            dialog.setNegativeButton(
                    getResources().getString(R.string.action_cancel),
                    new SdcardPathCancelListener(this, dialog));
            dialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Wires the back button, the title and the path-change button, fills in the path text and
		// both icon images from stored preferences, and only then attaches the icon click
		// listeners.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen_shot_setting);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.toolbox_screen_shot_setttings));

		Button btn = (Button) findViewById(R.id.screen_shot_setting_change);
		btn.setOnClickListener(this);

		pathView = (TextView) findViewById(R.id.screen_shot_setting_save_path);
		final String cur = PrefsUtils.getString("screen_shot_sdcard_path", this);
	    String shownPath = cur;
		// Only the shown text is shortened: "/mnt/sdcard/shots" appears as "/sdcard/shots", while
		// the stored value is left unchanged.
		if(cur.startsWith("/mnt")){
			shownPath = cur.substring(4, cur.length());
		}
		pathView.setText(getResources().getString(R.string.screen_shot_save_path, shownPath));

		toastTriggerIcon = (ImageView) findViewById(R.id.screen_shot_setting_toast_trigger);
		soundTriggerIcon = (ImageView) findViewById(R.id.screen_shot_setting_sound_trigger);

        final String cur_toast = PrefsUtils
                .getString("screen_shot_toast_trigger", this);
        final String cur_sound = PrefsUtils
                .getString("screen_shot_sound_trigger", this);

		// A missing toast value shows the "off" image, which matches onClick, where the first tap
		// on a missing value stores "on".
		if(cur_toast==null){
			toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
		}else{
        	if(cur_toast.equals("off")){
        		toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
        	}else if(cur_toast.equals("on")){
        		toastTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
        	}
        }
		
		// The sound icon follows the same rule: null or "off" shows the after image, "on" shows
		// the before image.
		if(cur_sound==null){
			soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
		}else{
        	if(cur_sound.equals("off")){
        		soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_after);
        	}else if(cur_sound.equals("on")){
        		soundTriggerIcon.setImageResource(R.drawable.slide_sub_button_before);
        	}
        }
		toastTriggerIcon.setOnClickListener(this);
		soundTriggerIcon.setOnClickListener(this);
	}

	/**
	 * Built once when the class loads: the external storage root, then the DCIM directory, then
	 * "screenshot". It ends with a separator so a file name can be appended directly.
	 */
	public static final String screenShotDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator
			+ Environment.DIRECTORY_DCIM + File.separator + "screenshot"
			+ File.separator;
}
