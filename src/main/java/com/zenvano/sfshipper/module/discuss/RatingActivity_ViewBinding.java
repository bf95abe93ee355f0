/*
 * Connects the @BindView fields of RatingActivity to views under the given root and routes the
 * back button's clicks to onViewClicked. The constructor looks up every field by id and fails at
 * once if a view is missing or has the wrong type, so the layout must contain all fifteen ids.
 * unbind reverses this: it nulls each field and detaches the listener. It may run only once per
 * instance, and the activity must not touch the fields afterwards.
 */
package com.zenvano.sfshipper.module.discuss;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.RatingBar;

public class RatingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private RatingActivity target;

  /**
   * The same view as toolbar_left, kept here so unbind can clear its listener after the activity
   * field has been nulled.
   */
  private View backView;

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is first looked up without a type because it serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'onViewClicked'");
    target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", RelativeLayout.class);
    backView = view;
    // Debounced: clicks in quick succession after the first are dropped, and each accepted click
    // is passed with its view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup checks presence and type together, so an id bound to a view of a different class
    // fails here rather than later in the activity.
    target.tv_rating_status_one = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_one, "field 'tv_rating_status_one'", TextView.class);
    target.tv_rating_status_two = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_two, "field 'tv_rating_status_two'", TextView.class);
    target.tv_rating_status_three = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_three, "field 'tv_rating_status_three'", TextView.class);
    target.tv_rating_status_four = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_four, "field 'tv_rating_status_four'", TextView.class);
    target.tv_rating_status_five = Utils.findRequiredViewAsType(source, R.id.tv_rating_status_five, "field 'tv_rating_status_five'", TextView.class);
    // The star bars are cast to the app's own RatingBar class, so the layout must use that class
    // for these ids, not the platform widget.
    target.rb_rating_one = Utils.findRequiredViewAsType(source, R.id.rb_rating_one, "field 'rb_rating_one'", RatingBar.class);
    target.rb_rating_two = Utils.findRequiredViewAsType(source, R.id.rb_rating_two, "field 'rb_rating_two'", RatingBar.class);
    target.rb_rating_three = Utils.findRequiredViewAsType(source, R.id.rb_rating_three, "field 'rb_rating_three'", RatingBar.class);
    target.rb_rating_four = Utils.findRequiredViewAsType(source, R.id.rb_rating_four, "field 'rb_rating_four'", RatingBar.class);
    target.rb_rating_five = Utils.findRequiredViewAsType(source, R.id.rb_rating_five, "field 'rb_rating_five'", RatingBar.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", TextView.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call throws instead of quietly nulling
    // them again.
    this.target = null;

    target.tv_title = null;
    target.toolbar_left = null;
    target.tv_rating_status_one = null;
    target.tv_rating_status_two = null;
    target.tv_rating_status_three = null;
    target.tv_rating_status_four = null;
    target.tv_rating_status_five = null;
    target.rb_rating_one = null;
    target.rb_rating_two = null;
    target.rb_rating_three = null;
    target.rb_rating_four = null;
    target.rb_rating_five = null;
    target.tv_username = null;
    target.tv_is_real_name = null;
    target.iv_tx = null;

    // Removing the listener stops the back view from calling into an activity whose bound fields
    // are now null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
