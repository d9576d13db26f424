/*
 * Tests success paths by calling the listener's callbacks directly with a filled details map.
 * Purchase only ever reports unpaid or not-ordered results, so these paths can't be reached
 * through it.
 */
package com.lanraro.mm;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IAPListenerTest {
	/**
	 * Returns a fresh map on each call with OrderId, Paycode and TradeID set.
	 */
	private static HashMap<String, String> details() {
		HashMap<String, String> details = new HashMap<>();
		details.put("OrderId", "11223344");
		details.put("Paycode", "30000001");
		details.put("TradeID", "55667788");
		return details;
	}

	/**
	 * Starts a real Demo so the listener has a live activity and a main-looper handler.
	 */
	private static IAPListener listener() {
		Demo demo = DemoTest.start();
		return new IAPListener(demo, new IAPHandler(demo));
	}

	@Test
	public void paidOrderSucceeds() {
		IAPListener listener = listener();
		// Both codes must count as a paid order.
		for (int code : new int[] { 102, 104 }) {
			// Without clearing the log, the second pass would also see the first message and the
			// list would have two entries.
			ShadowLog.clear();
			listener.onBillingFinish(code, details());
			assertEquals(Arrays.asList("YDMMSDK.Handler_PaySucceed: succeed"), DemoTest.game());
		}
	}

	@Test
	public void boughtItemQuerySucceeds() {
		listener().onQueryFinish(101, details());
		assertEquals(Arrays.asList("YDMMSDK.onQueryFinish_Succeed: 查询成功,该商品已购买"), DemoTest.game());
	}
}
