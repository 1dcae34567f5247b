/*
 * Reuses the generic dialog_alert layout for a web page that failed to load. initRender sets the
 * title and message, relabels the commit and cancel buttons as retry and close, and wires each of
 * them to dismiss the dialog before calling the listener.
 */
package com.pelvobex.manager.dialog.module.webfail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

/**
 * 网页提示: the page did not load; both buttons dismiss, then report the choice.
 */
public class WebFailedDialogView extends CommonDialogView<BasePresenter, IWebFailedListener> {

    public WebFailedDialogView(Context context) {
        super(context);
    }

    public WebFailedDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initRender(IWebFailedListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        ((TextView) findViewById(R.id.alert_title)).setText("网页提示");
        ((TextView) findViewById(R.id.alert_msg)).setText("网页加载失败，请检查网络后重试");
        TextView retry = findViewById(R.id.alert_commit_btn);
        retry.setText("重试");
        // Because the dialog is closed first, it is already gone when onClickRetry runs; with a
        // null listener the button only closes the dialog.
        retry.setOnClickListener(v -> {
            dialog.dismiss();
            if (iListener != null) {
                iListener.onClickRetry();
            }
        });
        // The cancel button is relabelled and mapped to onClickClose.
        TextView close = findViewById(R.id.alert_cancel_btn);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dialog.dismiss();
            if (iListener != null) {
                iListener.onClickClose();
            }
        });
    }
}
