/*
 * Binds GrabOrderActivity's twelve display text views and its cancel and confirm views. It routes
 * clicks on the cancel, confirm and back views to cancle_order(), sure_order() and back(). Each
 * clicked view is kept in a field so unbind can remove its listener. unbind nulls every bound
 * field and throws if called a second time.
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

public class GrabOrderActivity_ViewBinding implements Unbinder {
  private GrabOrderActivity target;

  /**
   * Each of these three fields holds one clicked view (cancel, confirm, back) so unbind can detach
   * its listener.
   */
  private View view2131230785;

  private View view2131231090;

  private View view2131230760;

  @UiThread
  public GrabOrderActivity_ViewBinding(GrabOrderActivity target) {
    // Looks up every view in the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabOrderActivity_ViewBinding(final GrabOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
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
    // The cancel view is both a field and a click source, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.cancle_order, "field 'cancle_order' and method 'cancle_order'");
    target.cancle_order = Utils.castView(view, R.id.cancle_order, "field 'cancle_order'", TextView.class);
    view2131230785 = view;
    // Debouncing ignores clicks that arrive in quick succession, so a double tap does not post the
    // refuse request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle_order();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order, "field 'sure_order' and method 'sure_order'");
    target.sure_order = Utils.castView(view, R.id.sure_order, "field 'sure_order'", TextView.class);
    view2131231090 = view;
    // The same debouncing guards sure_order(), so one double tap cannot post two accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure_order();
      }
    });
    // back has only a click method and no field, so the view is kept for unbinding but not cast.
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
    GrabOrderActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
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
    target.cancle_order = null;
    target.sure_order = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbind.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
