/*
 * Binds AgreementActivity's WebView field and sends clicks on the back view to back(). It keeps
 * the back view so unbind can remove its listener, and a second unbind throws.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Holds the back view only so unbind can detach its click listener.
   */
  private View view2131230760;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.xieyi_web = Utils.findRequiredViewAsType(source, R.id.xieyi_web, "field 'xieyi_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230760 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so back() is
    // not run twice by one double tap.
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
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieyi_web = null;

    // Removing the listener stops the view from holding a reference to the activity.
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
