/*
 * Binds StreetActivity's view fields by resource id and routes clicks on the close button to its
 * onClick; unbind reverses each assignment and removes the listener.
 */
package com.pelvobex.app.street;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.MapView;
import com.pelvobex.app.R;

public class StreetActivity_ViewBinding implements Unbinder {
  private StreetActivity target;

  private View closeClickView;

  public StreetActivity_ViewBinding(StreetActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StreetActivity_ViewBinding(final StreetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type to exist; the description string names the
    // field in the error raised otherwise.
    target.streetTitleView = Utils.findRequiredViewAsType(source, R.id.ll_street_title, "field 'streetTitleView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_street_title, "field 'titleView'", TextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeView'", ImageView.class);
    target.panoramaView = Utils.findRequiredViewAsType(source, R.id.panorama_view, "field 'panoramaView'", PanoramaView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.panoImageView = Utils.findRequiredViewAsType(source, R.id.iv_pano, "field 'panoImageView'", ImageView.class);
    // The close button is looked up again for the click binding and kept in closeClickView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StreetActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streetTitleView = null;
    target.titleView = null;
    target.closeView = null;
    target.panoramaView = null;
    target.mapView = null;
    target.panoImageView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
