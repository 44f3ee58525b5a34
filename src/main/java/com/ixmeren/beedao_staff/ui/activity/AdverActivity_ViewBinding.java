/*
 * Binds AdverActivity's welcome ImageView from its view tree and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class AdverActivity_ViewBinding implements Unbinder {
  private AdverActivity target;

  @UiThread
  public AdverActivity_ViewBinding(AdverActivity target) {
    // Searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdverActivity_ViewBinding(AdverActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an ImageView.
    target.wel_img = Utils.findRequiredViewAsType(source, R.id.wel_img, "field 'wel_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wel_img = null;
  }
}
