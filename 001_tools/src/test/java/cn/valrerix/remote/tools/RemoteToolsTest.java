package cn.valrerix.remote.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.IAlarmManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

/** RemoteTools run as its command line does, with the host's alarm service recording setTime. */
@RunWith(RobolectricTestRunner.class)
public class RemoteToolsTest {

	private final List<Long> times = new ArrayList<Long>();

	@Before
	public void recordAlarmService() {
		IAlarmManager alarm = (IAlarmManager) Proxy.newProxyInstance(IAlarmManager.class.getClassLoader(),
				new Class<?>[] { IAlarmManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("setTime")) {
							times.add((Long) args[0]);
							return true;
						}
						if (method.getName().equals("asBinder")) {
							return null;
						}
						Class<?> t = method.getReturnType();
						return t == boolean.class ? Boolean.FALSE : t == long.class ? 0L : t == int.class ? 0 : null;
					}
				});
		ShadowServiceManager.addBinderService("alarm", IAlarmManager.class, alarm);
	}

	@Test
	public void setTimeAndReSetTimeMoveTheClockByTheOffset() {
		long before = System.currentTimeMillis();
		RemoteTools.main(new String[] { "setTime", "60000" });
		RemoteTools.main(new String[] { "reSetTime", "3600000" });
		long after = System.currentTimeMillis();

		assertEquals(2, times.size());
		assertTrue(times.get(0) >= before + 60000 && times.get(0) <= after + 60000);
		assertTrue(times.get(1) >= before - 3600000 && times.get(1) <= after - 3600000);
	}

	@Test
	public void nonNumericOffsetOrUnknownCommandSetsNothing() {
		RemoteTools.main(new String[] { "setTime", "1m" });
		RemoteTools.main(new String[] { "reSetTime", "" });
		RemoteTools.main(new String[] { "getTime", "1000" });
		assertEquals(0, times.size());
	}
}
