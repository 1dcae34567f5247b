/*
 * Connects VipLeaveDialogView to its layout. It finds the recycler and the two buttons under the
 * given source view and sends both button clicks to the target's onClick. unbind undoes this once
 * by clearing the field and both listeners; a second call throws.
 */
package com.pelvobex.vip.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.vip.R;

public class VipLeaveDialogView_ViewBinding implements Unbinder {
  private VipLeaveDialogView target;

  private View view2822;

  private View view2821;

  @UiThread
  public VipLeaveDialogView_ViewBinding(VipLeaveDialogView target) {
    // The dialog view itself is the search root, since its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public VipLeaveDialogView_ViewBinding(final VipLeaveDialogView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_d_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_d_commit_btn, "method 'onClick'");
    view2822 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive within its debounce window, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_d_cancel_btn, "method 'onClick'");
    view2821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLeaveDialogView target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields below after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2822.setOnClickListener(null);
    view2822 = null;
    view2821.setOnClickListener(null);
    view2821 = null;
  }
}
