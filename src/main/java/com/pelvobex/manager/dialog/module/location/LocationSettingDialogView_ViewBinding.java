/*
 * Wires a LocationSettingDialogView to its layout. The constructor finds the cancel, confirm and
 * content views, stores them in the target's fields and sends clicks on all three to
 * target.onClick through debouncing listeners. unbind clears the fields and listeners and drops
 * the target. The click views are held separately so their listeners can still be removed after
 * the target's fields are nulled.
 */
package com.pelvobex.manager.dialog.module.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.manager.R;

public class LocationSettingDialogView_ViewBinding implements Unbinder {
  private LocationSettingDialogView target;

  private View cancelClickView;
  private View confirmClickView;
  private View contentClickView;

  public LocationSettingDialogView_ViewBinding(LocationSettingDialogView target) {
    this(target, target);
  }

  public LocationSettingDialogView_ViewBinding(final LocationSettingDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelView' and method 'onClick'");
    target.cancelView = Utils.castView(view, R.id.tv_cancel, "field 'cancelView'", TextView.class);
    cancelClickView = view;
    // The debouncing listener keeps a rapid second tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirmView' and method 'onClick'");
    target.confirmView = Utils.castView(view, R.id.tv_confirm, "field 'confirmView'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onClick'");
    // contentView is declared as a plain View, so it needs no cast.
    target.contentView = view;
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSettingDialogView target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.confirmView = null;
    target.contentView = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
