/*
 * Connects a MainTabView to its inflated children. The constructor looks up the eight icon and
 * label views by id and writes them into the view's fields, then attaches to each of the four tab
 * containers a click listener that forwards to MainTabView.onClick. unbind reverses this by
 * clearing the fields and the listeners, and may be called only once.
 */
package com.pelvobex.app.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.app.R;

public class MainTabView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs; afterwards null marks the binding as cleared.
   */
  private MainTabView target;

  /**
   * The tab containers are kept so that unbind can detach their listeners.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  /**
   * Uses the view itself as the search root, which fits MainTabView because it inflates its layout
   * into itself.
   */
  public MainTabView_ViewBinding(MainTabView target) {
    this(target, target);
  }

  public MainTabView_ViewBinding(final MainTabView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when an id is missing or has the
    // wrong type. A layout change therefore shows up at bind time instead of as a null later.
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.m_image_1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.m_image_2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.m_image_3, "field 'mImageView3'", ImageView.class);
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.m_image_4, "field 'mImageView4'", ImageView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.m_text_1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.m_text_2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.m_text_3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.m_text_4, "field 'mTextView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_tab_1, "method 'onClick'");
    tab1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tab_2, "method 'onClick'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tab_3, "method 'onClick'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tab_4, "method 'onClick'");
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainTabView target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mImageView4 = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;

    // Removing the listeners drops the anonymous listeners' references to the target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
