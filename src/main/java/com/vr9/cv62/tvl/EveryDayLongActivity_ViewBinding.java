/*
 * Connects EveryDayLongActivity's two image fields and its back button to the activity; unbind
 * reverses every step and refuses a second call.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EveryDayLongActivity's views and wires iv_back to onViewClicked. A missing id throws at
 * bind time.
 */
public class EveryDayLongActivity_ViewBinding implements Unbinder {
  private EveryDayLongActivity target;

  /**
   * iv_back has no field in the activity; this reference lets unbind remove its listener.
   */
  private View backView;

  @UiThread
  public EveryDayLongActivity_ViewBinding(final EveryDayLongActivity target, View source) {
    this.target = target;

    // Used only for the one lookup that also needs a listener.
    View view;
    // Each lookup searches under source, so source must be the inflated root that holds these ids.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Clicks reach onViewClicked only while the binding is live; unbind replaces this listener
    // with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayLongActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.iv_screen = null;
    target.iv_src = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
