/*
 * Shows a web page in a WebView under the base activity's navigation bar. detailUrl comes from
 * Intent extras and is the start page that mustInitUIAndData loads; page titles flow through the
 * chrome client into the bar. The bar's left button and the hardware back key both step back
 * through history until the start page is showing, then finish. The WebView is found during
 * initialisation and destroyed in onDestroy, so the back handlers and getWebView need
 * initialisation to have run.
 */
package com.pelvobex.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;

public class CommonWebActivity extends BaseActivity {

    /**
     * Start page, and also the stop point for back navigation, compared with https and http
     * treated alike.
     */
    @Autowired
    String detailUrl;
    /**
     * 普通资讯webView
     */
    private WebView webView;

    /**
     * Returns null until mustInitUIAndData has found the view.
     */
    public WebView getWebView() {
        return webView;
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navBar) {
        // The title starts blank and is filled when the page reports one through updateTitle.
        navBar.setTitle("");
    }

    @Override
    protected void onNavigationLeftClick() {
        // Every "https" in both URLs becomes "http" before comparing, so the start page counts as
        // the start over either scheme, and the activity finishes there even if history exists.
        // getOriginalUrl compares a redirected page by the address first requested.
        if (webView.canGoBack()) {
            String url = webView.getOriginalUrl();
            url = url.replace("https", "http");
            if (!url.equals(detailUrl.replace("https", "http"))) {
                webView.goBack();
                return;
            }
        }
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        // Sets up the cookie sync singleton before the WebView loads anything.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.b_webView);

        WebSettings webSettings = webView.getSettings();
        // Without a cache, each load fetches the page again. Text zoom is pinned at 100 so the
        // system font scale does not resize page text.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // The WebView's application cache, once switched on here, was removed in API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setSafeBrowsingEnabled exists only from API 26, hence the version check.
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        // Pages loaded from file URLs may not read other files or other origins, although file
        // access itself stays allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title is copied into the navigation bar through updateTitle, which
                // subclasses can override.
                updateTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks console messages as handled, so the WebView's default
                // console logging is skipped.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning false lets the WebView apply its default alert handling.
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app handled the navigation. Since nothing
                // is loaded here, link navigations from the page leave the displayed page
                // unchanged. The loadUrl call below does not pass through this method.
                return true;
            }
        });

        webView.requestFocus();
        webView.loadUrl(detailUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same stop rule as the bar's left button: only a page other than the start
        // page, with history, consumes the key; otherwise the base class handles back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            String url = webView.getOriginalUrl();
            url = url.replace("https", "http");
            if (!url.equals(detailUrl.replace("https", "http"))) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void updateTitle(String title) {
        // mNavigationBar belongs to the base activity; this is the bar whose title was blanked at
        // setup.
        mNavigationBar.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown; this relies on
        // mustInitUIAndData having set webView.
        webView.destroy();
        super.onDestroy();
    }

}
