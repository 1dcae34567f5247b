/*
 * Binds a ZfbPayResultActivity to its layout. The constructor looks up the pay_r_ image, text and
 * button, stores the first two in the activity, and forwards button clicks to onClick. unbind
 * reverses this and may be called once.
 */
package com.pelvobex.vip.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.vip.R;

public class ZfbPayResultActivity_ViewBinding implements Unbinder {
  private ZfbPayResultActivity target;

  private View resultButton;

  public ZfbPayResultActivity_ViewBinding(ZfbPayResultActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZfbPayResultActivity_ViewBinding(final ZfbPayResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is missing or the view has the wrong type; the quoted description
    // names the target in the error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pay_r_img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.pay_r_result, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_r_btn, "method 'onClick'");
    resultButton = view;
    // Debouncing drops a repeat click that arrives in the same frame, so a double tap finishes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZfbPayResultActivity target = this.target;
    // A null target means unbind already ran; clearing it before the field resets makes a repeat
    // call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    // Removing the listener releases the button's hold on the activity.
    resultButton.setOnClickListener(null);
    resultButton = null;
  }
}
