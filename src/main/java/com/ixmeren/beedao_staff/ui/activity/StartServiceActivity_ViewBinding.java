/*
 * Binds fourteen TextViews of StartServiceActivity to its fields and routes clicks on arrive,
 * question and back to the activity's methods of the same names. Display-only views are found and
 * cast in one step; the three clickable ones are found with findRequiredView, kept in private
 * fields and given debouncing listeners. unbind nulls all fourteen fields, removes the three
 * listeners and may be called only once.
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

public class StartServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private StartServiceActivity target;

  /**
   * Only clickable views are kept, since unbind must reach them to remove their listeners; the
   * display-only views are reached through the activity's fields.
   */
  private View arriveView;

  private View questionView;

  private View backView;

  @UiThread
  public StartServiceActivity_ViewBinding(StartServiceActivity target) {
    // Searches the activity's whole window, whose root is the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartServiceActivity_ViewBinding(final StartServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is not a TextView.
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
    // arrive needs both a field and a click handler, so the view is found once, cast for the field
    // and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.arrive, "field 'arrive' and method 'arrive'");
    target.arrive = Utils.castView(view, R.id.arrive, "field 'arrive'", TextView.class);
    arriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps calling the activity
        // even after this.target is cleared, until unbind removes it.
        target.arrive();
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "field 'question' and method 'question'");
    target.question = Utils.castView(view, R.id.question, "field 'question'", TextView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question();
      }
    });
    // back is only a click target, so no field of the activity is set for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    StartServiceActivity target = this.target;
    // A second call throws, because the first call already cleared target.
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
    target.arrive = null;
    target.question = null;

    // Each listener is removed before its view is dropped, so the views no longer hold listeners
    // that capture the activity.
    arriveView.setOnClickListener(null);
    arriveView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
