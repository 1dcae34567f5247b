/*
 * Shows the app's popups. Each method builds a CommonDialog from the given context, attaches the
 * caller's listener and picks the view class that renders the content. It then sets whether the
 * dialog can be cancelled and shows it with the default animation. The views shown here, such as
 * AlertDialogView, receive that listener in initRender, so its type must match the one the view
 * class expects. The manager keeps no reference to the dialogs it builds, and each call creates a
 * new one.
 */
package com.pelvobex.manager.dialog;

import android.content.Context;

import com.pelvobex.commonbase.utils.other.ScreenUtils;
import com.pelvobex.manager.dialog.module.common.AlertDialogView;
import com.pelvobex.manager.dialog.module.common.IAlertDialogListener;
import com.pelvobex.manager.dialog.module.location.ILocationSettingListener;
import com.pelvobex.manager.dialog.module.location.LocationSettingDialogView;
import com.pelvobex.manager.dialog.module.map.IMapChangeListener;
import com.pelvobex.manager.dialog.module.map.MapChangeDialogView;
import com.pelvobex.manager.dialog.module.privacy.IPrivacyListener;
import com.pelvobex.manager.dialog.module.privacy.PrivacyDialogView;
import com.pelvobex.manager.dialog.module.street.IStreetFreeListener;
import com.pelvobex.manager.dialog.module.street.IStreetListener;
import com.pelvobex.manager.dialog.module.street.StreetDialogView;
import com.pelvobex.manager.dialog.module.street.StreetFreeDialogView;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.dialog.module.webfail.IWebFailedListener;
import com.pelvobex.manager.dialog.module.webfail.WebFailedDialogView;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.CommonDialogAnimation;

import java.util.List;

public class DialogManager {
    private static DialogManager instance;

    public static DialogManager getInstance(){
        // Locks on the class object on every call, so concurrent first calls cannot create two
        // managers.
        synchronized (DialogManager.class){
            if (instance==null){
                instance = new DialogManager();
            }
        }
        return instance;
    }


    /**
     * 隐私弹窗
     * @param context ui层上下文
     * @param listener 隐私监听器
     */
    public void showPrivacyDialog(Context context , IPrivacyListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Built non-cancelable so the user has to answer through the dialog's own controls; the
        // web-failed, location and alert dialogs follow the same rule.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(PrivacyDialogView.class)
                .setCancelable(false)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }

    /**
     * 网页提示
     * @param context ui层上下文
     * @param listener 弹窗接口
     */
    public void showWebFailedDialog(Context context , IWebFailedListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Non-cancelable, like the privacy dialog.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(WebFailedDialogView.class)
                .setCancelable(false)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }

    /**
     * 地图切换
     * @param context ui层上下文
     * @param listener 弹窗接口
     */
    public void showMapChangeDialog(Context context , IMapChangeListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Cancelable, like the street dialogs below.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(MapChangeDialogView.class)
                .setCancelable(true)
                .create();
        // Unlike the other dialogs, the screen height is passed to show as a second argument.
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT, ScreenUtils.getScreenHeight());
    }

    /**
     * 搜索街道
     * @param context ui层上下文
     * @param listener 接口
     */
    public void showSearchStreetDialog(Context context , IStreetListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Cancelable, so it can be closed without a listener callback.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(StreetDialogView.class)
                .setCancelable(true)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }

    /**
     * 跳转免费街交流弹窗
     * @param context
     * @param freeInfo 免费街或者 街景精品
     * @param listener
     */
    public void showFreeStreetDialog(Context context, List<StreetFreeInfoBean.FreeInfo> freeInfo, IStreetFreeListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Cancelable, like the map and street-search dialogs.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(StreetFreeDialogView.class)
                .setCancelable(true)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }

    /**
     * 定位引导设置
     * @param context ui层上下文
     * @param listener 弹窗接口
     */
    public void showLocationSettingDialog(Context context , ILocationSettingListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Non-cancelable; LocationSettingDialogView also consumes the back key, leaving its two
        // buttons as the way out.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(LocationSettingDialogView.class)
                .setCancelable(false)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }

    /**
     * 提示弹窗
     * @param context ui层上下文
     * @param listener 弹窗接口
     */
    public void showAlertDialog(Context context, IAlertDialogListener listener){
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        CommonDialog dialog;
        // Title and message come from the listener's title() and msg(), which AlertDialogView
        // reads in initRender.
        dialog = builder.setCommonDialogListener(listener)
                .setViewClass(AlertDialogView.class)
                .setCancelable(false)
                .create();
        dialog.show(CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DEFAULT);
    }



}
