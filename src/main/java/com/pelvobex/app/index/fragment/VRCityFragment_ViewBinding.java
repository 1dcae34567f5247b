/*
 * Finds the fragment's recycler and side bar by id in the inflated layout and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.pelvobex.app.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.app.R;
import com.pelvobex.widget.sidebar.SideBarLayout;

public class VRCityFragment_ViewBinding implements Unbinder {
  private VRCityFragment target;

  public VRCityFragment_ViewBinding(VRCityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ar_recycle, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.city_sidebar, "field 'sideBar'", SideBarLayout.class);
  }

  @Override
  public void unbind() {
    VRCityFragment target = this.target;
    // Unbinding works once; a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;
  }
}
