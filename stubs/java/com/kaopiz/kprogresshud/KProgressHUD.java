// Small stand-in for KProgressHUD (not the library itself): a dialog with a spinning ProgressBar
// and an optional label on a dark rounded panel, built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final ProgressBar mSpinner;
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density + 0.5f);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (100 * density + 0.5f));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        panel.addView(mSpinner, new LinearLayout.LayoutParams((int) (40 * density + 0.5f), (int) (40 * density + 0.5f)));

        mLabel = new TextView(context);
        mLabel.setTextColor(Color.WHITE);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLabel.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) (8 * density + 0.5f);
        panel.addView(mLabel, labelParams);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(panel);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Only the spinner style exists here; the spinner is indeterminate already. */
    public KProgressHUD setStyle(Style style) {
        mSpinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    /** Whether back and taps outside close the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        mDialog.setCanceledOnTouchOutside(cancellable);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
