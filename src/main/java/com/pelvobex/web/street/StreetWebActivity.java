/*
 * Web page activity built on CommonWebActivity that runs the shared setup first and then installs
 * its own WebViewClient. Each finished page load is logged, and injected JavaScript hides the
 * first element with the classes 'pano-logo street'.
 */
package com.pelvobex.web.street;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.web.CommonWebActivity;

public class StreetWebActivity extends CommonWebActivity {

    @Autowired
    String detailTitle;

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        super.mustInitUIAndData(savedInstanceState);
        // Set after super.mustInitUIAndData, so this client replaces any client the base setup
        // installed.
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AsyncBaseLogs.makeELog("onPageFinished:" + url);
                // Hide the street view logo once the page is loaded
                getWebView().loadUrl("javascript:var obj = document.getElementsByClassName('pano-logo street')[0].style.display=\"none\";");
            }
        });
    }

    @JavascriptInterface
    private void lengthChange(WebView webView, String url) {
        AsyncBaseLogs.makeELog("lengthChange:" + url);
        // Defines test() in the page and runs it to hide the logo, then loads the given url; if
        // the page has no such element, the script errors in the page and nothing is hidden.
        webView.loadUrl("javascript:function test(){ var obj = document.getElementsByClassName('pano-logo street')[0].style.display=\"none\" }");
        webView.loadUrl("javascript:test();");
        webView.loadUrl(url);

    }
}
