/*
 * Lets the user turn a hosts-file ad block on or off on a rooted device. The "ad_killer_flag"
 * preference holds the shared state: installAdHosts sets it to "yes" and restoreHosts sets it to
 * "no", and onCreate reads it to pick which button and status to show. A click starts a
 * HostsToggleTask with mode 0 for block or 1 for restore. The static helpers take the activity as
 * an argument and report progress through showMessage, which posts the text to the handler instead
 * of setting views directly.
 */
package com.valrerix.actionpoint.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.utils.AdHostsLoader;
import com.valrerix.actionpoint.utils.StorageCheck;
import com.valrerix.actionpoint.utils.Constants;
import com.valrerix.actionpoint.utils.Logger;
import com.valrerix.actionpoint.utils.RootCommandUtils;
import com.valrerix.actionpoint.utils.RootHelper;
import com.valrerix.actionpoint.utils.ActivityViews;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AdKillerActivity extends Activity implements View.OnClickListener {
	ImageView statusIcon;
	ImageView enabledMark;
	TextView statusText;
	Button restoreButton;
	Button blockButton;
	Context context;
	SharedPreferences prefs;

	/**
	 * Receives the status strings posted by showMessage; each Message carries only the text in obj
	 * and leaves what at 0.
	 */
	private Handler handler = new AdKillerHandler(this);
	/**
	 * Any host entry containing this substring is left out of the generated hosts file.
	 */
	String skipHost = "waps";

	final void showMessage(String msg) {
		Message m = new Message();
		m.obj = msg;
		handler.sendMessage(m);
	}

	// Backs up /etc/hosts and replaces it with the ad host list.
	// Returns 1 on success, 0 on failure, -100 or -50 when a precondition fails.
	static int installAdHosts(AdKillerActivity activity) throws IOException {
		// Starting at 0 means a failed remount, a null host list or a failed copy all return 0.
		// Only the two precondition branches set -100 and -50.
		int result = 0;
		if (StorageCheck.isMounted()) {
			activity.showMessage(activity.getString(R.string.ad_killer_blocking));
			if (RootHelper.hasRoot(activity.context)) {
				// Anything other than 1 from the remount skips all file work and leaves result at
				// 0.
				if (RootCommandUtils.remountSystemRw(activity.context) == 1) {
					List hosts = AdHostsLoader.loadHosts(activity.context);
					if (hosts != null) {
						Logger.log("debug", "Hosts Size=====>" + hosts.size());
						// The list is first written to a private file in the app's files dir; only
						// the root copy below puts it at /etc/hosts.
						File tempFile = new File(activity.context.getFilesDir()
								+ File.separator + "hosts");
						if (!tempFile.getParentFile().exists()) {
							tempFile.getParentFile().mkdirs();
						}
						if (!tempFile.exists()) {
							tempFile.createNewFile();
						}
						FileOutputStream fileStream = new FileOutputStream(tempFile);
						BufferedOutputStream out = new BufferedOutputStream(
								fileStream);
						String content = "#actionpoint_hosts start \n";
						for (int i = 0; i < hosts.size(); i++) {
							String host = (String) hosts.get(i);
							// Null entries, and any entry containing skipHost, are dropped without
							// a message.
							if (host != null && !host.contains(activity.skipHost)) {
								String line = "127.0.0.1  " + host + "\n";
								content = content + line;
								Logger.log("debug", "hostSTring===>" + line);
							}
						}
						out.write((content + "#actionpoint_hosts \n").getBytes());
						out.flush();
						out.close();
						fileStream.close();
						File backupDir = new File(Constants.APP_DIR
								+ File.separator + "myhost" + File.separator);
						if (!backupDir.exists()) {
							backupDir.mkdirs();
						}
						// The original /etc/hosts is backed up to APP_DIR/hosts before it is
						// replaced, and restoreHosts reads that backup. Because of the
						// short-circuit &&, a failed backup leaves the system file untouched.
						if (RootCommandUtils.copyFile("/etc/hosts",
								Constants.APP_DIR + File.separator + "hosts") == 1
								&& RootCommandUtils.copyFile(
										activity.context.getFilesDir()
												+ File.separator + "hosts",
										"/etc/hosts") == 1) {
							// The private copy is deleted, the flag is saved and the partition is
							// remounted read-only only when both copies succeed.
							File writtenFile = new File(
									activity.context.getFilesDir()
											+ File.separator + "hosts");
							if (writtenFile.exists()) {
								writtenFile.delete();
							}
							// commit() writes synchronously, so the flag is stored before the
							// method returns; onCreate relies on it next time.
							activity.prefs.edit()
									.putString("ad_killer_flag", "yes").commit();
							RootCommandUtils.remountSystemRo(activity.context);
							result = 1;
						}
						return result;
					}
				}
			} else {
				result = -50;
			}
		} else {
			result = -100;
		}
		return result;
	}

	// Puts the backed up hosts file back in place.
	// Returns 1 on success, 0 on failure, -100 or -50 when a precondition fails.
	static int restoreHosts(AdKillerActivity activity) {
		// Starting at 1 means only a failed copy turns the result into 0; the return values of the
		// remount and delete calls are ignored.
		int result = 1;
		activity.showMessage(activity.getString(R.string.ad_killer_restoring));
		if (StorageCheck.isMounted()) {
			if (RootHelper.hasRoot(activity)) {
				RootCommandUtils.remountSystemRw(activity.context);
				// The current hosts file is removed first, and then the backup made by
				// installAdHosts is copied over it.
				RootCommandUtils.deleteFile("/etc/hosts");
				if (RootCommandUtils.copyFile(Constants.APP_DIR + File.separator
						+ "hosts", "/etc/hosts") == 1) {
					activity.showMessage(activity
							.getString(R.string.ad_killer_disabled_desc));
					activity.prefs.edit().putString("ad_killer_flag", "no")
							.commit();
					RootCommandUtils.remountSystemRo(activity.context);
				} else {
					result = 0;
				}
			} else {
				result = -50;
			}
		} else {
			result = -100;
		}
		return result;
	}

	@Override
	public void onClick(View view) {
		// Mode 0 asks the task to block and mode 1 to restore.
		switch (view.getId()) {
		case R.id.btn_block:
			new HostsToggleTask(this, 0).execute();
			break;
		case R.id.btn_restore:
			new HostsToggleTask(this, 1).execute();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_killer);
		ActivityViews.bindBackButton(this);
		ActivityViews.setTitleText(this, getString(R.string.lucky_ad_killer));

		context = this;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		statusIcon = (ImageView) findViewById(R.id.hosts_block_status_icon);
		enabledMark = (ImageView) findViewById(R.id.ad_killer_enabled_mark);
		statusText = (TextView) findViewById(R.id.tv_isolate_ad);
		restoreButton = (Button) findViewById(R.id.btn_restore);
		blockButton = (Button) findViewById(R.id.btn_block);
		blockButton.setOnClickListener(this);
		restoreButton.setOnClickListener(this);

		// A missing flag defaults to "", so a fresh install shows the disabled state. Only one
		// button is made visible here; the other keeps its layout visibility.
		if ("yes".equals(prefs.getString("ad_killer_flag", ""))) {
			restoreButton.setVisibility(View.VISIBLE);
			statusText.setText(R.string.ad_killer_enabled_desc);
			statusIcon.setImageResource(R.drawable.icon_okay);
			enabledMark.setVisibility(View.VISIBLE);
		} else {
			blockButton.setVisibility(View.VISIBLE);
			statusText.setText(R.string.ad_killer_disabled_desc);
			statusIcon.setImageResource(R.drawable.icon_warning);
			enabledMark.setVisibility(View.GONE);
		}
	}

}
