/*
 * Binds OrderInfoActivity's twelve text fields and its back handler to the views with matching
 * ids, and undoes that in unbind. Each required lookup fails at construction when a view is
 * missing or has another type, so the layout and the fields must stay in step. unbind nulls every
 * field and detaches the single listener, and it throws if called twice.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Only the back view is kept, because it is the one view here with a listener that unbind must
   * remove.
   */
  private View view2131230760;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each field is found and type-checked in one step, because none of these text views has a
    // click handler.
    target.order_bis_type = Utils.findRequiredViewAsType(source, R.id.order_bis_type, "field 'order_bis_type'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.item_order_appoint_time = Utils.findRequiredViewAsType(source, R.id.item_order_appoint_time, "field 'item_order_appoint_time'", TextView.class);
    target.item_order_service_con = Utils.findRequiredViewAsType(source, R.id.item_order_service_con, "field 'item_order_service_con'", TextView.class);
    target.item_order_state = Utils.findRequiredViewAsType(source, R.id.item_order_state, "field 'item_order_state'", TextView.class);
    target.order_user_name = Utils.findRequiredViewAsType(source, R.id.order_user_name, "field 'order_user_name'", TextView.class);
    target.order_user_phone = Utils.findRequiredViewAsType(source, R.id.order_user_phone, "field 'order_user_phone'", TextView.class);
    target.order_user_ads = Utils.findRequiredViewAsType(source, R.id.order_user_ads, "field 'order_user_ads'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    // The back view has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_bis_type = null;
    target.order_total_money = null;
    target.order_id = null;
    target.order_time = null;
    target.order_type = null;
    target.item_order_appoint_time = null;
    target.item_order_service_con = null;
    target.item_order_state = null;
    target.order_user_name = null;
    target.order_user_phone = null;
    target.order_user_ads = null;
    target.order_remark = null;

    // Detaching the listener stops a later tap from calling back() on an activity that has been
    // unbound.
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
