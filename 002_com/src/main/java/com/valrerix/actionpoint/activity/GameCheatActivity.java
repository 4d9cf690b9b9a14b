/*
 * Finds the process id of the app named by the launch intent's "packagename" extra by scanning the
 * running app processes, then logs that id and name. Any touch closes the screen. Destroying the
 * screen starts ActionPointService. Pause and resume are reported to the analytics agent.
 */
package com.valrerix.actionpoint.activity;

import java.util.List;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.Logger;
import com.valrerix.actionpoint.utils.StringUtils;
import com.valrerix.actionpoint.service.ActionPointService;
import com.umeng.analytics.MobclickAgent;

public class GameCheatActivity extends Activity implements View.OnClickListener {	
	/**
	 * Stays 0 when no running process has a name equal to the requested package name.
	 */
	private int pid = 0;
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.other_actionpoint_views_cheatgame);
    	Bundle bundle = this.getIntent().getExtras();
    	String packagename = bundle.getString("packagename");
    	ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();      
        // The process name must equal the package name exactly; the first match wins and the loop
        // stops there.
        for (RunningAppProcessInfo appProcess : appProcesses) {    
              
            if(appProcess.processName.equals(packagename)) {  
            pid = appProcess.pid;
            break;
            	}   
            }
        Logger.debug("debug", StringUtils.concat("pid : " , pid , "  pname : " ,packagename));
	}

	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onDestroy() {
		
		// This runs on every destroy, whether the screen was closed by a touch or in some other
		// way.
		Intent serviceIntent = new Intent(GameCheatActivity.this, ActionPointService.class);
		GameCheatActivity.this.startService(serviceIntent);
		super.onDestroy();
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch closes this screen
		finish();
		// finish() only asks for the activity to close, so the event is still passed on to the
		// default handling.
		return super.onTouchEvent(event);
	}

	protected void onPause() {
		super.onPause();
		// Paired with the onResume call below so the analytics agent can measure time on this
		// screen.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
