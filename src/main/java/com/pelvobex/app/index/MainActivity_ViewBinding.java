/*
 * Attaches the view with id main_tab_view to MainActivity.mMainTabView, throwing if the view is
 * missing, and nulls that field again on unbind.
 */
package com.pelvobex.app.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.app.R;
import com.pelvobex.app.index.view.MainTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainTabView = Utils.findRequiredViewAsType(source, R.id.main_tab_view, "field 'mMainTabView'", MainTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTabView = null;
  }
}
