/*
 * Fills the theme grid with InstalledAppItem entries, each showing its app icon and its name, plus
 * a second line when the theme is not installed or is in use. The theme in use is the package
 * stored under "package" in the custom_theme preferences, and applyTheme is where this class
 * writes it. A tap ends in one of four ways: the store page, applying the theme at once, a pay
 * dialog, or a network error toast. The pay dialog's confirm button gets a ThemePayListener, which
 * is handed this adapter, the dialog, the package and the price.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.activity.ChangeThemeActivity;
import com.valrerix.actionpoint.activity.ThemePayListener;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.entity.InstalledAppItem;
import com.valrerix.actionpoint.service.ActionPointService;
import com.valrerix.actionpoint.utils.IconUtils;
import com.valrerix.actionpoint.utils.NetworkUtils;
import com.valrerix.actionpoint.utils.PayRecordStore;

import java.util.List;

/**
 * The theme grid of ChangeThemeActivity. A tap on a theme that is not installed opens its store
 * page (and marks it as pendingIndex, checked when the screen comes back); this app's own theme
 * and paid themes are used at once; any other theme first costs THEME_PRICE points.
 */
public class ThemeGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	/**
	 * Both the pay message and ThemePayListener read this one constant, so the shown price and the
	 * price passed on always match.
	 */
	static final int THEME_PRICE = 50;

	private final ChangeThemeActivity activity;
	private final List items;

	public ThemeGridAdapter(ChangeThemeActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_4_gridview, parent, false);
		}
		InstalledAppItem item = (InstalledAppItem) items.get(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.item_image);
		TextView text = (TextView) convertView.findViewById(R.id.item_text);
		icon.setImageDrawable(IconUtils.getAppIcon(activity, item.getPackageName()));
		// An empty string means no second line; not installed is tested first, so an uninstalled
		// package never shows as in use even if it is the stored theme.
		String state = "";
		if (!item.isInstalled()) {
			state = activity.getString(R.string.str_no_install);
		} else if (item.getPackageName().equals(currentTheme())) {
			state = activity.getString(R.string.theme_in_use);
		}
		text.setText(state.length() == 0 ? item.getName() : item.getName() + "\n" + state);
		return convertView;
	}

	private String currentTheme() {
		// With nothing stored yet, the default is this app's own package, so its own theme shows
		// as in use from the start.
		return activity.getSharedPreferences("custom_theme", Context.MODE_PRIVATE)
				.getString("package", activity.getPackageName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InstalledAppItem item = (InstalledAppItem) items.get(position);
		String packageName = item.getPackageName();
		if (!item.isInstalled()) {
			// The tapped grid position is kept in a static field of ChangeThemeActivity before the
			// store page opens.
			ChangeThemeActivity.pendingIndex = position;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} else if (packageName.equals(activity.getPackageName())
				|| PayRecordStore.hasPayRecord(activity, packageName)) {
			// This app's own package is always free, and a package with a pay record is used again
			// without paying.
			applyTheme(packageName);
		} else if (NetworkUtils.isNetworkAvailable(activity)) {
			// The pay dialog is built only when a network is available; its cancel button has no
			// listener, so CustomDialog just closes it.
			CustomDialog dialog = new CustomDialog(activity);
			dialog.setMessage(activity.getString(R.string.theme_pay_message, THEME_PRICE));
			dialog.setPositiveButton(R.string.vip_btn_ok, new ThemePayListener(activity, this, dialog, packageName, THEME_PRICE));
			dialog.setNegativeButton(R.string.vip_btn_cancel, null);
			dialog.show();
		} else {
			Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}

	/** Makes the theme the point's theme and has a shown point reload it. */
	public void applyTheme(String packageName) {
		// commit writes synchronously, so the new package is stored before the service start
		// below.
		activity.getSharedPreferences("custom_theme", Context.MODE_PRIVATE).edit()
				.putString("package", packageName).commit();
		// With no point on screen, only the preference changes and the service is not started.
		if (ActionPointService.pointView != null && ActionPointService.pointView.isShown()) {
			// Both static flags are set before startService, so they are already in place when the
			// service handles the start.
			ActionPointService.keepRunning = true;
			ActionPointService.needsThemeRefresh = true;
			activity.startService(new Intent(activity, ActionPointService.class));
		}
		// The grid is redrawn so the in-use line moves to the new theme.
		notifyDataSetChanged();
	}
}
