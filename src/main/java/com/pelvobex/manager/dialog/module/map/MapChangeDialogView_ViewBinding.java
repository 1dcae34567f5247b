/*
 * Wires MapChangeDialogView's fields and clicks to views found by id under a source view, and
 * undoes this in unbind. The constructor looks up each view, casts it to the field's type and
 * attaches a debouncing listener that forwards to target.onClick. unbind nulls the fields and
 * detaches those listeners, which is why the four clickable views are kept in this object's own
 * fields. Binding must run after the layout is inflated, since every lookup is required.
 */
package com.pelvobex.manager.dialog.module.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.manager.R;

public class MapChangeDialogView_ViewBinding implements Unbinder {
  private MapChangeDialogView target;

  private View closeIconView;
  private View mapNormalView;
  private View mapSatelliteView;
  private View streetSelectedView;

  /**
   * Uses the dialog view itself as the root for the id lookups.
   */
  public MapChangeDialogView_ViewBinding(MapChangeDialogView target) {
    this(target, target);
  }

  public MapChangeDialogView_ViewBinding(final MapChangeDialogView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not the declared type. A layout missing any of these ids therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView' and method 'onClick'");
    target.closeView = Utils.castView(view, R.id.iv_close, "field 'closeView'", ImageView.class);
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_normal, "field 'map_normal' and method 'onClick'");
    target.map_normal = Utils.castView(view, R.id.map_normal, "field 'map_normal'", RelativeLayout.class);
    mapNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The selection markers take no clicks, so they are looked up and cast in one step and not
    // kept here.
    target.selectedNormal = Utils.findRequiredViewAsType(source, R.id.ll_selected_normal, "field 'selectedNormal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.map_satellite, "field 'map_satellite' and method 'onClick'");
    target.map_satellite = Utils.castView(view, R.id.map_satellite, "field 'map_satellite'", RelativeLayout.class);
    mapSatelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectedSatellite = Utils.findRequiredViewAsType(source, R.id.ll_selected_satellite, "field 'selectedSatellite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_street_selected, "field 'iv_street_selected' and method 'onClick'");
    target.iv_street_selected = Utils.castView(view, R.id.iv_street_selected, "field 'iv_street_selected'", ImageView.class);
    streetSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapChangeDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.map_normal = null;
    target.selectedNormal = null;
    target.map_satellite = null;
    target.selectedSatellite = null;
    target.iv_street_selected = null;

    // Removing the listeners stops taps from being forwarded to a dialog view whose fields are now
    // null.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    mapNormalView.setOnClickListener(null);
    mapNormalView = null;
    mapSatelliteView.setOnClickListener(null);
    mapSatelliteView = null;
    streetSelectedView.setOnClickListener(null);
    streetSelectedView = null;
  }
}
