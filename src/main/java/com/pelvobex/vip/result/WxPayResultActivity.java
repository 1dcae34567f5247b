/*
 * Shows a payment result screen driven by an int status code. isSuccess and status are filled from
 * Intent extras, and must be set before mustInitUIAndData reads them to choose the icon and
 * message. The one result button finishes the activity.
 */
package com.pelvobex.vip.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.vip.R;

/**
 * 微信支付结果页
 * 使用场景：
 * 1、微信支付
 */
public class WxPayResultActivity extends BaseActivity<BasePresenter> {

    @Autowired
    boolean isSuccess;
    @Autowired
    int status;
    @BindView(R.id.wx_pay_r_img)
    ImageView imageView;                                            // 支付结果 图片
    @BindView(R.id.wx_pay_r_result)
    TextView textView;                                              // 支付结果 描述


    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_wx_pay_result;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navBar) {
        // The navigation bar is hidden, so the screen offers no bar-based back action.
        navBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        // A true isSuccess shows success whatever status holds; status only chooses the text on
        // failure. For example, -2 gives the cancelled text, while 0 or any other unlisted code
        // falls to the unknown-reason default.
        if (isSuccess) {
            imageView.setImageResource(R.mipmap.icon_pay_s);
            textView.setText("支付成功");
        } else {
            imageView.setImageResource(R.mipmap.icon_pay_f);
            switch (status) {
                case -1:  // 一般错误
                    textView.setText("支付失败");
                    break;
                case -2:  // 用户取消
                    textView.setText("已取消支付");
                    break;
                default:
                    textView.setText("支付失败，未知原因");
                    break;
            }
        }
    }

    @OnClick({R.id.wx_pay_r_btn})
    void onClick(View v) {
        // The id check means only the result button finishes the screen, even if other views are
        // routed to this handler.
        if (v.getId() == R.id.wx_pay_r_btn) {
            finish();
        }
    }
}
