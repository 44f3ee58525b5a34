/*
 * Binds MyInfoActivity's six profile views by id and routes clicks on the back view to back(). The
 * constructor searches a source view, by default the window's decor view, and
 * findRequiredViewAsType fails when an id is missing or belongs to another view type. unbind
 * reverses the work: it clears the target, nulls each field and removes the click listener, so it
 * can run only once.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.view.Star;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * Holds the back view only so unbind can remove its listener.
   */
  private View view2131230760;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The decor view is the window root, so any id in the activity's layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.myinfo_name = Utils.findRequiredViewAsType(source, R.id.myinfo_name, "field 'myinfo_name'", TextView.class);
    target.myinfo_phone = Utils.findRequiredViewAsType(source, R.id.myinfo_phone, "field 'myinfo_phone'", TextView.class);
    target.myinfo_sex = Utils.findRequiredViewAsType(source, R.id.myinfo_sex, "field 'myinfo_sex'", TextView.class);
    target.myinfo_birthday = Utils.findRequiredViewAsType(source, R.id.myinfo_birthday, "field 'myinfo_birthday'", TextView.class);
    target.myinfo_icon = Utils.findRequiredViewAsType(source, R.id.myinfo_icon, "field 'myinfo_icon'", ImageView.class);
    target.myinfo_star = Utils.findRequiredViewAsType(source, R.id.myinfo_star, "field 'myinfo_star'", Star.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230760 = view;
    // Clicks pass through DebouncingOnClickListener, which drops a repeat click arriving before
    // the previous one is released.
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
    MyInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinfo_name = null;
    target.myinfo_phone = null;
    target.myinfo_sex = null;
    target.myinfo_birthday = null;
    target.myinfo_icon = null;
    target.myinfo_star = null;

    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
