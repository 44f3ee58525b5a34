/*
 * Binds four TextViews of a StaffTimeActivity to its fields and routes clicks on those four, plus
 * a back view, to the activity's methods of the same names, using Butter Knife's helpers. The
 * constructor looks up each view by id under the source view, casts it where a field needs it,
 * keeps it in a private field and attaches a debouncing click listener. unbind may run once
 * afterwards: it nulls the activity's fields, removes every listener and drops the kept views.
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

public class StaffTimeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private StaffTimeActivity target;

  /**
   * The views are kept here because unbind must reach them again to remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View startView;

  private View endView;

  private View backView;

  @UiThread
  public StaffTimeActivity_ViewBinding(StaffTimeActivity target) {
    // Searches the activity's whole window, whose root is the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffTimeActivity_ViewBinding(final StaffTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without start_time fails at bind
    // time; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'start_time'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls start_time once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'end_time'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'start'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'end'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.end();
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
    StaffTimeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time = null;
    target.end_time = null;
    target.start = null;
    target.end = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
