/*
 * Connects an AlertDialogView to its layout. The constructor looks up the title, message, commit
 * and cancel views, assigns them to the target's fields and routes clicks on both buttons to
 * target.onClick; unbind reverses all of it. The button views are kept in separate fields so their
 * listeners can still be detached after the target's fields are cleared.
 */
package com.pelvobex.manager.dialog.module.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.manager.R;

public class AlertDialogView_ViewBinding implements Unbinder {
  private AlertDialogView target;

  private View commitClickView;
  private View cancelClickView;

  public AlertDialogView_ViewBinding(AlertDialogView target) {
    // The view itself is the root searched for its child views.
    this(target, target);
  }

  public AlertDialogView_ViewBinding(final AlertDialogView target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'mTitleView'", TextView.class);
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.alert_msg, "field 'mMsgView'", TextView.class);
    // findRequiredView throws when the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.alert_commit_btn, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.alert_commit_btn, "field 'mCommitView'", TextView.class);
    commitClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_cancel_btn, "field 'mCancelView' and method 'onClick'");
    target.mCancelView = Utils.castView(view, R.id.alert_cancel_btn, "field 'mCancelView'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialogView target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMsgView = null;
    target.mCommitView = null;
    target.mCancelView = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
