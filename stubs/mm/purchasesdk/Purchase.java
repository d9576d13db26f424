// Stand-in for the MM billing SDK: no billing service is here, so it answers at once and unpaid; nothing is ever bought.
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	static final int INIT_OK = 100;
	static final int NOT_PAID = 401;
	static final int NOT_ORDERED = 402;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case NOT_PAID:
			return "未付费";
		case NOT_ORDERED:
			return "未订购该商品";
		default:
			return "未知结果 " + code;
		}
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public void query(Context context, String paycode, OnPurchaseListener listener) {
		listener.onQueryFinish(NOT_ORDERED, null);
	}

	public void unsubscribe(Context context, String paycode, OnPurchaseListener listener) {
		listener.onUnsubscribeFinish(NOT_ORDERED);
	}
}
