/*
 * Screen that shows the app version and two text links. Tapping either link opens the common web
 * activity through ARouter, with a fixed page address passed in the detailUrl extra.
 */
package com.pelvobex.app.mine.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.app.R;
import com.pelvobex.app.mine.about.presenter.AboutPresenter;
import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;

public class AboutActivity extends BaseActivity<AboutPresenter> {

    @BindView(R.id.about_version_txt)
    TextView mVersionView;

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        // setTitle returns the bar, so hiding the divider line is chained onto the same call.
        navigationBar.setTitle("关于我们").setLineHidden(true);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        // Prefixes the version name with V, so a version name of 1.2.0 shows as V1.2.0.
        mVersionView.setText("V" + BaseApp.getInstance().getAppVersionName());
    }

    @OnClick({R.id.about_user_txt, R.id.about_privacy_txt})
    void onClick(View view) {
        // Ids other than the two link views are ignored.
        if (view.getId() == R.id.about_user_txt) {
            ARouter.getInstance().build("/web/CommonWebActivity")
                    .withString("detailUrl", "http://about.example/yhxy.html")
                    .navigation();
        } else if (view.getId() == R.id.about_privacy_txt) {
            ARouter.getInstance().build("/web/CommonWebActivity")
                    .withString("detailUrl", "http://about.example/ysxy.html")
                    .navigation();
        }
    }

    @Override
    protected int mustGetLayoutView() {
        // This layout must contain about_version_txt, about_user_txt and about_privacy_txt,
        // because binding requires all three.
        return R.layout.activity_about;
    }
}
