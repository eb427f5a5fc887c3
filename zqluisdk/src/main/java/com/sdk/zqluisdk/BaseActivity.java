/*
 * Template for the SDK's activities. onCreate first makes the status bar transparent with content
 * drawn beneath it, then inflates the layout id the subclass returns, then hands the saved state
 * to the subclass.
 */
package com.sdk.zqluisdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(getContentViewId());
        // Runs after setContentView, so subclasses can look up the layout's views here.
        initAllMembersView(savedInstanceState);
    }

    /**
     * 初始化View
     *
     * @param savedInstanceState Bundle
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * 资源文件布局Id
     *
     * @return resource Id
     */
    public abstract int getContentViewId();

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    private void initBar() {
        try {
            // Below API 21 the window is left as it is, since setStatusBarColor needs Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
