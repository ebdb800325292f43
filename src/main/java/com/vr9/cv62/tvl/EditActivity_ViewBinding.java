/*
 * Connects EditActivity's annotated view fields and click handler to the views of its layout, and
 * later undoes that link. The constructor finds each view by id in source, casts it to the field's
 * type and stores it on target. The five clickable views also get a listener that forwards to
 * onViewClicked. unbind may run once: it clears target's view fields and removes those listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.MyViewPaper;
import com.vr9.cv62.tvl.view.StrokeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private EditActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove each listener once target's
     * fields are cleared.
     */
    private View viewTvMake;
    private View viewTvContent;
    private View viewIvClearText;
    private View viewTvEditOver;
    private View viewIvBack;

    @UiThread
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        View view;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_make, "field 'tv_make' and method 'onViewClicked'");
        target.tv_make = Utils.castView(view, R.id.tv_make, "field 'tv_make'", TextView.class);
        viewTvMake = view;
        // DebouncingOnClickListener drops clicks that come too close to a previous one, before
        // onViewClicked applies its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cl_download = Utils.findRequiredViewAsType(source, R.id.cl_download, "field 'cl_download'", ConstraintLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
        target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", StrokeTextView.class);
        viewTvContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_content_hint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'tv_content_hint'", TextView.class);
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        target.cl_edit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'cl_edit'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_over, "field 'tv_edit_over' and method 'onViewClicked'");
        target.tv_edit_over = Utils.castView(view, R.id.tv_edit_over, "field 'tv_edit_over'", TextView.class);
        viewTvEditOver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'iv_clear_text' and method 'onViewClicked'");
        target.iv_clear_text = Utils.castView(view, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
        viewIvClearText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPaper.class);
        // iv_back has no field on the activity, so it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException if bindings were already cleared. Otherwise it nulls
     * this.target first, so any later call also sees the cleared state.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.tv_make = null;
        target.cl_download = null;
        target.iv_bg = null;
        target.tv_content = null;
        target.tv_content_hint = null;
        target.cl_top = null;
        target.cl_bottom = null;
        target.cl_edit = null;
        target.tv_edit_over = null;
        target.tv_text_num = null;
        target.et_content = null;
        target.iv_clear_text = null;
        target.view_tab = null;
        target.mViewPager = null;

        // Removing the listeners drops the references they hold to the activity through target.
        viewTvMake.setOnClickListener(null);
        viewTvMake = null;
        viewTvContent.setOnClickListener(null);
        viewTvContent = null;
        viewTvEditOver.setOnClickListener(null);
        viewTvEditOver = null;
        viewIvClearText.setOnClickListener(null);
        viewIvClearText = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
