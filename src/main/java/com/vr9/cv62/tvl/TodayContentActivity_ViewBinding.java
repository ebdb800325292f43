/*
 * Connects TodayContentActivity's fields to its views, ButterKnife style. The constructor finds
 * each required view by id in the source view, assigns it to the matching activity field, and
 * attaches a debounced click listener on the back view that calls onViewClicked. unbind clears
 * those fields and the listener, and may be called only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodayContentActivity_ViewBinding implements Unbinder {
  public TodayContentActivity target;

  public View backView;

  @UiThread
  public TodayContentActivity_ViewBinding(final TodayContentActivity target, View source) {
    this.target = target;

    View backView;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_home_content = Utils.findRequiredViewAsType(source, R.id.rv_home_content, "field 'rv_home_content'", RecyclerView.class);
    target.cl_download = Utils.findRequiredViewAsType(source, R.id.cl_download, "field 'cl_download'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The description string appears in ButterKnife's error if iv_back is missing from the layout.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.backView = backView;
    // DebouncingOnClickListener drops a click that follows another one too closely, before
    // onViewClicked applies its own fast-click check.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayContentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_title = null;
    target.rv_home_content = null;
    target.cl_download = null;
    target.iv_bg = null;
    target.tv_content = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
