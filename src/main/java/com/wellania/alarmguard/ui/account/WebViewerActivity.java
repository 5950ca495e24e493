package com.wellania.alarmguard.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

/**
 * Shows one web page, such as the user agreement or privacy policy the welcome screen links: the
 * extra "filename" is its URL and "title" the toolbar title.
 */
public class WebViewerActivity extends BaseToolbarActivity {

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_viewer);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        mWebView = findViewById(R.id.webView);
        // Links on the page open here rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(intent.getStringExtra("filename"));
    }
}
