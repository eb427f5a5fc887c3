/*
 * Receives WeChat payment results by creating an IWXAPI with the app id from Util and passing each
 * launching intent to handleIntent. onResp logs the result, broadcasts its errCode on the action
 * "<package name>.weixinpay" and then closes the activity.
 */
package com.m704833366.avq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI mWxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mWxApi = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
		mWxApi.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored so that later getIntent calls return it rather than the first
		// launch intent.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);
	}
	
	@Override
	public void onResp(BaseResp resp) {
		Log.e("wxPay",String.valueOf(resp.errCode));
		Log.e("wxPay",String.valueOf(resp.errStr));
		Intent intent = new Intent();
		intent.putExtra("errCode",resp.errCode);
		// Listeners must register for this package-specific action to receive the payment result.
		intent.setAction(this.getPackageName()+".weixinpay");
		sendBroadcast(intent);
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}
}
