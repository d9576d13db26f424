/*
 * Runs the game's activity and connects it to the billing SDK. It builds one listener in onCreate
 * and passes it to init and then to every later call. order, query and unsubscribe each move to
 * the UI thread, show the shared progress dialog, then call the SDK singleton with the paycode and
 * that listener, so onCreate must run before any of them.
 */
package com.lanraro.mm;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import mm.purchasesdk.Purchase;

public class Demo extends UnityPlayerActivity {
	private IAPListener listener;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same listener is reused by every call, and its handler runs on the main looper.
		listener = new IAPListener(this, new IAPHandler(this));
		Purchase.getInstance().init(this, listener);
	}

	// 以下由游戏脚本在其线程中调用
	public void order(final String paycode) {
		// The game calls in from its own thread, and the dialog must be created and shown on the
		// UI thread.
		runOnUiThread(() -> {
			showProgressDialog();
			Purchase.getInstance().order(this, paycode, listener);
		});
	}

	public void query(final String paycode) {
		runOnUiThread(() -> {
			showProgressDialog();
			Purchase.getInstance().query(this, paycode, listener);
		});
	}

	public void unsubscribe(final String paycode) {
		runOnUiThread(() -> {
			showProgressDialog();
			Purchase.getInstance().unsubscribe(this, paycode, listener);
		});
	}

	/**
	 * Creates the dialog once and reuses it for every call.
	 */
	public void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("请稍候...");
		}
		progressDialog.show();
	}

	/**
	 * Does nothing if no dialog has been shown yet.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
