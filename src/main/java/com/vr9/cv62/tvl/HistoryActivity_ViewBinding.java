/*
 * Binds HistoryActivity's annotated fields to the views of its inflated layout. It wires three
 * tappable views (settings icon, start button and back arrow) to onViewClicked through debouncing
 * listeners. Those three views are kept in fields so unbind can detach their listeners. unbind
 * then leaves every bound field null and may run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private HistoryActivity target;

  private View ivSettingView;

  private View tvNowGoView;

  /**
   * The back arrow has no field on the activity, only a click handler, so this is its sole
   * reference.
   */
  private View backView;

  /**
   * target is final so the anonymous listeners can call onViewClicked on it.
   */
  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method when its id is absent
    // from the layout, so every view listed here must exist in activity_history.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Views with a click handler are looked up once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTag is declared as a plain View, so it needs no cast.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_now_go, "field 'tv_now_go' and method 'onViewClicked'");
    target.tv_now_go = Utils.castView(view, R.id.tv_now_go, "field 'tv_now_go'", TextView.class);
    tvNowGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_history_none = Utils.findRequiredViewAsType(source, R.id.ll_history_none, "field 'll_history_none'", LinearLayout.class);
    target.cl_history = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'cl_history'", ConstraintLayout.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.cl_download = Utils.findRequiredViewAsType(source, R.id.cl_download, "field 'cl_download'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.iv_setting = null;
    target.viewTag = null;
    target.iv_new_update = null;
    target.tv_now_go = null;
    target.ll_history_none = null;
    target.cl_history = null;
    target.rv_history = null;
    target.cl_download = null;
    target.iv_bg = null;
    target.tv_content = null;

    // Removing the listeners drops each view's hold on the activity through the anonymous classes.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvNowGoView.setOnClickListener(null);
    tvNowGoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
