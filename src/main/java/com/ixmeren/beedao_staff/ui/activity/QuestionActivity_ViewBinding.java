/*
 * Connects QuestionActivity's annotated fields and click handlers to the views in its layout. The
 * two-argument constructor looks up each id, casts the view to its field's type and stores it in
 * the activity. It then gives the view a debounced click listener that calls the matching handler.
 * Each clickable view is also kept here, so unbind can later detach its listener and drop every
 * reference.
 */
package com.ixmeren.beedao_staff.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmeren.beedao_staff.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View questionCommitView;

  private View questionImg1View;

  private View img1DelView;

  private View backView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.question_commit, "field 'question_commit' and method 'question_commit'");
    target.question_commit = Utils.castView(view, R.id.question_commit, "field 'question_commit'", TextView.class);
    questionCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question_commit();
      }
    });
    target.question_con = Utils.findRequiredViewAsType(source, R.id.question_con, "field 'question_con'", EditText.class);
    view = Utils.findRequiredView(source, R.id.question_img1, "field 'question_img1' and method 'question_img1'");
    target.question_img1 = Utils.castView(view, R.id.question_img1, "field 'question_img1'", ImageView.class);
    questionImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.question_img1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img1_del, "field 'img1_del' and method 'img1_del'");
    target.img1_del = Utils.castView(view, R.id.img1_del, "field 'img1_del'", ImageView.class);
    img1DelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img1_del();
      }
    });
    // The back view only gets a listener; no activity field holds it.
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
    QuestionActivity target = this.target;
    // unbind can run once. A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_commit = null;
    target.question_con = null;
    target.question_img1 = null;
    target.img1_del = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    questionCommitView.setOnClickListener(null);
    questionCommitView = null;
    questionImg1View.setOnClickListener(null);
    questionImg1View = null;
    img1DelView.setOnClickListener(null);
    img1DelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
