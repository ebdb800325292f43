/*
 * Connects BrainHoleActivity's annotated fields and click handler to views found under a given
 * root view, and undoes this in unbind. The constructor looks up each required view and casts it
 * to the field's type. For the save, edit and back views it also installs a debouncing listener
 * that forwards to onViewClicked. Those three views are kept in fields so unbind can remove their
 * listeners; unbind clears the target's fields and may run only once.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrainHoleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    public BrainHoleActivity target;

    public View saveView;
    public View editView;
    public View backView;

    @UiThread
    public BrainHoleActivity_ViewBinding(BrainHoleActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // Looked up as a plain View first, so the same instance is cast into tv_save and also
        // receives the click listener.
        View saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(saveView, R.id.tv_save, "field 'tv_save'", TextView.class);
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View editView = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
        target.tv_edit = Utils.castView(editView, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        this.editView = editView;
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.cl_download = Utils.findRequiredViewAsType(source, R.id.cl_download, "field 'cl_download'", ConstraintLayout.class);
        // The back view has no field on the activity, only a click binding, so this binding object
        // is the only place that keeps it.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrainHoleActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_screen = null;
        target.tv_content = null;
        target.tv_save = null;
        target.tv_edit = null;
        target.iv_bg = null;
        target.cl_download = null;

        // Removing the listeners drops their captured reference to the activity.
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.editView.setOnClickListener(null);
        this.editView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
