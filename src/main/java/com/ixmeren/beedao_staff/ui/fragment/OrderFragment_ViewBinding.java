/*
 * Binds OrderFragment's eight view fields from the inflated layout through ButterKnife. Taps on
 * the four tab labels go to the fragment's handler of the same name, and unbind clears the fields
 * and detaches those four listeners, once only.
 */
package com.ixmeren.beedao_staff.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it so a second call can be detected.
   */
  private OrderFragment target;

  /**
   * The tab views that got a listener, kept here so unbind can reach them after the fragment's
   * fields are nulled.
   */
  private View orderAllView;
  private View orderWaitView;
  private View orderConductView;
  private View orderCompleteView;

  /**
   * Throws if any bound id is missing from source or has another view class; the quoted text names
   * the field that failed.
   */
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    View view;
    // order_notice and order_search are bound without a listener, so this class attaches no click
    // handling to them.
    target.order_notice = Utils.findRequiredViewAsType(source, R.id.order_notice, "field 'order_notice'", TextView.class);
    target.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_all, "field 'order_all' and method 'order_all'");
    target.order_all = Utils.castView(view, R.id.order_all, "field 'order_all'", TextView.class);
    orderAllView = view;
    // The listener forwards to the fragment's tab handler, which reloads page 1; the debouncing
    // listener ignores a second tap that comes before its main-thread reset, so a quick double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_wait, "field 'order_wait' and method 'order_wait'");
    target.order_wait = Utils.castView(view, R.id.order_wait, "field 'order_wait'", TextView.class);
    orderWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_wait();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_conduct, "field 'order_conduct' and method 'order_conduct'");
    target.order_conduct = Utils.castView(view, R.id.order_conduct, "field 'order_conduct'", TextView.class);
    orderConductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_conduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_complete, "field 'order_complete' and method 'order_complete'");
    target.order_complete = Utils.castView(view, R.id.order_complete, "field 'order_complete'", TextView.class);
    orderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order_complete();
      }
    });
    // The refresh layout and the list get no listeners here; the fragment attaches its refresh and
    // load-more callbacks in initData.
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.order_list = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'order_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_notice = null;
    target.order_search = null;
    target.order_all = null;
    target.order_wait = null;
    target.order_conduct = null;
    target.order_complete = null;
    target.refreshview = null;
    target.order_list = null;

    // Removing each listener drops the fragment reference it captured, and then the kept view is
    // released.
    orderAllView.setOnClickListener(null);
    orderAllView = null;
    orderWaitView.setOnClickListener(null);
    orderWaitView = null;
    orderConductView.setOnClickListener(null);
    orderConductView = null;
    orderCompleteView.setOnClickListener(null);
    orderCompleteView = null;
  }
}
