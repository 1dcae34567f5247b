/*
 * Connects SettingActivity's two fields and its onClick method to views found under a root view,
 * and undoes this on unbind. The constructor looks up each required view, stores the fields, and
 * gives the three clickable rows a debounced listener that passes clicks to onClick. It keeps
 * those view references so unbind can later remove the listeners.
 */
package com.pelvobex.app.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.pelvobex.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080201;

  private View view7f080203;

  private View view7f080202;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.set_version_text, "field 'mVersionView'", TextView.class);
    // set_out_view is both the mOutView field and a click target, so it is looked up once and then
    // cast to ShadowLayout.
    view = Utils.findRequiredView(source, R.id.set_out_view, "field 'mOutView' and method 'onClick'");
    target.mOutView = Utils.castView(view, R.id.set_out_view, "field 'mOutView'", ShadowLayout.class);
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_view, "method 'onClick'");
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_view, "method 'onClick'");
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws here, because the target and view fields were already set to null by
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionView = null;
    target.mOutView = null;

    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
  }
}
