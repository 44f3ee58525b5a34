/*
 * Binds five views of VersionActivity to its fields through Butter Knife and attaches no click
 * listeners; VersionActivity sets its own once the version reply arrives. unbind nulls the five
 * fields and throws if it is called a second time.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // Searches the activity's whole window, whose root is the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
    target.version_time = Utils.findRequiredViewAsType(source, R.id.version_time, "field 'version_time'", TextView.class);
    target.version_next = Utils.findRequiredViewAsType(source, R.id.version_next, "field 'version_next'", TextView.class);
    target.version_con = Utils.findRequiredViewAsType(source, R.id.version_con, "field 'version_con'", TextView.class);
    // back is bound as an ImageView, so a layout whose back view has another type fails here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_name = null;
    target.version_time = null;
    target.version_next = null;
    target.version_con = null;
    target.back = null;
  }
}
