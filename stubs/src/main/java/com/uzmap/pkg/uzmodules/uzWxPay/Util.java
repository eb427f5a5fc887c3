// Stand-in for the APICloud engine's wxPay module, which no registry serves: the app's WeChat app id.
package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

    /** The meta-data wx_appid that the app's manifest sets. */
    public static String getAppId(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("wx_appid");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
