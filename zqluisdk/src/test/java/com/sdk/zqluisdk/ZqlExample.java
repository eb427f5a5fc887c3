package com.sdk.zqluisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Example: does a host app's part. Run as the README shows, with -DsaleId= -DcUid= -Dkey= and,
 * for one task, -DtaskId=; it prints the address that the task page loaded, or the toast shown instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ZqlExample {

    /** An Activity of the host app sets the values and opens the task page, or one task when taskId is given. */
    static String open(String saleId, String cUid, String key, String taskId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZQLUIManager.getInstance().setSaleId(saleId).setcUid(cUid).setKey(key).setLogEnabled(true);
        if (TextUtils.isEmpty(taskId)) {
            ZQLUIManager.getInstance().openTask(host);
        } else {
            ZQLUIManager.getInstance().openTaskDetail(host, taskId);
        }
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started == null) {
            return "toast: " + ShadowToast.getTextOfLatestToast();
        }
        WebView webView = Robolectric.buildActivity(ZqlWebViewActivity.class, started).setup().get().findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void run() {
        System.out.println(open(System.getProperty("saleId"), System.getProperty("cUid"), System.getProperty("key"), System.getProperty("taskId")));
    }
}
