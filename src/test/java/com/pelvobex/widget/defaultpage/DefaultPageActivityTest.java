/*
 * Checks the fallback route. Navigating through ARouter to DefaultPath.DEFAULT_PATH with a refPath
 * extra must start DefaultPageActivity. Built from that same intent, the activity shows the
 * missing path and a hint to check the routing, and back finishes it.
 */
package com.pelvobex.widget.defaultpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.widget.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DefaultPageActivityTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void defaultRouteShowsTheMissingPathAndBackCloses() {
        ARouter.getInstance().build(DefaultPath.DEFAULT_PATH).withString("refPath", "/x/y").navigation();
        // The navigation is recorded rather than run, so the test takes the started intent from
        // TestSupport and reuses it below, which is how the refPath extra reaches the activity.
        Intent intent = TestSupport.nextStarted();
        assertEquals(DefaultPageActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DefaultPageActivity> controller =
                Robolectric.buildActivity(DefaultPageActivity.class, intent).setup();
        DefaultPageActivity activity = controller.get();
        // The title is a fixed prefix followed by the refPath value, "/x/y" here.
        assertEquals("未找到项目路径: /x/y",
                ((TextView) activity.findViewById(R.id.default_title_view)).getText().toString());
        assertEquals("请检查项目路由配置",
                ((TextView) activity.findViewById(R.id.default_sub_title_view)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
