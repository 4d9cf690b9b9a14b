/*
 * Loads a native library and passes its init method the app's data directory path and, on API 17
 * and later, the current user's serial number. The int that init returns is stored in observerPid
 * and logged. The serial number is read through reflection on the user service and the current
 * process's user handle, and any caught reflection failure is logged and gives null.
 */
package com.mitalio.observer;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.valrerix.actionpoint.utils.Logger;

import java.lang.reflect.InvocationTargetException;

public class UninstalledObserverNative {
	static {
        System.loadLibrary("uninstalled_observer");
    }

    public static native int init(String userSerialNumber, String dataDir);

    /**
     * Stays -1 until start has run, then holds whatever init returned.
     */
    public static int observerPid = -1;

	public static void start(Context context) {
		// Below API 17 (JELLY_BEAN_MR1) null is passed as the serial number, and
		// getUserSerialNumber is not called.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// For package com.example the path is "/data/data/com.example".
			observerPid = init(null, "/data/data/" + context.getPackageName());
		} else {
			observerPid = init(getUserSerialNumber(context), "/data/data/" + context.getPackageName());
		}
		Logger.log("UninstalledObserverNative", "mObserverProcessPid : " + observerPid);
	}

	// Calls UserManager.getSerialNumberForUser(Process.myUserHandle()) through reflection
	private static String getUserSerialNumber(Context context) {

		String serialNumber = null;
		final Object userManager = context.getSystemService(Context.USER_SERVICE);

		if (userManager == null) {
			Log.e("UninstalledObserverNative", "userManager not exsit !!!");
		} else {

			final Object userHandle;
			try {
				// myUserHandle is static, so the object passed to invoke is ignored.
				userHandle = android.os.Process.class.getMethod("myUserHandle").invoke(android.os.Process.class);

				// The returned serial is unboxed to long and written as decimal text, so 10
				// becomes "10".
				serialNumber = String.valueOf(
						(long) userManager.getClass()
								.getMethod("getSerialNumberForUser", userHandle.getClass())
								.invoke(userManager, userHandle)
				);
			} catch (NoSuchMethodException e) {
				Log.e("UninstalledObserverNative", "", e);
			} catch (IllegalArgumentException e) {
				Log.e("UninstalledObserverNative", "", e);
			} catch (IllegalAccessException e) {
				Log.e("UninstalledObserverNative", "", e);
			} catch (InvocationTargetException e) {
				Log.e("UninstalledObserverNative", "", e);
			}
		}
		// Null when the user service is missing or one of the caught reflection exceptions was
		// thrown.
		return serialNumber;
	}

}
