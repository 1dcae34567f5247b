/*
 * Connects HomeFragment's fields to views in its layout and sends clicks to HomeFragment.onClick.
 * The constructor finds each required view by id and casts it to its field's type. For the nine
 * clickable views, it also installs a DebouncingOnClickListener and keeps the view so the listener
 * can be removed later. unbind clears every field and listener and can run only once; a second
 * call throws IllegalStateException. Each id here must match the matching @BindView or @OnClick id
 * in HomeFragment.
 */
package com.pelvobex.app.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelvobex.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * The click views are kept apart from the target's fields, so unbind can still detach their
   * listeners after those fields are cleared.
   */
  private View changeMapClickView;
  private View scenicListClickView;
  private View controlAddClickView;
  private View controlReduceClickView;
  private View resizeClickView;
  private View bannerClickView;
  private View bannerCloseClickView;
  private View searchClickView;
  private View streetDetailClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, with an error that names the field given in the
    // description string.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_map, "field 'changeMap' and method 'onClick'");
    target.changeMap = Utils.castView(view, R.id.ll_change_map, "field 'changeMap'", LinearLayout.class);
    changeMapClickView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every button uses the same onClick, which tells them apart by view id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scenic_list, "field 'scenicList' and method 'onClick'");
    target.scenicList = Utils.castView(view, R.id.ll_scenic_list, "field 'scenicList'", LinearLayout.class);
    scenicListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_add, "field 'controlAdd' and method 'onClick'");
    target.controlAdd = Utils.castView(view, R.id.iv_control_add, "field 'controlAdd'", ImageView.class);
    controlAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_control_reduce, "field 'controlReduce' and method 'onClick'");
    target.controlReduce = Utils.castView(view, R.id.iv_control_reduce, "field 'controlReduce'", ImageView.class);
    controlReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resize, "field 'resizeView' and method 'onClick'");
    target.resizeView = Utils.castView(view, R.id.ll_resize, "field 'resizeView'", LinearLayout.class);
    resizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banner, "field 'bannerView' and method 'onClick'");
    target.bannerView = Utils.castView(view, R.id.ll_banner, "field 'bannerView'", RelativeLayout.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner_close, "field 'bannerClose' and method 'onClick'");
    target.bannerClose = Utils.castView(view, R.id.iv_banner_close, "field 'bannerClose'", ImageView.class);
    bannerCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.ll_search, "field 'searchView'", RelativeLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_street_detail, "field 'streetDetail' and method 'onClick'");
    target.streetDetail = Utils.castView(view, R.id.ll_street_detail, "field 'streetDetail'", LinearLayout.class);
    streetDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // streetContent and streetGifView are not clickable, so they get no listener and no kept view.
    target.streetContent = Utils.findRequiredViewAsType(source, R.id.ll_street_content, "field 'streetContent'", RelativeLayout.class);
    target.streetGifView = Utils.findRequiredViewAsType(source, R.id.iv_street, "field 'streetGifView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Stops a second unbind from dereferencing the views that were cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call fails at the guard.
    this.target = null;

    target.mapView = null;
    target.changeMap = null;
    target.scenicList = null;
    target.controlAdd = null;
    target.controlReduce = null;
    target.resizeView = null;
    target.bannerView = null;
    target.bannerClose = null;
    target.searchView = null;
    target.streetDetail = null;
    target.streetContent = null;
    target.streetGifView = null;

    // Each listener holds the fragment, so removing it lets the views release the fragment after
    // unbind.
    changeMapClickView.setOnClickListener(null);
    changeMapClickView = null;
    scenicListClickView.setOnClickListener(null);
    scenicListClickView = null;
    controlAddClickView.setOnClickListener(null);
    controlAddClickView = null;
    controlReduceClickView.setOnClickListener(null);
    controlReduceClickView = null;
    resizeClickView.setOnClickListener(null);
    resizeClickView = null;
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    bannerCloseClickView.setOnClickListener(null);
    bannerCloseClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    streetDetailClickView.setOnClickListener(null);
    streetDetailClickView = null;
  }
}
