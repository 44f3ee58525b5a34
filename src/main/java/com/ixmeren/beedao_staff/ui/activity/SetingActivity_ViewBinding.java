/*
 * Links SetingActivity to its layout. It looks up the version text view and five clickable views
 * by id, and assigns the text view to the activity's field. Each clickable view gets a debounced
 * listener that calls the matching handler. The clickable views are kept here so unbind can remove
 * their listeners and release every reference.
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

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  private View updataView;

  private View cleanView;

  private View xieyiView;

  private View backView;

  private View setExitView;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // Only version_name is stored in the activity. The other views are held here just so their
    // listeners can be removed later.
    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updata, "method 'updata'");
    updataView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts
    // VersionActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updata();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "method 'clean'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'set_exit'");
    setExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set_exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_name = null;

    // Each listener is detached before its reference is dropped, so no view keeps calling into the
    // activity.
    updataView.setOnClickListener(null);
    updataView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    backView.setOnClickListener(null);
    backView = null;
    setExitView.setOnClickListener(null);
    setExitView = null;
  }
}
