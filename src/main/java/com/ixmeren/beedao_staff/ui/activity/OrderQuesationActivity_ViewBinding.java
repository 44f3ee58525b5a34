/*
 * Binds OrderQuesationActivity's four view fields and four click handlers. Three views are both
 * fields and click targets, so each is found once, cast to the field's type and given a listener;
 * back is only a click target. The four clicked views are kept so unbind can detach their
 * listeners after nulling the fields. A second unbind throws.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class OrderQuesationActivity_ViewBinding implements Unbinder {
  private OrderQuesationActivity target;

  /**
   * Commit view, kept so unbind can remove its listener.
   */
  private View view2131231032;

  private View view2131231034;

  private View view2131230856;

  private View view2131230760;

  @UiThread
  public OrderQuesationActivity_ViewBinding(OrderQuesationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQuesationActivity_ViewBinding(final OrderQuesationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.question_commit, "field 'question_commit' and method 'question_commit'");
    // castView checks the found view against the field's type, so a different widget type in the
    // layout makes binding fail here.
    target.question_commit = Utils.castView(view, R.id.question_commit, "field 'question_commit'", TextView.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question_commit();
      }
    });
    // question_con has no handler, so it is found and typed in one step and not kept.
    target.question_con = Utils.findRequiredViewAsType(source, R.id.question_con, "field 'question_con'", EditText.class);
    view = Utils.findRequiredView(source, R.id.question_img1, "field 'question_img1' and method 'question_img1'");
    target.question_img1 = Utils.castView(view, R.id.question_img1, "field 'question_img1'", ImageView.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question_img1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_del, "field 'img1_del' and method 'img1_del'");
    target.img1_del = Utils.castView(view, R.id.img1_del, "field 'img1_del'", ImageView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1_del();
      }
    });
    // Back has no field on the activity; the view is looked up only to attach its click handler.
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
    OrderQuesationActivity target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_commit = null;
    target.question_con = null;
    target.question_img1 = null;
    target.img1_del = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
