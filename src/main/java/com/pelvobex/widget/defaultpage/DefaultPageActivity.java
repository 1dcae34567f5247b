/*
 * Fallback screen that shows the route path passed in as refPath as "not found", with a prompt to
 * check the routing configuration.
 */
package com.pelvobex.widget.defaultpage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.widget.R;
import com.pelvobex.widget.R2;

public class DefaultPageActivity extends AppCompatActivity {

    @Autowired
    String refPath;

    @BindView(R2.id.default_title_view)
    TextView mTitleView;

    @BindView(R2.id.default_sub_title_view)
    TextView mSubTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_page);
        // Must run before refPath is read below; otherwise the title would end with "null".
        ARouter.getInstance().inject(this);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        mTitleView.setText("未找到项目路径: " + refPath);
        mSubTitleView.setText("请检查项目路由配置");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
