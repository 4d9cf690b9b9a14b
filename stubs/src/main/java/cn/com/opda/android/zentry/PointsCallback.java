/*
 * Stand-in for the answer interface of the points/purchase SDK (cn.com.opda.android.zentry),
 * which is not available here. See ZentryClient.
 */
package cn.com.opda.android.zentry;

public interface PointsCallback {

	/** The user's point balance. */
	void onPoints(int points);

	/** The answer to a spend request: paid or not, and the balance after it. */
	void onSpent(boolean paid, int points);
}
