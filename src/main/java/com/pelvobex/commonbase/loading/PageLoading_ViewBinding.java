/*
 * Fills PageLoading's mProgressBar from the view with id base_progress and throws if that view is
 * missing or not a ProgressBar; unbind clears the field again.
 */
package com.pelvobex.commonbase.loading;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.commonbase.R;

public class PageLoading_ViewBinding implements Unbinder {
  private PageLoading target;

  public PageLoading_ViewBinding(PageLoading target) {
    this(target, target);
  }

  public PageLoading_ViewBinding(PageLoading target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.base_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PageLoading target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
