package com.m704833366.avq.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: does the WeChat app's part through the SDK's own channel. An unpaid result (-2, cancelled
 * by the user) goes to the pay screen, and the broadcast that the screen sent is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    /** Sends a pay result with errCode to the pay screen, as the WeChat app does, and gives the intent that starts it. */
    static Intent payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void run() {
        Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).create();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            System.out.println(sent.getAction() + " errCode=" + sent.getIntExtra("errCode", 1));
        }
    }
}
