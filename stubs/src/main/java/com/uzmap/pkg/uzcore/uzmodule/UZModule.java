// Stand-in for the APICloud engine, which no registry serves: the base of a module that the engine
// creates on a UZWebView.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    protected final Context mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }

    protected String makeRealPath(String path) {
        return UZModuleContext.realPath(mContext, path);
    }
}
