/*
 * Attaches the RecyclerView with id rv_city_list to VRCityDetailActivity.recyclerView and clears
 * that field again on unbind, following ButterKnife's Unbinder contract.
 */
package com.pelvobex.app.city;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.app.R;

public class VRCityDetailActivity_ViewBinding implements Unbinder {
  private VRCityDetailActivity target;

  @UiThread
  public VRCityDetailActivity_ViewBinding(VRCityDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VRCityDetailActivity_ViewBinding(VRCityDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRCityDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
