/*
 * Binds DefaultPageActivity's two title TextViews to views found under a given root, by default
 * the window's decor view, and clears them again on unbind.
 */
package com.pelvobex.widget.defaultpage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.widget.R;

public class DefaultPageActivity_ViewBinding implements Unbinder {
  private DefaultPageActivity target;

  @UiThread
  public DefaultPageActivity_ViewBinding(DefaultPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultPageActivity_ViewBinding(DefaultPageActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not a TextView; the quoted name
    // identifies the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.default_title_view, "field 'mTitleView'", TextView.class);
    target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.default_sub_title_view, "field 'mSubTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultPageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mSubTitleView = null;
  }
}
