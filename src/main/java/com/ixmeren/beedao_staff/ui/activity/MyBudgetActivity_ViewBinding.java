/*
 * Binds MyBudgetActivity's refresh layout and list by id and wires clicks on the back view to
 * back(); unbind clears the fields and that click listener, and a second unbind throws because
 * target is already null.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBudgetActivity_ViewBinding implements Unbinder {
  private MyBudgetActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View view2131230760;

  @UiThread
  public MyBudgetActivity_ViewBinding(MyBudgetActivity target) {
    // Searches from the window's decor view, the root of the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBudgetActivity_ViewBinding(final MyBudgetActivity target, View source) {
    this.target = target;

    View view;
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.budget_recy = Utils.findRequiredViewAsType(source, R.id.budget_recy, "field 'budget_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230760 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released, so rapid taps call back() once.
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
    MyBudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshview = null;
    target.budget_recy = null;

    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
