/*
 * Binds the fragment's views and click handlers to the inflated layout and clears them again on
 * unbind. The constructor fills each annotated field of the target and fails if a required view is
 * missing or has the wrong type. It also wires the header and banner clicks to the fragment's
 * onClick. The two clicked views are kept in fields so that unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.pelvobex.app.mine.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvobex.app.R;
import com.pelvobex.app.mine.index.view.MineItemView;
import com.pelvobex.widget.privilege.PrivilegeView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131231090;

  private View view2131231084;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mPrivilegeView = Utils.findRequiredViewAsType(source, R.id.mine_privilege_view, "field 'mPrivilegeView'", PrivilegeView.class);
    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.mine_item1, "field 'mItem1'", MineItemView.class);
    target.mItem2 = Utils.findRequiredViewAsType(source, R.id.mine_item2, "field 'mItem2'", MineItemView.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.mine_user_head, "field 'mUserHead'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mUserName'", TextView.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.mine_vip_view, "field 'mVipView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_title_view, "method 'onClick'");
    view2131231090 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot open login or the VIP page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_banner, "method 'onClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivilegeView = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mUserHead = null;
    target.mUserName = null;
    target.mVipView = null;

    // Removing the listeners stops these views from holding references back to the fragment.
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
  }
}
