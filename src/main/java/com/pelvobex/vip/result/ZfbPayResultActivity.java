/*
 * Shows a payment result screen whose failure reason is a String code. isSuccess and status are
 * filled from Intent extras, then mustInitUIAndData turns them into an icon and message. The
 * single result button finishes the activity. The screen runs fullscreen with its navigation bar
 * hidden.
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
 * 支付宝支付结果页
 * 使用场景：
 * 1、支付宝支付
 */
public class ZfbPayResultActivity extends BaseActivity<BasePresenter> {

    @Autowired
    boolean isSuccess;
    @Autowired
    String status;

    @BindView(R.id.pay_r_img)
    ImageView imageView;                                  // 支付结果 图片
    @BindView(R.id.pay_r_result)
    TextView textView;                                    // 支付结果 描述


    @Override
    protected int mustGetLayoutView() {
        // This layout's ids follow the pay_r_ prefix, which differs from the wx_pay_r_ ids of the
        // other result screen; the bindings must use the matching set.
        return R.layout.activity_pay_result;
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navBar) {
        navBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        //支付状态码：
        //8000正在处理中
        //4000订单支付失败
        //5000重复请求
        //6001用户中途取消
        //6002网络连接出错
        //6004支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
        //其它支付错误
        if (isSuccess) {
            imageView.setImageResource(R.mipmap.icon_pay_s);
            textView.setText("支付成功");
        } else {
            imageView.setImageResource(R.mipmap.icon_pay_f);
            // Reached only when isSuccess is false, since a true flag ignores status. Codes match
            // by exact String equality: "6001" gives the cancelled text, while an unlisted code
            // such as "7000", or a code padded with spaces, falls to the unknown-reason default.
            switch (status) {
                case "8000":
                    textView.setText("正在处理中");
                    break;
                case "4000":
                    textView.setText("支付失败");
                    break;
                case "5000":
                    textView.setText("重复请求");
                    break;
                case "6001":
                    textView.setText("已取消支付");
                    break;
                case "6002":
                    textView.setText("网络连接出错");
                    break;
                case "6004":
                    textView.setText("支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                    break;
                default:
                    textView.setText("支付失败，未知原因");
                    break;
            }
        }
    }

    @OnClick({R.id.pay_r_btn})
    void onClick(View v) {
        // Only the result button finishes the screen; any other view routed here is ignored.
        if (v.getId() == R.id.pay_r_btn) {
            finish();
        }
    }

    @Override
    protected boolean isFullscreen() {
        // Overrides the base activity's fullscreen flag to true for this screen.
        return true;
    }
}
