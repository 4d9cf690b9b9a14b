/*
 * Posts an ongoing notification whose tap opens this activity. The activity restarts
 * ActionPointService, removes the notification, and sends NotificationHandler a message 300 ms
 * later. showNotification and cancelNotification use the same notification id, so cancel removes
 * what show posted.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.service.ActionPointService;
import com.umeng.analytics.MobclickAgent;

public class NotificationActivity extends Activity {
	
	
	
	public static void showNotification(Context context) {
		Intent intent = new Intent(context, NotificationActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Notification notification = new Notification(R.drawable.toggle_icon,
				null, System.currentTimeMillis());
		// FLAG_NO_CLEAR keeps the entry from being removed by clear-all; onStart removes it
		// through cancelNotification.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		
		// With request code 0 and flags 0, repeated calls get the matching PendingIntent that
		// already exists.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification.setLatestEventInfo(context, context.getString(R.string.app_name_action_point_set), context.getString(R.string.service_status_interruptted_short), pendingIntent);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(10010, notification);
	}
	
	public static void cancelNotification(Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(10010);
	}
	
	/**
	 * Created at field initialisation with this activity; it receives the delayed message 1 sent
	 * from onStart.
	 */
	private Handler handler = new NotificationHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// keepRunning is set before startService, so the flag is already true when the service
		// starts.
		ActionPointService.keepRunning = true;
		startService(new Intent(this, ActionPointService.class));
		cancelNotification(this);
		handler.sendEmptyMessageDelayed(1, 300);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
