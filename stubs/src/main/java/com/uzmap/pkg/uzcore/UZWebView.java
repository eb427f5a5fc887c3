// Stand-in for the APICloud engine, which no registry serves: its web view, on an Android Context.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZWebView {
    private final Context context;

    public UZWebView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
