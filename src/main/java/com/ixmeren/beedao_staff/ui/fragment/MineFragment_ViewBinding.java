/*
 * Connects MineFragment to its inflated layout through ButterKnife. The constructor finds each
 * bound id in the source view, casts it to the field's type and stores it on the fragment. For the
 * seven clickable ids it also installs a listener that calls the fragment method of the same name.
 * unbind undoes all of this exactly once: it clears the fragment's fields and detaches the
 * listeners, and a second call throws.
 */
package com.ixmeren.beedao_staff.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.view.Star;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * The views that got a click listener, kept here so unbind can still reach them after the
   * fragment's matching fields have been cleared.
   */
  private View mineStateView;
  private View mineInfoToView;
  private View mineWalletView;
  private View mineMessView;
  private View mineQuestionView;
  private View mineSetView;
  private View mineArrangeView;

  /**
   * Runs on the UI thread with the fragment's root view; a missing id or a view of the wrong class
   * makes the lookup throw, with the quoted text naming the field or method that failed.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: found once untyped, cast into the fragment field, kept
    // in the private field, then given its listener.
    View view;
    target.mine_icon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mine_icon'", ImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.mine_star = Utils.findRequiredViewAsType(source, R.id.mine_star, "field 'mine_star'", Star.class);
    target.mine_time = Utils.findRequiredViewAsType(source, R.id.mine_time, "field 'mine_time'", TextView.class);
    // mine_state is both a field and a click target, so it is found untyped first and then cast;
    // the same instance is kept and gets the listener.
    view = Utils.findRequiredView(source, R.id.mine_state, "field 'mine_state' and method 'mine_state'");
    target.mine_state = Utils.castView(view, R.id.mine_state, "field 'mine_state'", TextView.class);
    mineStateView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // reset runs on the main thread, so two quick taps open one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the listener, so the listener keeps
        // a reference to the fragment until unbind removes it.
        target.mine_state();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_to, "field 'mine_info_to' and method 'mine_info_to'");
    target.mine_info_to = Utils.castView(view, R.id.mine_info_to, "field 'mine_info_to'", TextView.class);
    mineInfoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_info_to();
      }
    });
    // mine_orders and mine_incomes only display text, so they are looked up by type and get no
    // listener.
    target.mine_orders = Utils.findRequiredViewAsType(source, R.id.mine_orders, "field 'mine_orders'", TextView.class);
    target.mine_incomes = Utils.findRequiredViewAsType(source, R.id.mine_incomes, "field 'mine_incomes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_wallet, "field 'mine_wallet' and method 'mine_wallet'");
    target.mine_wallet = Utils.castView(view, R.id.mine_wallet, "field 'mine_wallet'", RelativeLayout.class);
    mineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_wallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mess, "field 'mine_mess' and method 'mine_mess'");
    target.mine_mess = Utils.castView(view, R.id.mine_mess, "field 'mine_mess'", RelativeLayout.class);
    mineMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_mess();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_question, "field 'mine_question' and method 'mine_question'");
    target.mine_question = Utils.castView(view, R.id.mine_question, "field 'mine_question'", RelativeLayout.class);
    mineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_question();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "field 'mine_set' and method 'mine_set'");
    target.mine_set = Utils.castView(view, R.id.mine_set, "field 'mine_set'", RelativeLayout.class);
    mineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_set();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_arrange, "field 'mine_arrange' and method 'mine_arrange'");
    target.mine_arrange = Utils.castView(view, R.id.mine_arrange, "field 'mine_arrange'", RelativeLayout.class);
    mineArrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine_arrange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fragment fields sees null; MineFragment's reply handler guards
    // against that by checking getView first.
    target.mine_icon = null;
    target.mine_name = null;
    target.mine_star = null;
    target.mine_time = null;
    target.mine_state = null;
    target.mine_info_to = null;
    target.mine_orders = null;
    target.mine_incomes = null;
    target.mine_wallet = null;
    target.mine_mess = null;
    target.mine_question = null;
    target.mine_set = null;
    target.mine_arrange = null;

    // Removing each listener drops the fragment reference it captured; the kept view is then
    // released.
    mineStateView.setOnClickListener(null);
    mineStateView = null;
    mineInfoToView.setOnClickListener(null);
    mineInfoToView = null;
    mineWalletView.setOnClickListener(null);
    mineWalletView = null;
    mineMessView.setOnClickListener(null);
    mineMessView = null;
    mineQuestionView.setOnClickListener(null);
    mineQuestionView = null;
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineArrangeView.setOnClickListener(null);
    mineArrangeView = null;
  }
}
