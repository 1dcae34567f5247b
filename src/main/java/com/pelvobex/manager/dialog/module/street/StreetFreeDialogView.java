/*
 * Builds the free-street dialog from its listener. Each FreeInfo that setStreetList returns
 * becomes one inflated TextView row in street_free_list, in list order. Tapping a row closes the
 * dialog and reports that street.
 */
package com.pelvobex.manager.dialog.module.street;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

/**
 * Lists the free streets the listener supplies; a tap opens one. However the dialog closes, the
 * listener hears onDismiss.
 */
public class StreetFreeDialogView extends CommonDialogView<BasePresenter, IStreetFreeListener> {

    public StreetFreeDialogView(Context context) {
        super(context);
    }

    public StreetFreeDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_street_free;
    }

    @Override
    public void initRender(IStreetFreeListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        // The listener is set on the dialog itself, so closing by the close view, by a row tap or
        // in any other way reaches onDismiss; iListener must not be null.
        dialog.setOnDismissListener(d -> iListener.onDismiss());
        findViewById(R.id.street_free_close).setOnClickListener(v -> dialog.dismiss());
        LinearLayout listView = findViewById(R.id.street_free_list);
        // setStreetList is called once per render; an empty list shows no rows.
        for (StreetFreeInfoBean.FreeInfo info : iListener.setStreetList()) {
            // Inflated against listView but not attached, so the row gets layout params that suit
            // the list; addView attaches it.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_street_free, listView, false);
            item.setText(info.getName());
            item.setOnClickListener(v -> {
                dialog.dismiss();
                iListener.onStreetClick(info);
            });
            listView.addView(item);
        }
    }
}
