/*
 * Receives the purchase SDK's callbacks and passes their outcomes to a Unity scene through
 * UnityPlayer.UnitySendMessage, addressed to the game object named by YDMMUNITY. The billing,
 * query and unsubscribe callbacks report to Unity and call dismissProgressDialog on the Demo
 * activity given at construction. The init result goes instead to the IAPHandler as message 10000,
 * carrying the SDK's reason text. The download and apply hooks do nothing.
 */
package com.lanraro.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	/**
	 * Name of the Unity game object that receives every UnitySendMessage sent from this listener.
	 */
	private String YDMMUNITY = "YDMMSDK";
	private final String TAG = "IAPListener";

	private Demo context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires the Context to be a Demo; any other Context throws ClassCastException
		// at construction.
		this.context = (Demo) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// Only codes 102 and 104 take the success path; every other code falls to default and
		// sends Handler_PayFailed with the text "failed".
		switch (code) {
		case 102: // 只有102，104才是成功的状态
		case 104:
			// With a success code but null info, no Unity message is sent, but the dialog is still
			// dismissed after the switch.
			if (info != null) {
				// 获取计费信息
				String leftDay = (String) info.get("LeftDay");
				// A field is appended only when it is non-null and not blank after trim, so empty
				// values leave result unchanged.
				if (leftDay != null && leftDay.trim().length() != 0) {
					result += ",剩余时间 :" + leftDay;
				}
				// 获取orderID
				String orderID = (String) info.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID:" + orderID;
				}

				// 获取paycode
				String paycode = (String) info.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}

				// 获取trandeID
				String tradeID = (String) info.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}

				String orderType = (String) info.get("OrderType");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",ORDERTYPE:" + orderType;
					result = "succeed";
				}
				// 通知Unity,支付成功
				UnityPlayer.UnitySendMessage(YDMMUNITY, "Handler_PaySucceed",
						"succeed");
			}
			break;
		default:
			result = "订购结果：" + Purchase.getReason(code);
			result = "failed";
			// 通知Unity,支付失败
			UnityPlayer.UnitySendMessage(YDMMUNITY, "Handler_PayFailed", result);
			break;
		}
		context.dismissProgressDialog();
		System.out.println(result);
	}

	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// sendToTarget delivers the message on the handler's thread with what = 10000 and the
		// reason text in obj.
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = "初始化结果：" + Purchase.getReason(code);
		msg.sendToTarget();
	}

	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);

		String result = "查询成功,该商品已购买";
		// 通知Unity，查询成功
		UnityPlayer.UnitySendMessage(YDMMUNITY, "onQueryFinish_Succeed", result);
		switch (code) {
		case 101:
			// 获取计费信息
			String leftDay = (String) info.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}
			// 获取orderID
			String orderID = (String) info.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}

			// 获取paycode
			String paycode = (String) info.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			break;
		// 101：已经订购    非101表示未订购,失败也当成未订购处理
		default:
			// 通知Unity，查询失败
			result = "查询结果：" + Purchase.getReason(code);
			UnityPlayer.UnitySendMessage(YDMMUNITY, "onQueryFinish_Failed",
					result);
			break;
		}
		System.out.println(result);
		context.dismissProgressDialog();

	}

	public void onUnsubscribeFinish(int code) {
		// Unity receives the SDK's reason text for the code as is, with no split into success and
		// failure.
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
		// 通知Unity，退订是否成功
		UnityPlayer.UnitySendMessage(YDMMUNITY, "onUnsubscribeFinish", result);

	}
}
