/*
 * Stand-in for the points/purchase SDK's client (cn.com.opda.android.zentry), which is not
 * available here. It keeps a point balance on the device that starts at 0 and only grows by
 * awardPoints, which nothing in the app calls: only a test's own call gives points. A spend is
 * paid only when the balance covers it. Answers come back on the main thread, as the SDK's do.
 */
package cn.com.opda.android.zentry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ZentryClient {

	private final PointsCallback callback;

	public ZentryClient(PointsCallback callback) {
		this.callback = callback;
	}

	private static SharedPreferences store(Context context) {
		return context.getApplicationContext().getSharedPreferences("zentry_standin", Context.MODE_PRIVATE);
	}

	public static int getPoints(Context context) {
		return store(context).getInt("points", 0);
	}

	/** Test hook: gives the user points (no code of the app calls it). */
	public static void awardPoints(Context context, int points) {
		store(context).edit().putInt("points", getPoints(context) + points).commit();
	}

	public void queryPoints(Context context) {
		final int points = getPoints(context);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onPoints(points);
			}
		});
	}

	public void spendPoints(Context context, int cost) {
		int points = getPoints(context);
		final boolean paid = cost <= points;
		if (paid) {
			points -= cost;
			store(context).edit().putInt("points", points).commit();
		}
		final int balance = points;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onSpent(paid, balance);
			}
		});
	}
}
