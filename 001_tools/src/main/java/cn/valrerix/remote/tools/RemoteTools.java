/*
 * Shifts the device clock from the command line. main picks setTime or reSetTime from the first
 * argument. Each method adds or subtracts the parsed millisecond offset from the current time and
 * sends the result to the alarm service.
 */
package cn.valrerix.remote.tools;

import android.app.IAlarmManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/*
 * 功能：setTime/reSetTime 将系统时间从当前时间向后/向前偏移指定的毫秒数
 */

public class RemoteTools {

	public static void main(String[] args) {
		// Any other first argument does nothing; a missing argument throws before either method
		// runs.
		if("setTime".equals(args[0]))
			new RemoteTools().setTime(args[1]);
		else if("reSetTime".equals(args[0]))
			new RemoteTools().reSetTime(args[1]);
	}

	public void setTime(String offsetMillis) {
		Log.d("debug", "setTime " + offsetMillis);
		try {
			// For example, the offset "60000" sets the clock one minute ahead.
			IAlarmManager.Stub.asInterface(ServiceManager.getService("alarm"))
					.setTime(System.currentTimeMillis()+ Long.parseLong(offsetMillis));
		} catch (NumberFormatException e) {
			// A bad number is only printed, and the clock stays unchanged.
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public void reSetTime(String offsetMillis) {
		Log.d("debug", "reSetTime " + offsetMillis);
		try {
			// The same offset here moves the clock back instead.
			IAlarmManager.Stub.asInterface(ServiceManager.getService("alarm"))
					.setTime(System.currentTimeMillis()- Long.parseLong(offsetMillis));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
