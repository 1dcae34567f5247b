/*
 * Shows a location-settings prompt inside a CommonDialog. The cancel button dismisses it and calls
 * onDismiss, and the confirm button dismisses it and calls onSetting. initRender binds the views
 * and installs a key listener that consumes back presses. Together with DialogManager building the
 * dialog non-cancelable, that leaves the two buttons as the way out.
 */
package com.pelvobex.manager.dialog.module.location;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.KeyEvent;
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

public class LocationSettingDialogView extends CommonDialogView<BasePresenter, ILocationSettingListener> {

    @BindView(R2.id.tv_cancel)
    TextView cancelView;
    @BindView(R2.id.tv_confirm)
    TextView confirmView;
    @BindView(R2.id.content_view)
    View contentView;

    public LocationSettingDialogView(Context context) {
        super(context);
    }

    public LocationSettingDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_location_setting_layout;
    }

    @Override
    public void initRender(ILocationSettingListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        ButterKnife.bind(this);

        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes the dialog; all other keys return false and keep their default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({
            R2.id.tv_cancel,
            R2.id.tv_confirm,
            R2.id.content_view
    })
    void onClick(View view){
        // Both button branches dismiss first and then notify the listener; a null dialog or
        // listener is skipped.
        if (view.getId() == R.id.tv_cancel){
            if (dialog!=null){
                dialog.dismiss();
            }
            if (iListener!=null){
                iListener.onDismiss();
            }
        } else if (view.getId() == R.id.tv_confirm){
            if (dialog!=null){
                dialog.dismiss();
            }
            if (iListener!=null){
                iListener.onSetting();
            }
        } else if (view.getId() == R.id.content_view){

        }
    }
}
