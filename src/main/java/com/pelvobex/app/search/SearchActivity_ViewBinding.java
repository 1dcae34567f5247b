/*
 * Wires SearchActivity's fields to the views of its layout, and sends taps on the search row, the
 * clear text and the close button to the activity's one onClick, which must tell them apart by
 * view. Binding happens once, in the constructor. unbind must follow it exactly once, to drop
 * every view reference and listener.
 */
package com.pelvobex.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the close button's listener, since the activity has no field for
   * that view.
   */
  private View view_search_close;

  private View view_ll_search;

  private View view_tv_clear;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding from the window's decor view lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'inputView'", EditText.class);
    target.pagerTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'pagerTab'", MagicIndicator.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'pagerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'searchView' and method 'onClick'");
    target.searchView = view;
    view_ll_search = view;
    // DebouncingOnClickListener drops taps that come right after one it has just passed on, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyView = Utils.findRequiredView(source, R.id.ll_history, "field 'historyView'");
    target.tagView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'tagView'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'clearView' and method 'onClick'");
    // The view is fetched untyped first because the listener needs it as a plain View, then cast
    // for the TextView field.
    target.clearView = Utils.castView(view, R.id.tv_clear, "field 'clearView'", TextView.class);
    view_tv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchResultView = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'searchResultView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_close, "method 'onClick'");
    view_search_close = view;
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
    SearchActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.pagerTab = null;
    target.pagerView = null;
    target.searchView = null;
    target.historyView = null;
    target.tagView = null;
    target.clearView = null;
    target.searchResultView = null;

    // Listeners are removed as well as fields, because each listener holds the activity and would
    // keep it reachable through its view.
    view_ll_search.setOnClickListener(null);
    view_ll_search = null;
    view_tv_clear.setOnClickListener(null);
    view_tv_clear = null;
    view_search_close.setOnClickListener(null);
    view_search_close = null;
  }
}
