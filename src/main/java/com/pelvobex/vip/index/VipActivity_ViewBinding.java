/*
 * Connects VipActivity to its layout. It finds the banner, status view and recycler in the
 * window's decor view and sends clicks on the left and commit buttons to the activity's onClick.
 * unbind clears the three fields and both listeners once; a repeat call throws
 * IllegalStateException.
 */
package com.pelvobex.vip.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.vip.R;
import com.youth.banner.Banner;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view2819;

  private View view2818;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // The activity's decor view is used as the search root, so every view in its content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'mBanner'", Banner.class);
    // mStatusView is looked up as a plain View because the activity only changes its layout
    // height.
    target.mStatusView = Utils.findRequiredView(source, R.id.vip_status, "field 'mStatusView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_left_btn, "method 'onClick'");
    view2819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_commit_btn, "method 'onClick'");
    view2818 = view;
    // The debounced listener drops a repeat tap within its window, so a quick double tap on commit
    // does not call makerOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mStatusView = null;
    target.mRecyclerView = null;

    view2819.setOnClickListener(null);
    view2819 = null;
    view2818.setOnClickListener(null);
    view2818 = null;
  }
}
