/*
 * Holds the merchant settings in one process-wide instance and opens ZqlWebViewActivity with them.
 * Callers set the distribution id, user id and key through chained setters on getInstance(), then
 * call openTask or openTaskDetail. Both first run isInitData, which stops at the first missing
 * value with a log line and a toast. The logging switch is static and read by LogU.
 */
package com.sdk.zqluisdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

public class ZQLUIManager {
    public static boolean logEnabled = false;
    public static String TAG = "ZQL";
    private static ZQLUIManager config;
    private String saleId;
    private String key;
    private String cUid;

    public static ZQLUIManager getInstance() {
        // Creates the instance on first use; the class lock stops two threads from each making
        // one.
        if (config == null) {
            synchronized (ZQLUIManager.class) {
                if (config == null) {
                    config = new ZQLUIManager();
                }
            }
        }
        return config;
    }

    public void openTaskDetail(Activity activity,String taskId) {
        if (!isInitData(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ZqlWebViewActivity.class);
        // The detail page gets the task id and isDetail true, while openTask sends neither extra.
        intent.putExtra("taskId",taskId);
        intent.putExtra("isDetail",true);
        activity.startActivity(intent);
    }

    public void openTask(Activity activity) {
        if (!isInitData(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ZqlWebViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Checks sale id, then user id, then key. A null or empty value fails, and only the first
     * failure is shown.
     */
    public static boolean isInitData(Activity activity) {
        if (TextUtils.isEmpty(getInstance().saleId)) {
            LogU.Le(TAG, "分销Id 为空");
            Toast.makeText(activity, "分销Id 为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(getInstance().cUid)) {
            LogU.Le(TAG, "用户Id 为空");
            Toast.makeText(activity, "用户Id 为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(getInstance().key)) {
            LogU.Le(TAG, "密钥为空 ");
            Toast.makeText(activity, "密钥为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 是否开启打印
     */
    public ZQLUIManager setLogEnabled(boolean logEnabled) {
        // The field is static, so it changes logging for every LogU call, not just for this
        // instance.
        ZQLUIManager.logEnabled = logEnabled;
        return this;
    }


    /**
     * 设置商户的分销Id
     */
    public ZQLUIManager setSaleId(String saleId) {
        this.saleId = saleId;
        return this;
    }

    /**
     * 设置商户密钥
     **/
    public ZQLUIManager setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * 设置商户的用户Id
     **/
    public ZQLUIManager setcUid(String cUid) {
        this.cUid = cUid;
        return this;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getKey() {
        return key;
    }

    public String getcUid() {
        return cUid;
    }
}
