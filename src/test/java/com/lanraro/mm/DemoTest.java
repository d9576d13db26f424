/*
 * Robolectric tests that start Demo through the package's launch intent and then call it the way
 * the game does. Each call runs on a separate thread, and the test then drains the main looper. It
 * checks the exact messages logged under the "Unity" tag and that the progress dialog ends up
 * closed.
 */
package com.lanraro.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {
	/**
	 * Checks that the launch intent resolves to Demo, and setup runs onCreate. Idling the looper
	 * then delivers what init queued, such as the init Toast.
	 */
	static Demo start() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanraro.mm");
		assertEquals(Demo.class.getName(), intent.getComponent().getClassName());
		Demo demo = Robolectric.buildActivity(Demo.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return demo;
	}

	/**
	 * Returns the messages in the order they were logged.
	 */
	static List<String> game() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * join makes sure the runnable has been posted before idle runs it and everything it posts.
	 * The list must match exactly, in order.
	 */
	private static void fromGame(Runnable call, String... expected) throws InterruptedException {
		Thread thread = new Thread(call);
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(expected), game());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void startShowsInitResult() {
		start();
		// The text after the colon matches Purchase.getReason(100).
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void orderFailsUnpaid() throws InterruptedException {
		Demo demo = start();
		// Purchase answers every order with code 401 and no details.
		fromGame(() -> demo.order("30000001"), "YDMMSDK.Handler_PayFailed: failed");
	}

	@Test
	public void queryReportsNotBought() throws InterruptedException {
		Demo demo = start();
		// Query answers 402, and the test expects both messages, Succeed first.
		fromGame(() -> demo.query("30000001"), "YDMMSDK.onQueryFinish_Succeed: 查询成功,该商品已购买",
				"YDMMSDK.onQueryFinish_Failed: 查询结果：未订购该商品");
	}

	@Test
	public void unsubscribeReportsResult() throws InterruptedException {
		Demo demo = start();
		fromGame(() -> demo.unsubscribe("30000001"), "YDMMSDK.onUnsubscribeFinish: 退订结果：未订购该商品");
	}
}
