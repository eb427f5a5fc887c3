/*
 * Builds the task page address from the zql_task_url resource and the sale id, user id and key
 * held by the ZQLUIManager singleton, adds taskId only when the intent's isDetail is true, and
 * loads it in the layout's web view.
 */
package com.sdk.zqluisdk;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 任务页面，详情模式（isDetail）下打开 taskId 对应的任务
 */
public class ZqlWebViewActivity extends BaseActivity {

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.webView);
        ZQLUIManager manager = ZQLUIManager.getInstance();
        // appendQueryParameter encodes each value, so a key k&1 goes out as k%261.
        Uri.Builder url = Uri.parse(getString(R.string.zql_task_url)).buildUpon()
                .appendQueryParameter("saleId", manager.getSaleId())
                .appendQueryParameter("cUid", manager.getcUid())
                .appendQueryParameter("key", manager.getKey());
        if (getIntent().getBooleanExtra("isDetail", false)) {
            url.appendQueryParameter("taskId", getIntent().getStringExtra("taskId"));
        }
        LogU.Ld(ZQLUIManager.TAG, "url: " + url);
        webView.loadUrl(url.toString());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_zql_web_view;
    }
}
