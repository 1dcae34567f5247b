package com.pelvobex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pelvobex.widget.dialog.view.CommonDialogView;

/**
 * A dialog whose content is a CommonDialogView subclass, built by {@link Builder} with the
 * Builder's context, so a view may treat getContext() as its Activity.
 */
public class CommonDialog extends Dialog {
    private CommonDialogView<?, ?> mContentView;

    private CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Shows the content at its own height.
     * @param animation a {@link CommonDialogAnimation} value
     */
    public void show(@CommonDialogAnimation int animation) {
        show(animation, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the content full width at the given height.
     * @param animation a {@link CommonDialogAnimation} value
     */
    public void show(@CommonDialogAnimation int animation, int height) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            if (animation == CommonDialogAnimation.COMMON_DIALOG_ANIMATION_DOWN_UP) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            } else if (animation == CommonDialogAnimation.COMMON_DIALOG_ANIMATION_SCALE) {
                window.setWindowAnimations(android.R.style.Animation_Dialog);
            }
        }
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mContentView != null) {
            mContentView.onDestroy();
        }
    }

    public static class Builder<L> {
        private final Context mContext;
        private L mListener;
        private Class<? extends CommonDialogView> mViewClass;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder<L> setCommonDialogListener(L listener) {
            mListener = listener;
            return this;
        }

        public Builder<L> setViewClass(Class<? extends CommonDialogView> viewClass) {
            mViewClass = viewClass;
            return this;
        }

        public Builder<L> setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Builds the view class through its (Context) constructor and renders it with the listener.
         */
        @SuppressWarnings("unchecked")
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext);
            try {
                CommonDialogView<?, L> view = mViewClass.getConstructor(Context.class).newInstance(mContext);
                view.initRender(mListener, dialog);
                dialog.mContentView = view;
                dialog.setContentView(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot build " + mViewClass, e);
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            return dialog;
        }
    }
}
