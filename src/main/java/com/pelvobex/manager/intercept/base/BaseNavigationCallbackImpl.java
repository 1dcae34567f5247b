package com.pelvobex.manager.intercept.base;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation callback base: a route that is not found opens the default page with its path.
 * Subclasses decide what an interrupted route does.
 */
public class BaseNavigationCallbackImpl implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        ARouter.getInstance().build("/page/default").withString("refPath", postcard.getPath()).navigation();
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
