/*
 * Connects NavigationBar's annotated fields to the views inside source, wires the four clickable
 * views to its onClick, and undoes all of this in unbind. Each field is looked up by id and
 * checked for its type, so a missing view or a wrong class throws at bind time. view2290,
 * view2504, view2502 and view2503 keep the clickable views, so unbind can remove their listeners
 * after the target's fields are cleared.
 */
package com.pelvobex.commonbase.navbar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.commonbase.R;

public class NavigationBar_ViewBinding implements Unbinder {
  private NavigationBar target;

  private View view2290;

  private View view2504;

  private View view2502;

  private View view2503;

  /**
   * Searches the bar's own view tree.
   */
  public NavigationBar_ViewBinding(NavigationBar target) {
    this(target, target);
  }

  public NavigationBar_ViewBinding(final NavigationBar target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mid_relative_layout, "field 'mTitleView'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_relative_layout, "field 'rightLayout'", LinearLayout.class);
    // Lookup and cast are split so that the same view can be stored in view2290 and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", FrameLayout.class);
    view2290 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset that the first click posts, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLeftImageView = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'mTitleTextView'", TextView.class);
    target.mSubTitleView = Utils.findRequiredViewAsType(source, R.id.middle_sub_text, "field 'mSubTitleView'", TextView.class);
    // The same pattern repeats for the right text, then for the two right image buttons.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mRightTextView' and method 'onClick'");
    target.mRightTextView = Utils.castView(view, R.id.title_right_text, "field 'mRightTextView'", TextView.class);
    view2504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn1, "field 'mRightBtn1' and method 'onClick'");
    target.mRightBtn1 = Utils.castView(view, R.id.title_right_btn1, "field 'mRightBtn1'", ImageView.class);
    view2502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_btn2, "field 'mRightBtn2' and method 'onClick'");
    target.mRightBtn2 = Utils.castView(view, R.id.title_right_btn2, "field 'mRightBtn2'", ImageView.class);
    view2503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough.
    target.mLine = Utils.findRequiredView(source, R.id.nav_bar_line, "field 'mLine'");
    target.mStatus = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatus'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mTitleBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NavigationBar target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the bar holds no stale view references after unbind.
    target.mTitleView = null;
    target.rightLayout = null;
    target.mLeftBtn = null;
    target.mLeftImageView = null;
    target.mTitleTextView = null;
    target.mSubTitleView = null;
    target.mRightTextView = null;
    target.mRightBtn1 = null;
    target.mRightBtn2 = null;
    target.mLine = null;
    target.mStatus = null;
    target.mTitleBar = null;

    // Listeners are removed through the stored views, not through target's fields, which are
    // already null at this point.
    view2290.setOnClickListener(null);
    view2290 = null;
    view2504.setOnClickListener(null);
    view2504 = null;
    view2502.setOnClickListener(null);
    view2502 = null;
    view2503.setOnClickListener(null);
    view2503 = null;
  }
}
