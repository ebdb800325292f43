/*
 * Connects EveryDayImageContentActivity's layout to four view fields and routes iv_back's clicks
 * to onViewClicked. The constructor must finish before the activity uses those fields. unbind
 * nulls them again and detaches the back listener, and a second unbind throws.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EveryDayImageContentActivity's views and wires iv_back to onViewClicked. A missing id
 * throws at bind time.
 */
public class EveryDayImageContentActivity_ViewBinding implements Unbinder {
  private EveryDayImageContentActivity target;

  /**
   * iv_back has no field in the activity; this reference lets unbind remove its listener.
   */
  private View backView;

  @UiThread
  public EveryDayImageContentActivity_ViewBinding(final EveryDayImageContentActivity target, View source) {
    this.target = target;

    View view;
    // The lookups run in this order and stop at the first missing or mistyped view, leaving the
    // later fields unset.
    target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The anonymous listener holds the activity through target, so until unbind removes it the
    // back view keeps the activity reachable.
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
    EveryDayImageContentActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_src = null;
    target.tv_text = null;
    target.tv_title = null;
    // Only fields set in the constructor are cleared; the views themselves are left untouched.
    target.iv_screen = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
