/*
 * Shows a web page with an empty custom navigation bar and a title from the detailTitle extra when
 * that is non-empty, otherwise from the page. After each page load it injects a script defining
 * hideBottom() and then runs it. When vipStatus() is nonzero and isFree is false, it also opens
 * "/vip/index" and finishes ten seconds later. The WebView is resumed, reloaded and paused, and
 * destroyed along with the activity.
 */
package com.pelvobex.web.vr;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.web.CommonWebActivity;

public class VRWebActivity extends CommonWebActivity {

    @Autowired
    String detailTitle;
    @Autowired
    boolean isFree;

    @Override
    protected void updateTitle(String title) {
        // A non-empty detailTitle wins over any title passed in, whether from the page or from the
        // base class.
        if (TextUtils.isEmpty(detailTitle)) {
            super.updateTitle(title);
        } else {
            super.updateTitle(detailTitle);
        }
    }

    /**
     * Left empty, so this activity places no custom items on the navigation bar.
     */
    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {

    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        super.mustInitUIAndData(savedInstanceState);
        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // updateTitle already prefers detailTitle, so both branches show the same title.
                if (TextUtils.isEmpty(detailTitle)) {
                    updateTitle(title);
                } else {
                    updateTitle(detailTitle);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AsyncBaseLogs.makeELog("onJsAlert");
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                AsyncBaseLogs.makeELog("onConsoleMessage:" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AsyncBaseLogs.makeELog("onPageFinished:" + url);
                // This only defines hideBottom, and the next call runs it; reversing the order
                // would call a function that is not yet defined.
                view.loadUrl(getARJs());
                view.loadUrl("javascript:hideBottom()");
                // Runs on every finished load, including the one started by the reload in onPause,
                // so several delayed redirects can be queued.
                showVip();
            }
        });
    }

    /**
     * Sends users without free access to the VIP page after a delay.
     */
    private void showVip() {
        if (UserDataManager.getInstance().vipStatus() == 0) {
            return;
        }
        if (isFree) {
            return;
        }
        getWebView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the redirect once the activity is finishing, for example when the user has
                // left or an earlier queued runnable has already fired.
                if (!isFinishing()) {
                    ARouter.getInstance().build("/vip/index").navigation();
                    finish();
                }
            }
        }, 10000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWebView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloads before pausing, so the page starts over instead of keeping its state.
        getWebView().reload();
        getWebView().onPause();
    }

    @Override
    protected void onDestroy() {
        getWebView().destroy();
        super.onDestroy();
    }

    /**
     * Builds a javascript: URL defining hideBottom(). Every 800 ms it checks the first
     * 'Theme1_left_3Khbg_' element: with more than one child it hides the second and stops, with
     * exactly one it stops, and otherwise it gives up after 20 seconds. It also hides the first
     * matching right-side block.
     */
    private String getARJs() {
        return "javascript:function hideBottom(){ var time=0;var mytime = setInterval(function(){var obj = document.getElementsByClassName('Theme1_left_3Khbg_');console.log(\"获取item\"+obj[0].childElementCount);if(obj[0].childElementCount>1){obj[0].children[1].style.display ='none';clearInterval(mytime);}else if(obj[0].childElementCount==1){clearInterval(mytime);}else{time= time+800;if(time>= 20*1000){clearInterval(mytime);}}}, 800);var obj1 = document.getElementsByClassName('Theme1_right_22mVy8 block-horizontal-layout block-justify-end')[0].style.display='none'; }";
    }
}
