/*
 * Lets the user pick a locked or a floating top menu. The choice is kept as "top_type" in the
 * "action_point" shared preferences, with 1 for locked and 0 for floating. Each choice is also
 * sent as a message to TopMenuHandler, with 1 for locked and 2 for floating. onCreate sends the
 * message for the stored value. Both the rows and their check boxes accept clicks.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.ActivityViews;
import com.valrerix.actionpoint.utils.Logger;

public class Setting4TopMenuActivity extends Activity implements View.OnClickListener{

	CheckBox floatingCheckBox;
	CheckBox lockCheckBox;
	/**
	 * Built with this activity; both onCreate and onClick post their mode messages to it.
	 */
	private Handler handler = new TopMenuHandler(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.other_actionpoint_views_topmenu);
    	
        ActivityViews.setTitleText(this, this.getString(R.string.topmenu_title));
        ActivityViews.bindBackButton(this);
        
        findViewById(R.id.setting_topmenu_floating).setOnClickListener(this);
        findViewById(R.id.setting_topmenu_locked).setOnClickListener(this);
        floatingCheckBox = (CheckBox)findViewById(R.id.setting_topmenu_floating_checkbox);
        lockCheckBox = (CheckBox)findViewById(R.id.setting_topmenu_locked_checkbox);
        floatingCheckBox.setOnClickListener(this);
        lockCheckBox.setOnClickListener(this);
            	
    	SharedPreferences shared = this.getSharedPreferences("action_point", Context.MODE_PRIVATE);
    	// -1 means no choice has been stored yet.
    	int top_type = shared.getInt("top_type", -1);
    	
    	// message 1: locked top menu, message 2: floating top menu
    	if(top_type == 0){
    		Message msg = new Message();
    		msg.what = 2;
    		handler.sendMessage(msg);
    	}else if(top_type == 1){
    		Message msg = new Message();
    		msg.what = 1;
    		handler.sendMessage(msg);
    	}else if(top_type == -1){
    		Message msg = new Message();
    		msg.what = 1;
    		handler.sendMessage(msg);
    		// commit() writes the preference synchronously before onCreate returns.
    		shared.edit().putInt("top_type", 1).commit();
    	}
    }

	@Override
    public void onClick(View v) {
		SharedPreferences shared = this.getSharedPreferences("action_point", Context.MODE_PRIVATE);
        if(v.getId() == R.id.setting_topmenu_locked){
        	// A click on the row flips the lock box by hand. Locked mode is then sent and saved,
        	// whether the box ends up checked or not.
        	lockCheckBox.setChecked(!lockCheckBox.isChecked());
        	Message msg = new Message();
        	msg.what = 1;
        	handler.sendMessage(msg);
        	shared.edit().putInt("top_type", 1).commit();
        }else if(v.getId() == R.id.setting_topmenu_floating){
        	// Same as the locked row: the box is flipped, then floating mode (message 2, stored 0)
        	// is sent and saved.
        	floatingCheckBox.setChecked(!floatingCheckBox.isChecked());
        	Message msg = new Message();
        	msg.what = 2;
        	handler.sendMessage(msg);
        	shared.edit().putInt("top_type",0 ).commit();
        }else if(v.getId() == R.id.setting_topmenu_locked_checkbox){
        	// A click on the box itself toggles its own checked state, so this branch only sends
        	// the message and saves the choice.
        	Logger.info("Setting4TopMenuActivity","lock");
        	Message msg = new Message();
        	msg.what = 1;
        	handler.sendMessage(msg);
        	shared.edit().putInt("top_type", 1).commit();
        }else if(v.getId() == R.id.setting_topmenu_floating_checkbox){
        	Message msg = new Message();
        	msg.what = 2;
        	handler.sendMessage(msg);
        	shared.edit().putInt("top_type", 0).commit();
        	shared.edit().putInt("top_type",0 ).commit();
        }
	}
}
