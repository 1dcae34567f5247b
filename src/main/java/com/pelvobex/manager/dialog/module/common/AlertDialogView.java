/*
 * Renders a confirm/cancel alert inside a CommonDialog. initRender binds the layout's views and
 * fills the title and message from the listener. Each button dismisses the dialog before reporting
 * the choice to the listener.
 */
package com.pelvobex.manager.dialog.module.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.manager.R2;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

public class AlertDialogView extends CommonDialogView<BasePresenter, IAlertDialogListener> {

    @BindView(R2.id.alert_title)
    TextView mTitleView;
    @BindView(R2.id.alert_msg)
    TextView mMsgView;
    @BindView(R2.id.alert_commit_btn)
    TextView mCommitView;
    @BindView(R2.id.alert_cancel_btn)
    TextView mCancelView;

    public AlertDialogView(Context context) {
        super(context);
    }

    public AlertDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initRender(IAlertDialogListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        // Binding must come after super.initRender and before the setText calls, because the
        // annotated fields stay null until they are bound.
        ButterKnife.bind(this);
        // With no listener, the title and message keep whatever the layout defines.
        if (iListener!=null){
            mTitleView.setText(iListener.title());
            mMsgView.setText(iListener.msg());
        }
    }


    /**
     * Annotations use R2 ids because library R fields are not compile-time constants; the runtime
     * comparisons below use R.
     */
    @OnClick({
            R2.id.alert_commit_btn,
            R2.id.alert_cancel_btn

    })void onClick(View view){
        // Dismiss runs before the callback in both branches, and a null dialog or listener is
        // simply skipped.
        if (view.getId() == R.id.alert_commit_btn){
            if (dialog!=null){
                dialog.dismiss();
            }
            if (iListener!=null){
                iListener.onClickCommit();
            }
        } else if (view.getId() == R.id.alert_cancel_btn){
            if (dialog!=null){
                dialog.dismiss();
            }
            if (iListener!=null){
                iListener.onClickCancel();
            }
        }
    }
}
