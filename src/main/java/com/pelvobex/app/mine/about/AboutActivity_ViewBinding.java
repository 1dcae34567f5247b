/*
 * Wires AboutActivity to its layout. It stores the version text view in the activity's field and
 * sends clicks on the user and privacy text views to AboutActivity.onClick. Both link views are
 * kept so that unbind can detach their listeners.
 */
package com.pelvobex.app.mine.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View userTextView;
  private View privacyTextView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // For an activity the search root is the window's decor view, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.about_version_txt, "field 'mVersionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_user_txt, "method 'onClick'");
    userTextView = view;
    // Both links share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_privacy_txt, "method 'onClick'");
    privacyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Calling unbind twice throws; the target is cleared right after the check, so that check
    // holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionView = null;

    userTextView.setOnClickListener(null);
    userTextView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
  }
}
