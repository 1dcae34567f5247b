/*
 * Points VRSceneryFragment's recyclerView at the ar_recycle view of the given layout, and clears
 * it again on unbind. A missing or wrongly typed view fails when binding happens, not later when
 * it is used.
 */
package com.pelvobex.app.index.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.app.R;

public class VRSceneryFragment_ViewBinding implements Unbinder {
  private VRSceneryFragment target;

  @UiThread
  public VRSceneryFragment_ViewBinding(VRSceneryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRSceneryFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
