/*
 * Shows a consent dialog whose two text lines embed tappable document titles, plus confirm and
 * cancel buttons. initRender binds the views, sizes the status-bar spacer and builds the two
 * ClickableSpans before building both texts, because those texts reuse the same span objects. Link
 * taps and the confirm button report through IPrivacyListener. Cancel does not close the dialog;
 * it fades in a PrivacyTipView once.
 */
package com.pelvobex.manager.dialog.module.privacy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.manager.R;
import com.pelvobex.manager.R2;
import com.pelvobex.widget.dialog.CommonDialog;
import com.pelvobex.widget.dialog.view.CommonDialogView;

public class PrivacyDialogView extends CommonDialogView<BasePresenter, IPrivacyListener> {

    public PrivacyDialogView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    public PrivacyDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R2.id.privacy_commit_btn)
    Button mCommitBtn;
    @BindView(R2.id.privacy_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.privacy_status_bar)
    View mStatusBar;
    @BindView(R2.id.privacy_text_1)
    TextView mPrivacyText1;
    @BindView(R2.id.privacy_text_2)
    TextView mPrivacyText2;
    @BindView(R2.id.privacy_tip_view)
    PrivacyTipView mTipView;

    /**
     * Each span object is attached to both texts, so a title in either line routes to the same
     * callback: userSpan calls onClickUserData and privacySpan calls onClickPrivacy.
     */
    private ClickableSpan userSpan;
    private ClickableSpan privacySpan;

    @Override
    public void initRender(IPrivacyListener iListener, CommonDialog dialog) {
        super.initRender(iListener, dialog);
        ButterKnife.bind(this);
        // The cast requires the dialog to be built with an Activity context; any other context
        // throws ClassCastException. The spacer gets twice the status bar height, so 24 px becomes
        // 48 px.
        ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
        int statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) getContext());
        params.height = statusBarHeight * 2;
        // initPrivacyText1 and initPrivacyText2 attach these fields, so both spans have to be
        // assigned before those calls.
        userSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (null != iListener) {
                    iListener.onClickUserData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link color and drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        privacySpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (null != iListener) {
                    iListener.onClickPrivacy();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        initPrivacyText1();
        initPrivacyText2();
    }

    private void initPrivacyText1() {
        String UA = "《用户协议》";
        String UR = "《隐私政策》";
        String str = "我们根据最新的监管要求更新了" + UR + "和" + UA + "，特向您说明如下：";
        // indexOf finds each title because each occurs once in str. Here the 14-character lead
        // puts UR at 14 to 20, and after the one-character joiner UA runs from 21 to 27.
        int privacyStart = str.indexOf(UR);
        int userStart = str.indexOf(UA);
        SpannableString tempSpan = new SpannableString(str);
        // The dark grey base color covers the whole line. The black and bold spans added after it
        // mark only the two title ranges.
        tempSpan.setSpan(new ForegroundColorSpan(0xff1f1f1f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(privacySpan, privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(userSpan, userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(Color.BLACK), privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(Color.BLACK), userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new StyleSpan(Typeface.BOLD), userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        mPrivacyText1.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyText1.setText(tempSpan);
    }

    /**
     * Uses the same styling as initPrivacyText1 on a shorter line. The 7-character lead puts UR at
     * 7 to 13, the joiner sits at 13, and UA runs from 14 to 20, the end of str.
     */
    private void initPrivacyText2() {
        String UA = "《用户协议》";
        String UR = "《隐私政策》";
        String str = "前往查看完整版" + UR + "及" + UA;
        int privacyStart = str.indexOf(UR);
        int userStart = str.indexOf(UA);
        SpannableString tempSpan = new SpannableString(str);
        tempSpan.setSpan(new ForegroundColorSpan(0xff1f1f1f), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(privacySpan, privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(userSpan, userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(Color.BLACK), privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(Color.BLACK), userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyStart + UR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new StyleSpan(Typeface.BOLD), userStart, userStart + UA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrivacyText2.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyText2.setText(tempSpan);
    }

    @OnClick({R2.id.privacy_commit_btn, R2.id.privacy_cancel_btn})
    void onClick(View v) {
        if (v.getId() == R.id.privacy_commit_btn) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (iListener != null) {
                iListener.onClickCommit();
            }
        } else if (v.getId() == R.id.privacy_cancel_btn) {
            if (!mTipView.isShow) {
                mTipView.startAnimation(mTipView.getAlphaShowAni());
            }
        }
    }
}
