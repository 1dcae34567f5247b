/*
 * Binds the title and recycler fields of a PrivilegeView to the child views with matching ids, and
 * clears them again on unbind.
 */
package com.pelvobex.widget.privilege;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.widget.R;

public class PrivilegeView_ViewBinding implements Unbinder {
  private PrivilegeView target;

  @UiThread
  public PrivilegeView_ViewBinding(PrivilegeView target) {
    // Looks the views up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public PrivilegeView_ViewBinding(PrivilegeView target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.privilege_title, "field 'mTitleView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.privilege_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivilegeView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
  }
}
