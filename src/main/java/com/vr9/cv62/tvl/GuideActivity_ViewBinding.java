/*
 * Connects GuideActivity's annotated fields to views found in the inflated layout and routes taps
 * on the select button to onViewClicked through a debouncing listener. The button view is kept so
 * unbind can detach its listener. unbind nulls every bound field and may run only once.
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

import com.to.aboomy.pager2banner.Banner;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvSelectView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onViewClicked'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_head = Utils.findRequiredViewAsType(source, R.id.banner_head, "field 'banner_head'", Banner.class);
    target.banner_name = Utils.findRequiredViewAsType(source, R.id.banner_name, "field 'banner_name'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_select = null;
    target.banner_head = null;
    target.banner_name = null;

    // Detaching the listener drops the activity reference that the anonymous class holds through
    // target.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
