/*
 * Binds StaffArrangeActivity's RecyclerView field and a debounced back-button click handler from
 * the activity's layout, and undoes both in unbind.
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

public class StaffArrangeActivity_ViewBinding implements Unbinder {
  private StaffArrangeActivity target;

  private View backView;

  @UiThread
  public StaffArrangeActivity_ViewBinding(StaffArrangeActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffArrangeActivity_ViewBinding(final StaffArrangeActivity target, View source) {
    this.target = target;

    View view;
    target.staff_arrange_list = Utils.findRequiredViewAsType(source, R.id.staff_arrange_list, "field 'staff_arrange_list'", RecyclerView.class);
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
    StaffArrangeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staff_arrange_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
