package com.dorrobex.uzthumbnailUtil;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: does the APICloud engine's part for one JavaScript call and prints every callback.
 * Run as the README shows, with -Dmethod=size|transform|clearCache -Dparams='{...}'.
 */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailExample {

    /** Creates the module on a UZWebView, calls jsmethod_method with the JSON params and gives each callback as "ret err". */
    static List<String> call(String method, String params) throws Exception {
        List<String> callbacks = new ArrayList<>();
        UZWebView webView = new UZWebView(RuntimeEnvironment.getApplication());
        UZModuleContext context = new UZModuleContext(webView, new JSONObject(params), (ret, err) -> callbacks.add(ret + " " + err));
        UzThumbnailUtil.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(new UzThumbnailUtil(webView), context);
        return callbacks;
    }

    @Test
    public void run() throws Exception {
        for (String callback : call(System.getProperty("method"), System.getProperty("params"))) {
            System.out.println(callback);
        }
    }
}
