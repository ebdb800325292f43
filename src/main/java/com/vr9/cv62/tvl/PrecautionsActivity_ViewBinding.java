/*
 * Connects a PrecautionsActivity to its inflated views. The constructor puts iv_screen and
 * tv_copyright into the activity's fields and gives iv_back a click listener that forwards to
 * onViewClicked. unbind undoes each of these steps. The target field doubles as the bound flag, so
 * unbind belongs after construction and runs only once.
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
 * Binds PrecautionsActivity's views and wires iv_back to onViewClicked. A missing id throws at
 * bind time.
 */
public class PrecautionsActivity_ViewBinding implements Unbinder {
  private PrecautionsActivity target;

  /**
   * iv_back has no field in the activity; this reference lets unbind remove its listener.
   */
  private View backView;

  @UiThread
  public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // so a double tap reaches onViewClicked once.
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
    PrecautionsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_copyright = null;

    // The anonymous listener captures target, so removing it stops the back view from holding on
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
