/*
 * Redirects an interrupted route to the login page and passes the blocked route along so it can be
 * resumed.
 */
package com.pelvobex.manager.intercept.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.manager.R;
import com.pelvobex.manager.intercept.base.BaseNavigationCallbackImpl;

public class LoginNavigationCallbackImpl extends BaseNavigationCallbackImpl {

    @Override
    public void onInterrupt(Postcard postcard) {
        String path = postcard.getPath();
        Bundle bundle = postcard.getExtras();
        // The original extras are copied onto the login route. refPath holds the blocked path. The
        // exit animation 0 means only the fade-in plays.
        ARouter.getInstance().build("/login/index").with(bundle)
                .withTransition(R.anim.common_trans_fade_in, 0)
                .withString("refPath", path)
                .navigation();
    }
}
