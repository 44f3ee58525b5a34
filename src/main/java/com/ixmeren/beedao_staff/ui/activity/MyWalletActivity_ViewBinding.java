/*
 * Connects MyWalletActivity's two text fields and two click handlers to the layout's views, and
 * tears them down again in unbind. The constructor looks each view up by id under the source view,
 * which in the one-argument form is the window's decor view. The clicked views are kept in fields
 * so unbind can clear their listeners later. unbind may run only once, because a second call
 * throws.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131230760;

  private View view2131231156;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The one-argument form binds against the decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.wallet_income = Utils.findRequiredViewAsType(source, R.id.wallet_income, "field 'wallet_income'", TextView.class);
    target.wallet_balance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'wallet_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230760 = view;
    // The debouncing listener collapses rapid repeated taps into one call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_budget, "method 'wallet_budget'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet_budget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Nulling target first marks this binding as released, so a repeat call fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallet_income = null;
    target.wallet_balance = null;

    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
  }
}
