package com.pelvobex.widget.dialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.widget.dialog.CommonDialog;

/**
 * Content of a CommonDialog: inflates getLayoutId() into itself, so subclasses can bind their
 * views in initRender.
 * @param <P> presenter type of the content
 * @param <I> listener the dialog reports to
 */
public abstract class CommonDialogView<P extends BasePresenter, I> extends FrameLayout implements ICommonDialogView<I> {
    protected I iListener;
    protected CommonDialog dialog;

    public CommonDialogView(Context context) {
        this(context, null);
    }

    public CommonDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    @Override
    public void initRender(I i, CommonDialog dialog) {
        this.iListener = i;
        this.dialog = dialog;
    }

    @Override
    public void onDestroy() {
    }
}
