// Stand-in for the APICloud engine, which no registry serves: one JavaScript call to a module, with
// its JSON parameters, and the page's callback that takes the results back.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import java.io.File;

import org.json.JSONObject;

public class UZModuleContext {

    /** The page's function(ret, err). */
    public interface Callback {
        void call(JSONObject ret, JSONObject err);
    }

    private final Context context;
    private final JSONObject params;
    private Callback callback;

    public UZModuleContext(UZWebView webView, JSONObject params, Callback callback) {
        this.context = webView.getContext();
        this.params = params;
        this.callback = callback;
    }

    /** The parameter, or "" when it is missing. */
    public String optString(String name) {
        return params.optString(name);
    }

    public JSONObject optJSONObject(String name) {
        return params.optJSONObject(name);
    }

    public String makeRealPath(String path) {
        return realPath(context, path);
    }

    public void success(JSONObject ret, boolean delete) {
        error(ret, null, delete);
    }

    /** Hands ret and err to the callback; once delete is true the callback is gone and later results are dropped. */
    public void error(JSONObject ret, JSONObject err, boolean delete) {
        if (callback != null) {
            callback.call(ret, err);
        }
        if (delete) {
            callback = null;
        }
    }

    /** fs://x is x in the app's files folder; any other path stays as it is; an empty one is null. */
    static String realPath(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("fs://")) {
            return new File(context.getFilesDir(), path.substring("fs://".length())).getPath();
        }
        return path;
    }
}
