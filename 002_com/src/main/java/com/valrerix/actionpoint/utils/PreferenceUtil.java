/*
 * Boolean flags in the private "setting" preferences, all reached through one helper; each setter
 * uses commit, which writes before returning, so a read right after sees the new value.
 */
package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings page's switches and the floating window's flags.
 */
public final class PreferenceUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	/** 悬浮窗总开关 */
	public static boolean getOpenServiceFlag(Context context) {
		return prefs(context).getBoolean("open_service", false);
	}

	public static void setOpenServiceFlag(Context context, boolean open) {
		prefs(context).edit().putBoolean("open_service", open).commit();
	}

	/** 锁屏面板开关 */
	public static boolean getLockFlag(Context context) {
		return prefs(context).getBoolean("lock", false);
	}

	public static void setLockFlag(Context context, boolean lock) {
		prefs(context).edit().putBoolean("lock", lock).commit();
	}

	/**
	 * No setter here; false unless the key "message_box_pinned" has been stored in the file.
	 */
	public static boolean isMessageBoxPinned(Context context) {
		return prefs(context).getBoolean("message_box_pinned", false);
	}

	public static boolean isFloatingBarEnabled(Context context) {
		// Defaults to true, unlike the other flags, so the bar counts as enabled until a value is
		// stored.
		return prefs(context).getBoolean("floating_bar_enabled", true);
	}

	/** Whether the flashlight is on. */
	public static boolean isFlashlightOn(Context context) {
		return prefs(context).getBoolean("flashlight", false);
	}

	public static void setFlashlightOn(Context context, boolean on) {
		prefs(context).edit().putBoolean("flashlight", on).commit();
	}
}
