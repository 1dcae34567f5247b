/*
 * Binds the dialog_street layout to the common dialog frame. After the base initRender, the close
 * view only dismisses the dialog. The search button dismisses it first and then calls
 * onSearchClick.
 */
package com.pelvobex.manager.dialog.module.street;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

/**
 * Invites the user to search a street; the search button closes the dialog and reports it.
 */
public class StreetDialogView extends CommonDialogView<BasePresenter, IStreetListener> {

    public StreetDialogView(Context context) {
        super(context);
    }

    public StreetDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_street;
    }

    @Override
    public void initRender(IStreetListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        findViewById(R.id.street_close).setOnClickListener(v -> dialog.dismiss());
        findViewById(R.id.street_search_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // With a null listener the search button still closes the dialog and reports nothing.
            if (iListener != null) {
                iListener.onSearchClick();
            }
        });
    }
}
