/*
 * Connects PurseSumActivity to its layout. The back view is looked up, cast to RelativeLayout,
 * stored in ShowBack and given a debounced click that calls onViewClicked. The tab layout and the
 * pager are stored as plain fields. unbind clears the fields and the click listener, and throws if
 * called a second time.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvano.sfshipper.R;

public class PurseSumActivity_ViewBinding implements Unbinder {
  private PurseSumActivity target;

  private View showBackView;

  @UiThread
  public PurseSumActivity_ViewBinding(final PurseSumActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found once. The same View is cast
    // for the field and kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurseSumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
