/*
 * Binds PrivacyDialogView's six view fields by id under a source view and routes the confirm and
 * cancel buttons through debouncing listeners to target.onClick. The two button views are kept
 * here so unbind can detach their listeners after nulling the target's fields. The status bar,
 * texts and tip view are looked up without click handling.
 */
package com.pelvobex.manager.dialog.module.privacy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.manager.R;

public class PrivacyDialogView_ViewBinding implements Unbinder {
  private PrivacyDialogView target;

  private View commitBtnView;
  private View cancelBtnView;

  public PrivacyDialogView_ViewBinding(PrivacyDialogView target) {
    this(target, target);
  }

  public PrivacyDialogView_ViewBinding(final PrivacyDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids throws during binding instead
    // of leaving a null field. mTipView must be a PrivacyTipView or the cast fails.
    target.mStatusBar = Utils.findRequiredView(source, R.id.privacy_status_bar, "field 'mStatusBar'");
    target.mPrivacyText1 = Utils.findRequiredViewAsType(source, R.id.privacy_text_1, "field 'mPrivacyText1'", TextView.class);
    target.mPrivacyText2 = Utils.findRequiredViewAsType(source, R.id.privacy_text_2, "field 'mPrivacyText2'", TextView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.privacy_tip_view, "field 'mTipView'", PrivacyTipView.class);
    view = Utils.findRequiredView(source, R.id.privacy_commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.privacy_commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.privacy_cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialogView target = this.target;
    // Clearing target before anything else makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mPrivacyText1 = null;
    target.mPrivacyText2 = null;
    target.mTipView = null;
    target.mCommitBtn = null;
    target.mCancelBtn = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
