/*
 * Wires PageEmptyView's four child views and its root click handler to the ids in the inflated
 * layout, and undoes that wiring on unbind.
 */
package com.pelvobex.commonbase.empty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.commonbase.R;

public class PageEmptyView_ViewBinding implements Unbinder {
  private PageEmptyView target;

  private View rootClickView;

  @UiThread
  public PageEmptyView_ViewBinding(PageEmptyView target) {
    // Used when the view itself is the tree searched for its children.
    this(target, target);
  }

  @UiThread
  public PageEmptyView_ViewBinding(final PageEmptyView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // the root id stops construction here.
    view = Utils.findRequiredView(source, R.id.ep_root_view, "field 'mRootView' and method 'onClick'");
    target.mRootView = Utils.castView(view, R.id.ep_root_view, "field 'mRootView'", ConstraintLayout.class);
    rootClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.ep_image_view, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.ep_text_view, "field 'mTextView'", TextView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.ep_error_view, "field 'mErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    PageEmptyView target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mImageView = null;
    target.mTextView = null;
    target.mErrorView = null;

    // Clearing the listener drops the anonymous class's captured reference to the view, which
    // nulling the fields alone would leave in place.
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
