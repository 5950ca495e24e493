package com.wellania.alarmguard.ui.viewbed;

import android.webkit.JavascriptInterface;

/**
 * Js call listener
 */
public class JsInterface {
    private static final String TAG = "JsInterface";

    private ViewBedActivity mActivity;

    public JsInterface(ViewBedActivity activity){
        mActivity = activity;
    }

    /**
     * Called from page script through the "app" bridge, on the bridge's own thread: the work runs
     * on the UI thread, as WebView calls must. The activity is finished first, and the shared web
     * view is blanked after that.
     */
    @JavascriptInterface
    public void jsFinish() {
        mActivity.runOnUiThread(() -> {
            mActivity.finish();
            mActivity.clearWebview();
        });
    }

    @JavascriptInterface
    public boolean jsNetworkConnected() {
        return mActivity.networkIsConnected();
    }

    @JavascriptInterface
    public void jsRequestUrl() {
        mActivity.runOnUiThread(mActivity::jsQueryUrl);
    }

}
