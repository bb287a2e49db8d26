/*
 * Base receiver that turns the "com.fltrp.ns.sdk.nopay" broadcast into an onNoPay call with the
 * bookId extra; subclasses supply onNoPay, and the login action and every other action are
 * ignored.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WysBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.fltrp.ns.sdk.nopay")) {

			String book_id = intent.getExtras().getString("bookId");
			String goods_id = intent.getExtras().getString("goodId");
			onNoPay(book_id);
		} else if (action.equals("com.fltrp.ns.sdk.login")) {
		}

	}

	protected abstract void onNoPay(String book_id);

}
