/*
 * Connects AlbumActivity's layout to its fields and undoes the connection in unbind. The
 * constructor looks views up in source by id, stores them in the activity's fields and attaches
 * listeners that pass the tapped view to onViewClicked. unbind clears those fields and listeners,
 * and it must run exactly once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AlbumActivity's views and routes clicks on tv_get_title and iv_back to onViewClicked.
 * A missing id throws at bind time.
 */
public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AlbumActivity target;

  /**
   * Kept so unbind can remove the title's listener without going through the activity's field.
   */
  private View tvGetTitleView;

  /**
   * iv_back has no field in the activity; this reference lets unbind remove its listener.
   */
  private View backView;

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // The text after the id names what needed the view; it goes into the error raised when the id
    // is absent or the view has another type.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.rc_all_photo = Utils.findRequiredViewAsType(source, R.id.rc_all_photo, "field 'rc_all_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_title, "field 'tv_get_title' and method 'onViewClicked'");
    target.tv_get_title = Utils.castView(view, R.id.tv_get_title, "field 'tv_get_title'", TextView.class);
    tvGetTitleView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_loading_tips = Utils.findRequiredViewAsType(source, R.id.tv_loading_tips, "field 'tv_loading_tips'", TextView.class);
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
    AlbumActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stops any repeat.
    this.target = null;

    target.iv_screen = null;
    target.rc_all_photo = null;
    target.tv_get_title = null;
    target.tv_loading_tips = null;

    tvGetTitleView.setOnClickListener(null);
    tvGetTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
